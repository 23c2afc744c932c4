/*
 * Maps Table_feed_images objects to the three-column TABLE_FEED_IMAGES table. createTable and
 * dropTable manage the schema; bindValues writes an entity into a statement in column order, and
 * the two readEntity methods read a cursor row back, either into a new object or into an existing
 * one. The table has no primary key, so the key methods return null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEED_IMAGES".
 */
public class Table_feed_imagesDao extends AbstractDao<Table_feed_images, Void> {

    public static final String TABLENAME = "TABLE_FEED_IMAGES";

    /**
     * Properties of entity Table_feed_images.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match column order in createTable and the cursor offsets in readEntity;
         * reordering one without the others mixes up columns.
         */
        public final static Property FeedId = new Property(0, Integer.class, "feedId", false, "FEED_ID");
        public final static Property RoleId = new Property(1, Integer.class, "RoleId", false, "ROLE_ID");
        public final static Property ImagePath = new Property(2, String.class, "ImagePath", false, "IMAGE_PATH");
    }


    public Table_feed_imagesDao(DaoConfig config) {
        super(config);
    }
    
    public Table_feed_imagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is a primary key or unique, so several rows may hold identical values.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEED_IMAGES' (" + //
                "'FEED_ID' INTEGER," + // 0: feedId
                "'ROLE_ID' INTEGER," + // 1: RoleId
                "'IMAGE_PATH' TEXT);"); // 2: ImagePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEED_IMAGES'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feed_images entity) {
        // The statement may be reused across entities; clearing first makes a skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Integer feedId = entity.getFeedId();
        if (feedId != null) {
            // SQLite bind indexes start at 1, so property ordinal 0 goes to index 1 and ordinal 2
            // to index 3.
            stmt.bindLong(1, feedId);
        }
 
        Integer RoleId = entity.getRoleId();
        if (RoleId != null) {
            stmt.bindLong(2, RoleId);
        }
 
        String ImagePath = entity.getImagePath();
        if (ImagePath != null) {
            stmt.bindString(3, ImagePath);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Table_feed_images readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 4 feedId comes
        // from column 4 and ImagePath from column 6; the isNull checks keep SQL NULL as null
        // rather than 0.
        Table_feed_images entity = new Table_feed_images( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // feedId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // RoleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // ImagePath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feed_images entity, int offset) {
        // Same column reads as above, but overwrites the fields of an existing object.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setImagePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Table_feed_images entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Table_feed_images entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
