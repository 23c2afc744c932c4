/*
 * Maps table_catogries objects to rows of the two-column TABLE_CATOGRIES table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table, bindValues writes an entity into a
 * prepared statement, and the two readEntity methods build or refill an entity from cursor
 * columns. Property ordinals, CREATE TABLE column order, bind indices and cursor offsets all
 * follow the SongId-then-CatId order, so they must change together. The key type is Void, so rows
 * have no identity beyond their values.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_CATOGRIES".
 */
public class table_catogriesDao extends AbstractDao<table_catogries, Void> {

    public static final String TABLENAME = "TABLE_CATOGRIES";

    /**
     * Properties of entity table_catogries.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the column's position after the cursor offset and its bind index minus
         * one; false marks it as not a primary key.
         */
        public final static Property SongId = new Property(0, Integer.class, "SongId", false, "SONG_ID");
        public final static Property CatId = new Property(1, Integer.class, "CatId", false, "CAT_ID");
    }


    public table_catogriesDao(DaoConfig config) {
        super(config);
    }
    
    public table_catogriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No primary key or unique constraint is declared, so the same SongId/CatId pair can be
        // stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_CATOGRIES' (" + //
                "'SONG_ID' INTEGER," + // 0: SongId
                "'CAT_ID' INTEGER);"); // 1: CatId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_CATOGRIES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_catogries entity) {
        // A null field skips its bind below, and clearing first makes that parameter NULL instead
        // of keeping a value left from an earlier entity when the statement is reused.
        stmt.clearBindings();
 
        Integer SongId = entity.getSongId();
        if (SongId != null) {
            // Bind indices are 1-based: SongId, ordinal 0, goes to parameter 1, and CatId to
            // parameter 2.
            stmt.bindLong(1, SongId);
        }
 
        Integer CatId = entity.getCatId();
        if (CatId != null) {
            stmt.bindLong(2, CatId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, so null is the only result.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_catogries readEntity(Cursor cursor, int offset) {
        // isNull is checked before getInt so a stored NULL comes back as Java null rather than as
        // whatever getInt yields for NULL. With offset 3, SongId is read from column 3 and CatId
        // from column 4.
        table_catogries entity = new table_catogries( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // SongId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // CatId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_catogries entity, int offset) {
        entity.setSongId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCatId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_catogries entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_catogries entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
