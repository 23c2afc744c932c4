/*
 * Maps table_gallary_album objects to the two-column TABLE_GALLARY_ALBUM table through greenDAO's
 * AbstractDao. bindValues binds GalleryUId and AlbumId as parameters 1 and 2, and readEntity reads
 * them from columns offset and offset+1, the same order as the Properties ordinals and CREATE
 * TABLE. The table has no key, so a gallery can be paired with many albums and the same pair can
 * repeat.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_GALLARY_ALBUM".
 */
public class table_gallary_albumDao extends AbstractDao<table_gallary_album, Void> {

    public static final String TABLENAME = "TABLE_GALLARY_ALBUM";

    /**
     * Properties of entity table_gallary_album.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        /**
         * Ordinal 1 means AlbumId is read at offset+1 and bound as parameter 2.
         */
        public final static Property AlbumId = new Property(1, Integer.class, "AlbumId", false, "ALBUM_ID");
    }


    public table_gallary_albumDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallary_albumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are plain INTEGER with no NOT NULL, so a row with either id missing is
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY_ALBUM' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'ALBUM_ID' INTEGER);"); // 1: AlbumId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY_ALBUM'";
        // With ifExists false and no such table, execSQL throws an SQLException.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallary_album entity) {
        // Needed because null ids are skipped below; clearing makes them NULL rather than a value
        // from the last entity bound to this statement.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            // Integer is unboxed to int, then widened for bindLong.
            stmt.bindLong(1, GalleryUId);
        }
 
        Integer AlbumId = entity.getAlbumId();
        if (AlbumId != null) {
            stmt.bindLong(2, AlbumId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_gallary_album readEntity(Cursor cursor, int offset) {
        // isNull guards each getInt so a NULL id is kept as null, not 0; with offset 4, GalleryUId
        // comes from column 4 and AlbumId from column 5.
        table_gallary_album entity = new table_gallary_album( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // AlbumId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallary_album entity, int offset) {
        // Reuses the given object and overwrites both fields, setting null where the column is
        // NULL.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setAlbumId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallary_album entity, long rowId) {
        // The insert's rowId is dropped; the entity is left without a key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallary_album entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
