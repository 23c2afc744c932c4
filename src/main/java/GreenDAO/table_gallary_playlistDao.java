/*
 * Maps table_gallary_playlist objects to and from the two-column TABLE_GALLARY_PLAYLIST SQLite
 * table through greenDAO's AbstractDao. The static createTable and dropTable methods issue DDL,
 * bindValues writes GalleryUId and PlaylistId into a prepared statement, and the readEntity pair
 * rebuilds or refills an entity from a cursor row. All of these rely on one column order,
 * GALLERY_UID then PLAYLIST_ID, which the Properties ordinals also record. With Void as the key
 * type, readKey and getKey always give null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_gallary_playlistDao extends AbstractDao<table_gallary_playlist, Void> {

    public static final String TABLENAME = "TABLE_GALLARY_PLAYLIST";

    /**
     * Properties of entity table_gallary_playlist.can use eq(), ge(), in(), etc. with these properties.
     * Can also be used for QueryBuilder. For Java, QueryBuilder can be obtained from e.g. {@link DaoSession} or a DAO.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to the first column, cursor offset + 0 and bind index 1;
         * false means it is not a primary key.
         */
        public final static Property GalleryUId = new Property(0, Integer.class, "GalleryUId", false, "GALLERY_UID");
        public final static Property PlaylistId = new Property(1, Integer.class, "PlaylistId", false, "PLAYLIST_ID");
    };


    public table_gallary_playlistDao(DaoConfig config) {
        super(config);
    }
    
    public table_gallary_playlistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists adds IF NOT EXISTS so a second call on an existing table does nothing
        // instead of failing. No key or constraint is declared, so the same pair may be stored
        // many times.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_GALLARY_PLAYLIST' (" + //
                "'GALLERY_UID' INTEGER," + // 0: GalleryUId
                "'PLAYLIST_ID' INTEGER);"); // 1: PlaylistId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_GALLARY_PLAYLIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_gallary_playlist entity) {
        // Resets every parameter to NULL first, so a null field skipped below does not keep a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        Integer GalleryUId = entity.getGalleryUId();
        if (GalleryUId != null) {
            stmt.bindLong(1, GalleryUId);
        }
 
        Integer PlaylistId = entity.getPlaylistId();
        if (PlaylistId != null) {
            // PLAYLIST_ID has ordinal 1 but binds at index 2 because statement parameters start at
            // 1.
            stmt.bindLong(2, PlaylistId);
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
    public table_gallary_playlist readEntity(Cursor cursor, int offset) {
        // Columns are read at offset and offset + 1; with offset 0 that is columns 0 and 1. Each
        // isNull check turns SQL NULL into a null Integer rather than calling getInt on it.
        table_gallary_playlist entity = new table_gallary_playlist( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // GalleryUId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // PlaylistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_gallary_playlist entity, int offset) {
        // Same column order and null handling as the variant above, but writes into the caller's
        // instance through its setters.
        entity.setGalleryUId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setPlaylistId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_gallary_playlist entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_gallary_playlist entity) {
        // The Void key type means there is no key on the entity to return.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
