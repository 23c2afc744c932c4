/*
 * Maps table_playlist_catogry objects to and from the TABLE_PLAYLIST_CATOGRY SQLite table through
 * greenDAO's AbstractDao. Unlike the integer-only tables, the first column is TEXT, so PlaylistUid
 * is bound with bindString and read with getString while CatId stays an integer. createTable and
 * dropTable issue DDL, bindValues fills a prepared statement, and the readEntity pair builds or
 * refills an entity from a cursor row, all in the order PLAYLIST_UID then CAT_ID. Void is the key
 * type, so rows are never identified by a key.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_playlist_catogryDao extends AbstractDao<table_playlist_catogry, Void> {

    public static final String TABLENAME = "TABLE_PLAYLIST_CATOGRY";

    /**
     * Properties of entity table_playlist_catogry.can use eq(), ge(), in(), etc. with these properties.
     * Can also be used for QueryBuilder. For Java, QueryBuilder can be obtained from e.g. {@link DaoSession} or a DAO.
     */
    public static class Properties {
        /**
         * String.class here must agree with the TEXT column type and with the bindString and
         * getString calls below.
         */
        public final static Property PlaylistUid = new Property(0, String.class, "PlaylistUid", false, "PLAYLIST_UID");
        public final static Property CatId = new Property(1, Integer.class, "CatId", false, "CAT_ID");
    };


    public table_playlist_catogryDao(DaoConfig config) {
        super(config);
    }
    
    public table_playlist_catogryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is added only when ifNotExists is true, making repeat calls harmless. The
        // table declares no primary key, so rows with equal values are not rejected.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_PLAYLIST_CATOGRY' (" + //
                "'PLAYLIST_UID' TEXT," + // 0: PlaylistUid
                "'CAT_ID' INTEGER);"); // 1: CatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_PLAYLIST_CATOGRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_playlist_catogry entity) {
        // Clearing puts every parameter back to NULL, so a null PlaylistUid or CatId skipped below
        // is stored as NULL rather than a stale value.
        stmt.clearBindings();
 
        String PlaylistUid = entity.getPlaylistUid();
        if (PlaylistUid != null) {
            // The String is bound as text at index 1, since statement parameters are 1-based.
            stmt.bindString(1, PlaylistUid);
        }
 
        Integer CatId = entity.getCatId();
        if (CatId != null) {
            // CatId is unboxed and widened to long for the integer column at index 2.
            stmt.bindLong(2, CatId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this returns null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_playlist_catogry readEntity(Cursor cursor, int offset) {
        // offset + 0 is read as a string and offset + 1 as an int; the isNull checks turn SQL NULL
        // into Java null instead of calling the getters on it.
        table_playlist_catogry entity = new table_playlist_catogry( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PlaylistUid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // CatId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_playlist_catogry entity, int offset) {
        // Fills an existing instance in place using the same column order, types and null handling
        // as the constructor-based variant.
        entity.setPlaylistUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_playlist_catogry entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_playlist_catogry entity) {
        // The Void key type leaves nothing to return.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
