/*
 * Maps table_gallary_artist objects to the two-column TABLE_GALLARY_ARTIST table through
 * greenDAO's AbstractDao. Writes go through bindValues, which binds GalleryUId then ArtistId;
 * reads go through readEntity, which takes them from columns offset and offset+1 in that same
 * order. The Properties ordinals and the CREATE TABLE text repeat the order and must match. No
 * primary key exists, so every key hook returns null and duplicate pairs are not rejected.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_GALLARY_ARTIST".
 */
public class table_gallary_artistDao extends AbstractDao<table_gallary_artist, Void> {

    public static final String TABLENAME = "TABLE_GALLARY_ARTIST";

    /**
     * Properties of entity table_gallary_artist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        /**
         * ArtistId sits at ordinal 1: bind index 2 and cursor column offset+1.
         */
        public final static Property ArtistId = new Property(1, Integer.class, "ArtistId", false, "ARTIST_ID");
    }


    public table_gallary_artistDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallary_artistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false and the table already present, execSQL throws an SQLException.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY_ARTIST' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'ARTIST_ID' INTEGER);"); // 1: ArtistId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY_ARTIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallary_artist entity) {
        // Null ids are skipped below, so clearing is what turns them into NULL rather than the
        // previous entity's bound values.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            stmt.bindLong(1, GalleryUId);
        }
 
        Integer ArtistId = entity.getArtistId();
        if (ArtistId != null) {
            // Parameter 2 is one above ArtistId's ordinal of 1.
            stmt.bindLong(2, ArtistId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Nothing to read for a Void key; null is always returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_gallary_artist readEntity(Cursor cursor, int offset) {
        // Each getInt is guarded by isNull so NULL stays null rather than becoming 0; with offset
        // 1, GalleryUId is read from column 1 and ArtistId from column 2.
        table_gallary_artist entity = new table_gallary_artist( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // ArtistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallary_artist entity, int offset) {
        // Writes into the object passed in, replacing both fields, with null for NULL columns.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallary_artist entity, long rowId) {
        // rowId is not stored, so an inserted entity still has no key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallary_artist entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
