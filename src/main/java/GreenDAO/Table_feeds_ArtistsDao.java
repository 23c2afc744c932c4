/*
 * Maps rows of TABLE_FEEDS__ARTISTS to and from Table_feeds_Artists for greenDAO's AbstractDao.
 * This is a separate table from TABLE_FEEDS__ARTIST but has the same two integer columns, FEED_ID
 * then ARTIST_ID. No column is a key, so the Void key methods readKey, getKey and
 * updateKeyAfterInsert return null, and rows are reached only through queries on the Properties.
 * bindValues writes an entity into a statement, and the readEntity pair reads it back at the same
 * column positions.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEEDS__ARTISTS".
 */
public class Table_feeds_ArtistsDao extends AbstractDao<Table_feeds_Artists, Void> {

    public static final String TABLENAME = "TABLE_FEEDS__ARTISTS";

    /**
     * Properties of entity Table_feeds_Artists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals fix column order: feedId is at 0 (bound at 1) and artistId at 1 (bound at
         * 2).
         */
        public final static Property FeedId = new Property(0, Integer.class, "feedId", false, "FEED_ID");
        public final static Property ArtistId = new Property(1, Integer.class, "artistId", false, "ARTIST_ID");
    }

    public Table_feeds_ArtistsDao(DaoConfig config) {
        super(config);
    }

    public Table_feeds_ArtistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no key and no UNIQUE rule, so duplicate pairs and NULL ids are both
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEEDS__ARTISTS' (" + //
                "'FEED_ID' INTEGER," + // 0: feedId
                "'ARTIST_ID' INTEGER);"); // 1: artistId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEEDS__ARTISTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feeds_Artists entity) {
        // Clearing the reused statement first keeps a null id from inheriting the previous
        // entity's bound value; it is stored as NULL instead.
        stmt.clearBindings();
 
        Integer feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(1, feedId);
        }
 
        Integer artistId = entity.getArtistId();
        if (artistId != null) {
            stmt.bindLong(2, artistId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column nothing identifies a row, so the key read from the cursor is always
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Table_feeds_Artists readEntity(Cursor cursor, int offset) {
        // Reads the two integers starting at offset, mapping SQL NULL to a null Integer instead of
        // 0; for example, with offset 2 the ids come from columns 2 and 3.
        Table_feeds_Artists entity = new Table_feeds_Artists( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // feedId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // artistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feeds_Artists entity, int offset) {
        // Overwrites both fields of the given object from the same offsets, setting null where a
        // column is NULL.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Table_feeds_Artists entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Table_feeds_Artists entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
