/*
 * Maps table_artist_catogry objects to the two-integer TABLE_ARTIST_CATOGRY table, which links
 * artist ids to category ids, through greenDAO's AbstractDao. createTable and dropTable run the
 * schema SQL, bindValues sends an entity's two ids into a prepared statement, and the readEntity
 * overloads read them from a cursor. Column order is shared by Properties, the CREATE TABLE text,
 * the bind indices and the cursor offsets. The key type is Void, so the table has no primary key
 * and the key methods return null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_ARTIST_CATOGRY".
*/
public class table_artist_catogryDao extends AbstractDao<table_artist_catogry, Void> {

    public static final String TABLENAME = "TABLE_ARTIST_CATOGRY";

    /**
     * Properties of entity table_artist_catogry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag marks neither id as a primary key, so the same pair can be inserted
         * twice.
         */
        public final static Property ArtistId = new Property(0, Integer.class, "ArtistId", false, "ARTIST_ID");
        public final static Property CatId = new Property(1, Integer.class, "CatId", false, "CAT_ID");
    }


    public table_artist_catogryDao(DaoConfig config) {
        super(config);
    }
    
    public table_artist_catogryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No constraints are declared, so either id may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_ARTIST_CATOGRY' (" +
                "'ARTIST_ID' INTEGER," + // 0: ArtistId
                "'CAT_ID' INTEGER);"); // 1: CatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_ARTIST_CATOGRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_artist_catogry entity) {
        // A null id skips its bind. Clearing the reused statement first makes that column NULL
        // rather than the previous row's value.
        stmt.clearBindings();
 
        Integer ArtistId = entity.getArtistId();
        if (ArtistId != null) {
            stmt.bindLong(1, ArtistId);
        }
 
        Integer CatId = entity.getCatId();
        if (CatId != null) {
            stmt.bindLong(2, CatId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_artist_catogry readEntity(Cursor cursor, int offset) {
        // With offset 0, ArtistId comes from cursor column 0 and CatId from column 1. isNull maps
        // NULL to a null Integer, which getInt alone cannot return.
        table_artist_catogry entity = new table_artist_catogry(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // ArtistId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // CatId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_artist_catogry entity, int offset) {
        // Overwrites both ids of an existing object, setting a field back to null when its column
        // is NULL.
        entity.setArtistId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_artist_catogry entity, long rowId) {
        // The insert's rowId is dropped because the entity has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_artist_catogry entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
