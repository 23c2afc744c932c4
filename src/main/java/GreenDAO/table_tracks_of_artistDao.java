/*
 * Maps table_tracks_of_artist objects to and from the TABLE_TRACKS_OF_ARTIST SQLite table, which
 * holds pairs of integer TRACKID and ARTISTID values, through greenDAO's AbstractDao. createTable
 * and dropTable run DDL, bindValues writes an entity's two Integer fields into a prepared
 * statement, and the two readEntity methods read them back from a cursor starting at a given
 * offset. The Properties ordinals, the column list, the bind indexes and the cursor offsets all
 * follow the order TRACKID then ARTISTID. The key type is Void, so readKey and getKey give null.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_tracks_of_artistDao extends AbstractDao<table_tracks_of_artist, Void> {

    public static final String TABLENAME = "TABLE_TRACKS_OF_ARTIST";

    /**
     * Properties of entity table_tracks_of_artist.can use eq(), ge(), in(), etc. with these properties.
     * Can also be used for QueryBuilder. For Java, QueryBuilder can be obtained from e.g. {@link DaoSession} or a DAO.
     */
    public static class Properties {
        /**
         * The constant is named Trackid, while the property name passed in is lower-case trackid,
         * the same as the entity's field name used in the column comments.
         */
        public final static Property Trackid = new Property(0, Integer.class, "trackid", false, "TRACKID");
        public final static Property Artistid = new Property(1, Integer.class, "artistid", false, "ARTISTID");
    };


    public table_tracks_of_artistDao(DaoConfig config) {
        super(config);
    }
    
    public table_tracks_of_artistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IF NOT EXISTS is included only when requested, so a repeat call then does nothing. No
        // primary key or constraint is declared, so the same track and artist pair can appear more
        // than once.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_TRACKS_OF_ARTIST' (" + //
                "'TRACKID' INTEGER," + // 0: trackid
                "'ARTISTID' INTEGER);"); // 1: artistid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL raise an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_TRACKS_OF_ARTIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_tracks_of_artist entity) {
        // Clearing first leaves any field skipped below as SQL NULL rather than the previous
        // entity's bound value.
        stmt.clearBindings();
 
        Integer trackid = entity.getTrackid();
        if (trackid != null) {
            // Index 1 is the first statement parameter, matching ordinal 0; the Integer is unboxed
            // and widened to long.
            stmt.bindLong(1, trackid);
        }
 
        Integer artistid = entity.getArtistid();
        if (artistid != null) {
            stmt.bindLong(2, artistid);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Rows have no key column, so null is returned whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_tracks_of_artist readEntity(Cursor cursor, int offset) {
        // With offset 2, trackid comes from column 2 and artistid from column 3; the isNull checks
        // map SQL NULL to a null Integer instead of calling getInt on it.
        table_tracks_of_artist entity = new table_tracks_of_artist( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // trackid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // artistid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_tracks_of_artist entity, int offset) {
        // Refills the given instance in place with the same column order and null handling as the
        // constructor-based variant.
        entity.setTrackid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_tracks_of_artist entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_tracks_of_artist entity) {
        // Consistent with the Void key type: entities carry no key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
