/*
 * Maps table_gallaryImages objects to the three-column TABLE_GALLARY_IMAGES table through
 * greenDAO's AbstractDao. bindValues sends GalleryUId, URL and Description to parameters 1 to 3,
 * and readEntity reads them back from columns offset+0 to offset+2. The Properties ordinals and
 * the CREATE TABLE order carry the same sequence. With no primary key, one GalleryUId can appear
 * on any number of rows, and the key hooks all return null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_GALLARY_IMAGES".
 */
public class table_gallaryImagesDao extends AbstractDao<table_gallaryImages, Void> {

    public static final String TABLENAME = "TABLE_GALLARY_IMAGES";

    /**
     * Properties of entity table_gallaryImages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must stay in step with the cursor offset and bind index used for GALLERY_UID
         * below.
         */
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        public final static Property URL = new Property(1, String.class, "URL", false, "URL");
        public final static Property Description = new Property(2, String.class, "Description", false, "DESCRIPTION");
    }


    public table_gallaryImagesDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallaryImagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table declares no key or constraint, so duplicate rows and rows with every column
        // NULL are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY_IMAGES' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'URL' TEXT," + // 1: URL
                "'DESCRIPTION' TEXT);"); // 2: Description
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY_IMAGES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallaryImages entity) {
        // Without this, a null URL or Description would keep the value bound for an earlier entity
        // rather than being written as NULL.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            stmt.bindLong(1, GalleryUId);
        }
 
        String URL = entity.getURL();
        if (URL != null) {
            // Parameter 2 corresponds to ordinal 1; an empty string is still bound as text, unlike
            // null, which leaves the parameter NULL.
            stmt.bindString(2, URL);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Void key: null is returned whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_gallaryImages readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that NULL maps back to Java null; with
        // offset 0, GalleryUId, URL and Description come from columns 0, 1 and 2.
        table_gallaryImages entity = new table_gallaryImages( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // URL
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Description
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallaryImages entity, int offset) {
        // Overwrites every field of the given object, including setting it to null where the
        // column is NULL.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setURL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallaryImages entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallaryImages entity) {
        // No entity carries a key, so null is returned for every entity passed in.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
