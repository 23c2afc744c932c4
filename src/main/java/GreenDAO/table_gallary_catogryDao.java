/*
 * Maps table_gallary_catogry objects to and from the two-column TABLE_GALLARY_CATOGRY SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable run DDL directly on a database,
 * bindValues copies an entity's two Integer fields into a prepared statement, and the two
 * readEntity methods copy them back from a cursor row. Column order is fixed as GALLERY_UID then
 * CAT_ID, and the Properties ordinals, the CREATE statement, the bind indexes and the cursor
 * offsets all depend on it. The key type is Void, so no key is ever read from a row or taken from
 * an entity.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_gallary_catogryDao extends AbstractDao<table_gallary_catogry, Void> {

    public static final String TABLENAME = "TABLE_GALLARY_CATOGRY";

    /**
     * Properties of entity table_gallary_catogry.can use eq(), ge(), in(), etc. with these properties.
     * Can also be used for QueryBuilder. For Java, QueryBuilder can be obtained from e.g. {@link DaoSession} or a DAO.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match the first column in createTable and cursor offset + 0; the false
         * flag marks the property as not a primary key.
         */
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        public final static Property CatId = new Property(1, Integer.class, "CatId", false, "CAT_ID");
    };


    public table_gallary_catogryDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallary_catogryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so an existing
        // table is left alone instead of raising an SQLite error. Neither column carries PRIMARY
        // KEY, UNIQUE or NOT NULL, so duplicate pairs and nulls are stored as given.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY_CATOGRY' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'CAT_ID' INTEGER);"); // 1: CatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY_CATOGRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallary_catogry entity) {
        // The statement is reused between entities, so clearing first makes a field skipped below
        // as null go in as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            // Statement parameters are 1-based, so ordinal 0 binds at index 1; the Integer is
            // unboxed and widened to long.
            stmt.bindLong(1, GalleryUId);
        }
 
        Integer CatId = entity.getCatId();
        if (CatId != null) {
            stmt.bindLong(2, CatId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Rows have no key column, so this yields null for any cursor and offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_gallary_catogry readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so with offset 3 the fields
        // come from columns 3 and 4; the isNull checks keep SQL NULL as a null Integer instead of
        // relying on getInt.
        table_gallary_catogry entity = new table_gallary_catogry( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // CatId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallary_catogry entity, int offset) {
        // Refills an existing instance in place with the same column order and null handling as
        // the constructor-based variant.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallary_catogry entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallary_catogry entity) {
        // Consistent with the Void key type: no entity has a key to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
