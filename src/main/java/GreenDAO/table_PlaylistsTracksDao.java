/*
 * Maps table_PlaylistsTracks objects to and from rows of TABLE__PLAYLISTS_TRACKS for greenDAO's
 * AbstractDao, which calls these overrides on insert, load, refresh and update. Three columns keep
 * one order across Properties, createTable, bindValues and the readEntity methods: ID, PLAYLIST_ID
 * and SONG_ID. The ID column is an autoincrement key that updateKeyAfterInsert copies back into
 * the entity after each insert.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TABLE__PLAYLISTS_TRACKS".
*/
public class table_PlaylistsTracksDao extends AbstractDao<table_PlaylistsTracks, Long> {

    public static final String TABLENAME = "TABLE__PLAYLISTS_TRACKS";

    /**
     * Properties of entity table_PlaylistsTracks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets the readers add to offset, and each is one less
         * than its bind index in bindValues; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property PlaylistId = new Property(1, String.class, "PlaylistId", false, "PLAYLIST_ID");
        public final static Property SongId = new Property(2, String.class, "SongId", false, "SONG_ID");
    }


    public table_PlaylistsTracksDao(DaoConfig config) {
        super(config);
    }
    
    public table_PlaylistsTracksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PLAYLIST_ID and SONG_ID are plain TEXT columns with no foreign key or uniqueness
        // constraint, so the same pair can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE__PLAYLISTS_TRACKS' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "'PLAYLIST_ID' TEXT," + // 1: PlaylistId
                "'SONG_ID' TEXT);"); // 2: SongId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE__PLAYLISTS_TRACKS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_PlaylistsTracks entity) {
        // Clearing first turns every parameter skipped below for a null field into NULL, instead
        // of a value left from the previous entity.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // A null Id leaves parameter 1 NULL, so SQLite picks the id on insert.
            stmt.bindLong(1, Id);
        }
 
        String PlaylistId = entity.getPlaylistId();
        if (PlaylistId != null) {
            stmt.bindString(2, PlaylistId);
        }
 
        String SongId = entity.getSongId();
        if (SongId != null) {
            stmt.bindString(3, SongId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public table_PlaylistsTracks readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read as 0, 1 and 2; a NULL column becomes a null field.
        table_PlaylistsTracks entity = new table_PlaylistsTracks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlaylistId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // SongId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_PlaylistsTracks entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaylistId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSongId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(table_PlaylistsTracks entity, long rowId) {
        // Writes the new row id into the entity so later updates and deletes by key reach the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(table_PlaylistsTracks entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
