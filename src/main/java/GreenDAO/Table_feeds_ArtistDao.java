/*
 * Maps rows of TABLE_FEEDS__ARTIST, each pairing a feed id with an artist id, to and from
 * Table_feeds_Artist for greenDAO's AbstractDao. The table has no key column, so the key type is
 * Void, and readKey, getKey and updateKeyAfterInsert all return null; rows can be matched only on
 * column values through the Properties. createTable and dropTable set up the schema, bindValues
 * fills statements, and the two readEntity forms rebuild entities from a cursor. All of them keep
 * FEED_ID first and ARTIST_ID second.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEEDS__ARTIST".
 */
public class Table_feeds_ArtistDao extends AbstractDao<Table_feeds_Artist, Void> {

    public static final String TABLENAME = "TABLE_FEEDS__ARTIST";

    /**
     * Properties of entity Table_feeds_Artist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is flagged as a key; ordinals 0 and 1 match the bind indexes 1 and 2
         * and the cursor offsets used below.
         */
        public final static Property FeedId = new Property(0, Integer.class, "feedId", false, "FEED_ID");
        public final static Property ArtistId = new Property(1, Integer.class, "artistId", false, "ARTIST_ID");
    }

    public Table_feeds_ArtistDao(DaoConfig config) {
        super(config);
    }

    public Table_feeds_ArtistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is UNIQUE or a key, so the same pair can be stored more than once and
        // either id may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEEDS__ARTIST' (" + //
                "'FEED_ID' INTEGER," + // 0: feedId
                "'ARTIST_ID' INTEGER);"); // 1: artistId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEEDS__ARTIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feeds_Artist entity) {
        // Clearing first means a null id is left unbound and stored as NULL, rather than carried
        // over from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Integer feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(1, feedId);
        }
 
        Integer artistId = entity.getArtistId();
        if (artistId != null) {
            stmt.bindLong(2, artistId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Table_feeds_Artist readEntity(Cursor cursor, int offset) {
        // offset is where this entity's two columns start in the row: with offset 0 the feed id is
        // column 0 and the artist id column 1, and with offset 4 they are columns 4 and 5.
        Table_feeds_Artist entity = new Table_feeds_Artist( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // feedId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // artistId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feeds_Artist entity, int offset) {
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Table_feeds_Artist entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Table_feeds_Artist entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
