/*
 * Moves table_calltones objects in and out of the three-column TABLE_CALLTONES table through
 * greenDAO's AbstractDao. createTable and dropTable run the schema SQL, bindValues copies an
 * entity into a prepared statement, and the readEntity overloads copy cursor columns into a new or
 * existing entity. Properties, the CREATE TABLE text, the bind indices and the cursor offsets all
 * rely on one column order. The Void key means no primary key, so the key methods return null and
 * the table accepts duplicate rows.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_CALLTONES".
*/
public class table_calltonesDao extends AbstractDao<table_calltones, Void> {

    public static final String TABLENAME = "TABLE_CALLTONES";

    /**
     * Properties of entity table_calltones.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SongId is the only Long-typed Property here, which is why it is read with getLong rather
         * than getInt.
         */
        public final static Property SongId = new Property(0, Long.class, "SongId", false, "SONG_ID");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property OperatorId = new Property(2, Integer.class, "OperatorId", false, "OPERATOR_ID");
    }


    public table_calltonesDao(DaoConfig config) {
        super(config);
    }
    
    public table_calltonesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SONG_ID and OPERATOR_ID are both INTEGER, and SQLite stores either as a 64-bit integer.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_CALLTONES' (" +
                "'SONG_ID' INTEGER," + // 0: SongId
                "'CODE' TEXT," + // 1: Code
                "'OPERATOR_ID' INTEGER);"); // 2: OperatorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_CALLTONES'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_calltones entity) {
        // Null fields leave their parameter unbound. Clearing first stops a reused statement from
        // carrying the previous entity's values into this row.
        stmt.clearBindings();
 
        Long SongId = entity.getSongId();
        if (SongId != null) {
            // The Long is bound directly, with no narrowing.
            stmt.bindLong(1, SongId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }
 
        Integer OperatorId = entity.getOperatorId();
        if (OperatorId != null) {
            // OperatorId binds at index 3, its ordinal 2 plus one.
            stmt.bindLong(3, OperatorId);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_calltones readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+2, where offset is 0 for a plain SELECT of this table.
        // Each isNull check turns a NULL column into a null field.
        table_calltones entity = new table_calltones(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // SongId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Code
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // OperatorId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_calltones entity, int offset) {
        // Replaces all three fields of an existing object, including with null.
        entity.setSongId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOperatorId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_calltones entity, long rowId) {
        // No key field exists on the entity, so the insert's rowId is discarded.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_calltones entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
