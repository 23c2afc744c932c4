/*
 * Maps table_tracks_of_catogry objects to and from the TABLE_TRACKS_OF_CATOGRY SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable run DDL on a given database,
 * bindValues copies SongId and CatId into a prepared statement, and the readEntity pair copies
 * them back from a cursor row. Every step relies on the column order SONG_ID then CAT_ID, which
 * the Properties ordinals record as 0 and 1. The key type is Void, so no key is ever read or
 * assigned.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_tracks_of_catogryDao extends AbstractDao<table_tracks_of_catogry, Void> {

    public static final String TABLENAME = "TABLE_TRACKS_OF_CATOGRY";

    /**
     * Properties of entity table_tracks_of_catogry.can use eq(), ge(), in(), etc. with these properties.
     * Can also be used for QueryBuilder. For Java, QueryBuilder can be obtained from e.g. {@link DaoSession} or a DAO.
     */
    public static class Properties {
        /**
         * Ordinal 0 links this property to the first table column and to cursor offset + 0; false
         * marks it as not a primary key.
         */
        public final static Property SongId = new Property(0, Integer.class, "SongId", false, "SONG_ID");
        public final static Property CatId = new Property(1, Integer.class, "CatId", false, "CAT_ID");
    };


    public table_tracks_of_catogryDao(DaoConfig config) {
        super(config);
    }
    
    public table_tracks_of_catogryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When ifNotExists is true, IF NOT EXISTS keeps a repeat call from failing on an existing
        // table. Without a declared key or constraint, duplicate song and category pairs and nulls
        // are all accepted.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_TRACKS_OF_CATOGRY' (" + //
                "'SONG_ID' INTEGER," + // 0: SongId
                "'CAT_ID' INTEGER);"); // 1: CatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists false makes dropping a missing table an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_TRACKS_OF_CATOGRY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_tracks_of_catogry entity) {
        // Parameters are reset to NULL first, so a null SongId or CatId skipped below is stored as
        // NULL and not as a value left from an earlier bind.
        stmt.clearBindings();
 
        Integer SongId = entity.getSongId();
        if (SongId != null) {
            stmt.bindLong(1, SongId);
        }
 
        Integer CatId = entity.getCatId();
        if (CatId != null) {
            // CatId has ordinal 1 but binds at index 2, because statement parameters start at 1.
            stmt.bindLong(2, CatId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and null is returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_tracks_of_catogry readEntity(Cursor cursor, int offset) {
        // Reads SongId from offset and CatId from offset + 1; the isNull checks turn SQL NULL into
        // a null Integer rather than calling getInt on it.
        table_tracks_of_catogry entity = new table_tracks_of_catogry( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // SongId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // CatId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_tracks_of_catogry entity, int offset) {
        // Same column order and null handling as the constructor-based variant, writing through
        // the setters of an existing instance.
        entity.setSongId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_tracks_of_catogry entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_tracks_of_catogry entity) {
        // The Void key type means there is no key to return.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
