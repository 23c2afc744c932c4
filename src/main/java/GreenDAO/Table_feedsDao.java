/*
 * Maps feed rows between the SQLite table TABLE_FEEDS and Table_feeds objects for greenDAO's
 * AbstractDao, which calls the overridden hooks. createTable and dropTable issue the schema
 * statements. bindValues copies an entity into a prepared statement, while readKey and the two
 * readEntity forms turn a cursor row back into a key or an entity. updateKeyAfterInsert stores the
 * row id SQLite assigned on insert. All of them share one column order, FEED_ID first through
 * IS_FAVORITE tenth, so the Properties ordinals, bind indexes and cursor offsets must stay in
 * step.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEEDS".
 */
public class Table_feedsDao extends AbstractDao<Table_feeds, Long> {

    public static final String TABLENAME = "TABLE_FEEDS";

    /**
     * Properties of entity Table_feeds.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's place in the CREATE statement and in the cursor
         * row, so reordering these without changing the schema and the bind and read methods
         * shifts every value. Only FeedId is flagged as the key.
         */
        public final static Property FeedId = new Property(0, Long.class, "FeedId", true, "FEED_ID");
        public final static Property FeedNameEn = new Property(1, String.class, "FeedNameEn", false, "FEED_NAME_EN");
        public final static Property FeedNameAr = new Property(2, String.class, "FeedNameAr", false, "FEED_NAME_AR");
        public final static Property FeedDetailsEn = new Property(3, String.class, "FeedDetailsEn", false, "FEED_DETAILS_EN");
        public final static Property FeedDetailsAr = new Property(4, String.class, "FeedDetailsAr", false, "FEED_DETAILS_AR");
        public final static Property PublishedDate = new Property(5, String.class, "PublishedDate", false, "PUBLISHED_DATE");
        public final static Property FeedDateCreated = new Property(6, String.class, "FeedDateCreated", false, "FEED_DATE_CREATED");
        public final static Property Brief = new Property(7, String.class, "brief", false, "BRIEF");
        public final static Property IsPublished = new Property(8, Integer.class, "IsPublished", false, "IS_PUBLISHED");
        public final static Property IsFavorite = new Property(9, Integer.class, "IsFavorite", false, "IS_FAVORITE");
    }

    public Table_feedsDao(DaoConfig config) {
        super(config);
    }

    public Table_feedsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call does nothing when the table is already there; with
        // false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FEED_ID is declared INTEGER PRIMARY KEY, which SQLite treats as the row id. Inserting a
        // null id therefore lets SQLite assign one, and that value comes back through
        // updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEEDS' (" + //
                "'FEED_ID' INTEGER PRIMARY KEY ," + // 0: FeedId
                "'FEED_NAME_EN' TEXT," + // 1: FeedNameEn
                "'FEED_NAME_AR' TEXT," + // 2: FeedNameAr
                "'FEED_DETAILS_EN' TEXT," + // 3: FeedDetailsEn
                "'FEED_DETAILS_AR' TEXT," + // 4: FeedDetailsAr
                "'PUBLISHED_DATE' TEXT," + // 5: PublishedDate
                "'FEED_DATE_CREATED' TEXT," + // 6: FeedDateCreated
                "'BRIEF' TEXT," + // 7: brief
                "'IS_PUBLISHED' INTEGER," + // 8: IsPublished
                "'IS_FAVORITE' INTEGER);"); // 9: IsFavorite
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEEDS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feeds entity) {
        // The statement is reused across entities, so old bindings are cleared first; a field that
        // is null below is then left unbound and stored as SQL NULL, not as the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind indexes are one-based, one more than the Property ordinal: FeedNameAr has ordinal 2
        // and binds at 3, and IsFavorite has ordinal 9 and binds at 10. A null FeedId stays
        // unbound so SQLite picks the key.
        Long FeedId = entity.getFeedId();
        if (FeedId != null) {
            stmt.bindLong(1, FeedId);
        }
 
        String FeedNameEn = entity.getFeedNameEn();
        if (FeedNameEn != null) {
            stmt.bindString(2, FeedNameEn);
        }
 
        String FeedNameAr = entity.getFeedNameAr();
        if (FeedNameAr != null) {
            stmt.bindString(3, FeedNameAr);
        }
 
        String FeedDetailsEn = entity.getFeedDetailsEn();
        if (FeedDetailsEn != null) {
            stmt.bindString(4, FeedDetailsEn);
        }
 
        String FeedDetailsAr = entity.getFeedDetailsAr();
        if (FeedDetailsAr != null) {
            stmt.bindString(5, FeedDetailsAr);
        }
 
        String PublishedDate = entity.getPublishedDate();
        if (PublishedDate != null) {
            stmt.bindString(6, PublishedDate);
        }
 
        String FeedDateCreated = entity.getFeedDateCreated();
        if (FeedDateCreated != null) {
            stmt.bindString(7, FeedDateCreated);
        }
 
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(8, brief);
        }
 
        // The Integer is unboxed and widened to long for bindLong, so the two flag columns are
        // stored as SQLite integers.
        Integer IsPublished = entity.getIsPublished();
        if (IsPublished != null) {
            stmt.bindLong(9, IsPublished);
        }
 
        Integer IsFavorite = entity.getIsFavorite();
        if (IsFavorite != null) {
            stmt.bindLong(10, IsFavorite);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0; checking
        // isNull first turns a NULL column into a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Table_feeds readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a joined query can
        // place them after other columns: with offset 3, FeedId is read from column 3 and
        // IsFavorite from column 12. Each column is checked with isNull, so SQL NULL becomes a
        // null field rather than a default number or string.
        Table_feeds entity = new Table_feeds( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // FeedId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FeedNameEn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FeedNameAr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FeedDetailsEn
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FeedDetailsAr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PublishedDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FeedDateCreated
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brief
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // IsPublished
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // IsFavorite
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feeds entity, int offset) {
        // Fills an existing object with the same offsets as the constructor form; every field is
        // overwritten, and a NULL column sets that field to null.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedNameEn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedNameAr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFeedDetailsEn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedDetailsAr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishedDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFeedDateCreated(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrief(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsPublished(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsFavorite(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Table_feeds entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, and since FEED_ID is the row id it is also
        // the stored key. For example, an entity inserted with a null FeedId that SQLite gives row
        // 7 ends up with FeedId 7.
        entity.setFeedId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Table_feeds entity) {
        // A null entity gives a null key instead of throwing; otherwise the key is FeedId, which
        // is still null for an entity never inserted and never given an id.
        if(entity != null) {
            return entity.getFeedId();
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
