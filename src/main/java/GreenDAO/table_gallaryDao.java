/*
 * Maps table_gallary objects to the six-column TABLE_GALLARY table with greenDAO's AbstractDao.
 * Writing goes through bindValues, which turns each non-null field into a statement parameter;
 * reading goes through readEntity, which turns cursor columns back into fields. The column order
 * GALLERY_UID, GALLERY_TITLE_EN, GALLERY_TITLE_AR, BRIEF, IS_PUBLISHED, IS_FAVORITE is repeated in
 * the Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets, so a
 * column added or moved in one place must be changed in all four. The Void key means every key
 * hook returns null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_GALLARY".
 */
public class table_gallaryDao extends AbstractDao<table_gallary, Void> {

    public static final String TABLENAME = "TABLE_GALLARY";

    /**
     * Properties of entity table_gallary.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that QueryBuilder and the read and bind code share;
         * GALLERY_UID is the SQL column name, which differs from the Java name by an underscore
         * and case.
         */
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        public final static Property GalleryTitleEn = new Property(1, String.class, "GalleryTitleEn", false, "GALLERY_TITLE_EN");
        public final static Property GalleryTitleAr = new Property(2, String.class, "GalleryTitleAr", false, "GALLERY_TITLE_AR");
        public final static Property Brief = new Property(3, String.class, "Brief", false, "BRIEF");
        public final static Property IsPublished = new Property(4, Integer.class, "IsPublished", false, "IS_PUBLISHED");
        public final static Property IsFavorite = new Property(5, Integer.class, "IsFavorite", false, "IS_FAVORITE");
    }


    public table_gallaryDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are single-quoted, and the trailing comments give each column's ordinal.
        // Passing ifNotExists true makes a second call a no-op instead of an SQL error.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'GALLERY_TITLE_EN' TEXT," + // 1: GalleryTitleEn
                "'GALLERY_TITLE_AR' TEXT," + // 2: GalleryTitleAr
                "'BRIEF' TEXT," + // 3: Brief
                "'IS_PUBLISHED' INTEGER," + // 4: IsPublished
                "'IS_FAVORITE' INTEGER);"); // 5: IsFavorite
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallary entity) {
        // Clearing first means any field skipped below for being null is bound as NULL, not as a
        // leftover from the previous entity bound to this statement.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            // Integer is unboxed and widened to long; parameter 1 lines up with ordinal 0.
            stmt.bindLong(1, GalleryUId);
        }
 
        String GalleryTitleEn = entity.getGalleryTitleEn();
        if (GalleryTitleEn != null) {
            // Strings go through bindString; the three text columns take parameters 2 to 4, one
            // above their ordinals.
            stmt.bindString(2, GalleryTitleEn);
        }
 
        String GalleryTitleAr = entity.getGalleryTitleAr();
        if (GalleryTitleAr != null) {
            stmt.bindString(3, GalleryTitleAr);
        }
 
        String Brief = entity.getBrief();
        if (Brief != null) {
            stmt.bindString(4, Brief);
        }
 
        Integer IsPublished = entity.getIsPublished();
        if (IsPublished != null) {
            stmt.bindLong(5, IsPublished);
        }
 
        Integer IsFavorite = entity.getIsFavorite();
        if (IsFavorite != null) {
            stmt.bindLong(6, IsFavorite);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read at this offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_gallary readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in column order, each guarded by isNull so a NULL column
        // becomes null instead of 0 or an empty value. If the cursor holds other columns first,
        // offset skips them: with offset 2, Brief is read from column 5.
        table_gallary entity = new table_gallary( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GalleryTitleEn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GalleryTitleAr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Brief
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // IsPublished
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // IsFavorite
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallary entity, int offset) {
        // Refills an existing object in place and overwrites all six fields, so a NULL column
        // clears the matching field to null.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setGalleryTitleEn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGalleryTitleAr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBrief(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsPublished(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIsFavorite(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallary entity, long rowId) {
        // rowId is ignored and null returned, so an insert sets no key on the entity.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallary entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
