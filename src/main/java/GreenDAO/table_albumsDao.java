/*
 * Translates between table_albums objects and the seven-column TABLE_ALBUMS table through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema.
 * bindValues copies fields into an insert or update statement, and readEntity copies cursor
 * columns back, either into a new object or into one passed in. One column order links Properties,
 * the CREATE TABLE text, the bind indices and the cursor offsets, so adding or moving a column
 * means changing all four together. The key type is Void: the table has no primary key, and the
 * key methods return null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_ALBUMS".
*/
public class table_albumsDao extends AbstractDao<table_albums, Void> {

    public static final String TABLENAME = "TABLE_ALBUMS";

    /**
     * Properties of entity table_albums.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property records the column's ordinal, Java type, field name and SQL name. The
         * false flag means none of them is a primary key.
         */
        public final static Property SongAlbumId = new Property(0, Integer.class, "SongAlbumId", false, "SONG_ALBUM_ID");
        public final static Property AlbumNameEn = new Property(1, String.class, "AlbumNameEn", false, "ALBUM_NAME_EN");
        public final static Property AlbumNameAr = new Property(2, String.class, "AlbumNameAr", false, "ALBUM_NAME_AR");
        public final static Property AlbumCategory = new Property(3, String.class, "AlbumCategory", false, "ALBUM_CATEGORY");
        public final static Property AlbumImagePath = new Property(4, String.class, "AlbumImagePath", false, "ALBUM_IMAGE_PATH");
        public final static Property Rating = new Property(5, Double.class, "Rating", false, "RATING");
        public final static Property Follow = new Property(6, Integer.class, "Follow", false, "FOLLOW");
    }


    public table_albumsDao(DaoConfig config) {
        super(config);
    }
    
    public table_albumsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Java types map to SQLite types: Integer to INTEGER, String to TEXT and Double to REAL.
        // No column has a constraint, so any of them may hold NULL and duplicate rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_ALBUMS' (" +
                "'SONG_ALBUM_ID' INTEGER," + // 0: SongAlbumId
                "'ALBUM_NAME_EN' TEXT," + // 1: AlbumNameEn
                "'ALBUM_NAME_AR' TEXT," + // 2: AlbumNameAr
                "'ALBUM_CATEGORY' TEXT," + // 3: AlbumCategory
                "'ALBUM_IMAGE_PATH' TEXT," + // 4: AlbumImagePath
                "'RATING' REAL," + // 5: Rating
                "'FOLLOW' INTEGER);"); // 6: Follow
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_ALBUMS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_albums entity) {
        // Nulls skip their bind. Clearing first therefore keeps a value from the entity bound last
        // from leaking into this row and makes those columns NULL.
        stmt.clearBindings();
 
        Integer SongAlbumId = entity.getSongAlbumId();
        if (SongAlbumId != null) {
            // SQLiteStatement parameters count from 1, so each bind index is the Property ordinal
            // plus one. For example, SongAlbumId (ordinal 0) binds at 1 and Follow (ordinal 6)
            // binds at 7.
            stmt.bindLong(1, SongAlbumId);
        }
 
        String AlbumNameEn = entity.getAlbumNameEn();
        if (AlbumNameEn != null) {
            stmt.bindString(2, AlbumNameEn);
        }
 
        String AlbumNameAr = entity.getAlbumNameAr();
        if (AlbumNameAr != null) {
            stmt.bindString(3, AlbumNameAr);
        }
 
        String AlbumCategory = entity.getAlbumCategory();
        if (AlbumCategory != null) {
            stmt.bindString(4, AlbumCategory);
        }
 
        String AlbumImagePath = entity.getAlbumImagePath();
        if (AlbumImagePath != null) {
            stmt.bindString(5, AlbumImagePath);
        }
 
        Double Rating = entity.getRating();
        if (Rating != null) {
            // bindDouble matches the REAL column type.
            stmt.bindDouble(6, Rating);
        }
 
        Integer Follow = entity.getFollow();
        if (Follow != null) {
            // The Integer is widened to the long that bindLong expects.
            stmt.bindLong(7, Follow);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so null is returned for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_albums readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the entity's first column, which is 0 for a plain SELECT
        // of this table, so Rating is read from column 5. Each column is tested with isNull first,
        // because getInt and getDouble return primitives and could never give null.
        table_albums entity = new table_albums(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // SongAlbumId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AlbumNameEn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AlbumNameAr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AlbumCategory
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // AlbumImagePath
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Rating
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // Follow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_albums entity, int offset) {
        // Fills an existing object in place and overwrites every field, setting it to null where
        // the column is NULL.
        entity.setSongAlbumId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAlbumNameEn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbumNameAr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRating(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setFollow(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_albums entity, long rowId) {
        // The rowId from the insert is discarded because table_albums has no field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_albums entity) {
        // Returns null for every entity, so no object is tied to a row by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
