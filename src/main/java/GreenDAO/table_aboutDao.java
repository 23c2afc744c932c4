/*
 * Maps table_about objects to and from rows of TABLE_ABOUT for greenDAO's AbstractDao. The table
 * has no primary key, so the key type is Void and readKey, getKey and updateKeyAfterInsert all
 * return null, leaving these methods no key to tell rows apart. The columns IMAGE, BREEF_AR and
 * BREEF_EN keep one order across Properties, createTable, bindValues and both readEntity methods.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_ABOUT".
*/
public class table_aboutDao extends AbstractDao<table_about, Void> {

    public static final String TABLENAME = "TABLE_ABOUT";

    /**
     * Properties of entity table_about.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of the three properties is flagged as primary key, which matches the DAO's Void key
         * type.
         */
        public final static Property Image = new Property(0, String.class, "Image", false, "IMAGE");
        public final static Property BreefAr = new Property(1, String.class, "BreefAr", false, "BREEF_AR");
        public final static Property BreefEn = new Property(2, String.class, "BreefEn", false, "BREEF_EN");
    }


    public table_aboutDao(DaoConfig config) {
        super(config);
    }
    
    public table_aboutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or UNIQUE, so nothing prevents identical rows.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_ABOUT' (" + //
                "'IMAGE' TEXT," + // 0: Image
                "'BREEF_AR' TEXT," + // 1: BreefAr
                "'BREEF_EN' TEXT);"); // 2: BreefEn
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_ABOUT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_about entity) {
        // Clearing first makes each parameter skipped for a null field NULL rather than the
        // previous entity's value.
        stmt.clearBindings();
 
        String Image = entity.getImage();
        if (Image != null) {
            // Parameters start with IMAGE because there is no id column: IMAGE is parameter 1,
            // BREEF_AR 2 and BREEF_EN 3.
            stmt.bindString(1, Image);
        }
 
        String BreefAr = entity.getBreefAr();
        if (BreefAr != null) {
            stmt.bindString(2, BreefAr);
        }
 
        String BreefEn = entity.getBreefEn();
        if (BreefEn != null) {
            stmt.bindString(3, BreefEn);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_about readEntity(Cursor cursor, int offset) {
        // Image is at offset + 0; with offset 2, BreefEn is read from column 4.
        table_about entity = new table_about( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Image
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BreefAr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // BreefEn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_about entity, int offset) {
        entity.setImage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBreefAr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBreefEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_about entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_about entity) {
        // Always null, and updateKeyAfterInsert drops the rowId it receives, so an inserted entity
        // carries no link to its row.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
