/*
 * Maps rows of TABLE_FEEDS__CATEGORIES, each holding a feed id, a category id and a category name,
 * to and from Table_feeds_Categories for greenDAO's AbstractDao. createTable and dropTable manage
 * the schema, bindValues copies an entity into a statement, and the two readEntity forms rebuild
 * one from a cursor. All of them keep the order FEED_ID, CATEGORY_ID, CATEGORYNAME. There is no
 * key column, so the Void key hooks return null and rows are found only by querying the Properties
 * columns.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_FEEDS__CATEGORIES".
 */
public class Table_feeds_CategoriesDao extends AbstractDao<Table_feeds_Categories, Void> {

    public static final String TABLENAME = "TABLE_FEEDS__CATEGORIES";

    /**
     * Properties of entity Table_feeds_Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give each column's position in the schema and cursor row, and one more
         * than each ordinal is its bind index; none is flagged as a key.
         */
        public final static Property FeedId = new Property(0, Integer.class, "feedId", false, "FEED_ID");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property Categoryname = new Property(2, String.class, "categoryname", false, "CATEGORYNAME");
    }

    public Table_feeds_CategoriesDao(DaoConfig config) {
        super(config);
    }

    public Table_feeds_CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two ids are INTEGER and the name is TEXT, with no key or UNIQUE rule, so repeated
        // rows and NULLs are accepted in every column.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_FEEDS__CATEGORIES' (" + //
                "'FEED_ID' INTEGER," + // 0: feedId
                "'CATEGORY_ID' INTEGER," + // 1: categoryId
                "'CATEGORYNAME' TEXT);"); // 2: categoryname
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_FEEDS__CATEGORIES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_feeds_Categories entity) {
        // The statement is reused, so bindings are cleared first; any null field below stays
        // unbound and is written as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Integer feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindLong(1, feedId);
        }
 
        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }
 
        // The name is the only text column, bound with bindString at index 3.
        String categoryname = entity.getCategoryname();
        if (categoryname != null) {
            stmt.bindString(3, categoryname);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read and every row's key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Table_feeds_Categories readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's three columns begin: with offset 2, feedId is read from
        // column 2, categoryId from 3 and categoryname from 4. Each is checked with isNull so NULL
        // maps to null.
        Table_feeds_Categories entity = new Table_feeds_Categories( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // feedId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // categoryname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_feeds_Categories entity, int offset) {
        // Fills an existing object from the same three offsets, overwriting every field and
        // setting null for NULL columns.
        entity.setFeedId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Table_feeds_Categories entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Table_feeds_Categories entity) {
        // A null key for every entity, so the base class has no key to match this entity on.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
