/*
 * Maps table_album_artist objects to and from rows of TABLE_ALBUM_ARTIST for greenDAO's
 * AbstractDao. The table has just two INTEGER columns and no primary key, so the key type is Void
 * and every key method returns null. ALBUM_ID and ARTIST_ID keep the same order in Properties,
 * createTable, bindValues and both readEntity methods.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_ALBUM_ARTIST".
*/
public class table_album_artistDao extends AbstractDao<table_album_artist, Void> {

    public static final String TABLENAME = "TABLE_ALBUM_ARTIST";

    /**
     * Properties of entity table_album_artist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor offsets the readers add; neither property is flagged as
         * key.
         */
        public final static Property AlbumId = new Property(0, Integer.class, "AlbumId", false, "ALBUM_ID");
        public final static Property ArtistId = new Property(1, Integer.class, "ArtistId", false, "ARTIST_ID");
    }


    public table_album_artistDao(DaoConfig config) {
        super(config);
    }
    
    public table_album_artistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint, so the same album and artist pair can be inserted
        // more than once.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_ALBUM_ARTIST' (" + //
                "'ALBUM_ID' INTEGER," + // 0: AlbumId
                "'ARTIST_ID' INTEGER);"); // 1: ArtistId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_ALBUM_ARTIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_album_artist entity) {
        // Clearing first makes a null AlbumId or ArtistId store NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Integer AlbumId = entity.getAlbumId();
        if (AlbumId != null) {
            // Integer values are widened by bindLong into parameters 1 and 2.
            stmt.bindLong(1, AlbumId);
        }
 
        Integer ArtistId = entity.getArtistId();
        if (ArtistId != null) {
            stmt.bindLong(2, ArtistId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the key is null for every row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_album_artist readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null Integer instead of being read as a number.
        table_album_artist entity = new table_album_artist( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // AlbumId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // ArtistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_album_artist entity, int offset) {
        entity.setAlbumId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_album_artist entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_album_artist entity) {
        // Always null, and updateKeyAfterInsert ignores the rowId, so an entity cannot be matched
        // to its row by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
