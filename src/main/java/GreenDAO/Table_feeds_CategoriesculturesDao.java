/*
 * Maps rows of TABLE_FEEDS__CATEGORIESCULTURES, pairs of a feed id and a category id, to and from
 * Table_feeds_Categoriescultures for greenDAO's AbstractDao. The key type is Void, so readKey,
 * getKey and updateKeyAfterInsert return null. FEED_ID is UNIQUE in the schema, so the database
 * allows at most one row per non-null feed id. bindValues writes entities into statements and the
 * readEntity pair reads them back, with FEED_ID first and CATEGORY_ID second in both.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEEDS__CATEGORIESCULTURES".
 */
public class Table_feeds_CategoriesculturesDao extends AbstractDao<Table_feeds_Categoriescultures, Void> {

    public static final String TABLENAME = "TABLE_FEEDS__CATEGORIESCULTURES";

    /**
     * Properties of entity Table_feeds_Categoriescultures.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name is "FeedId", capitalised to match the entity's field, while categoryId
         * keeps a lower-case first letter.
         */
        public final static Property FeedId = new Property(0, Integer.class, "FeedId", false, "FEED_ID");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
    }

    public Table_feeds_CategoriesculturesDao(DaoConfig config) {
        super(config);
    }

    public Table_feeds_CategoriesculturesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on FEED_ID lets a feed appear in only one row: after inserting feed 5 with
        // category 2, inserting feed 5 with category 3 fails with a constraint error. SQLite does
        // not treat NULLs as equal under UNIQUE, so rows with a null feed id are not limited.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEEDS__CATEGORIESCULTURES' (" + //
                "'FEED_ID' INTEGER UNIQUE ," + // 0: FeedId
                "'CATEGORY_ID' INTEGER);"); // 1: categoryId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEEDS__CATEGORIESCULTURES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feeds_Categoriescultures entity) {
        // Clearing first means a null feed id is left unbound and stored as NULL, which the UNIQUE
        // rule still allows more than once.
        stmt.clearBindings();
 
        Integer FeedId = entity.getFeedId();
        if (FeedId != null) {
            stmt.bindLong(1, FeedId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column despite the UNIQUE one, so the key read from a row is always
        // null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Table_feeds_Categoriescultures readEntity(Cursor cursor, int offset) {
        // Reads both integers starting at offset, turning SQL NULL into a null Integer; with
        // offset 1 the feed id comes from column 1 and the category id from column 2.
        Table_feeds_Categoriescultures entity = new Table_feeds_Categoriescultures( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // FeedId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // categoryId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feeds_Categoriescultures entity, int offset) {
        // Overwrites both fields of the given object from the same offsets, setting null for any
        // NULL column.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Table_feeds_Categoriescultures entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Table_feeds_Categoriescultures entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
