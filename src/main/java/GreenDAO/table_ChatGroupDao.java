/*
 * Maps table_ChatGroup objects to the SQLite table TABLE__CHAT_GROUP for greenDAO's AbstractDao,
 * which runs the statements and calls these hooks. bindValues writes each non-null field at index
 * ordinal + 1. readEntity builds a new entity, or refills an existing one, from cursor columns
 * offset + ordinal. updateKeyAfterInsert copies the new row id into Id. The column order in
 * createTable, the Property ordinals and those positions are one layout that must change together.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class table_ChatGroupDao extends AbstractDao<table_ChatGroup, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TABLE__CHAT_GROUP";

    /**
     * Properties of entity table_ChatGroup. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id alone is flagged as the primary key. Each ordinal is both the cursor position past
         * offset and one less than the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property GroupId = new Property(1, String.class, "GroupId", false, "GROUP_ID");
        public final static Property GroupName = new Property(2, String.class, "GroupName", false, "GROUP_NAME");
        public final static Property MemberId = new Property(3, String.class, "MemberId", false, "MEMBER_ID");
        public final static Property MemberName = new Property(4, String.class, "MemberName", false, "MEMBER_NAME");
        public final static Property AdminId = new Property(5, String.class, "AdminId", false, "ADMIN_ID");
        public final static Property TimeStamp = new Property(6, String.class, "TimeStamp", false, "TIME_STAMP");
    }

    ;


    public table_ChatGroupDao(DaoConfig config) {
        super(config);
    }

    public table_ChatGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true makes the call a no-op when the table already exists, instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it unbound lets SQLite assign an id
        // larger than any it has used in this table. Ids of deleted rows are therefore not reused,
        // and SQLite tracks this in its sqlite_sequence table.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE__CHAT_GROUP' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "'GROUP_ID' TEXT," + // 1: GroupId
                "'GROUP_NAME' TEXT," + // 2: GroupName
                "'MEMBER_ID' TEXT," + // 3: MemberId
                "'MEMBER_NAME' TEXT," + // 4: MemberName
                "'ADMIN_ID' TEXT," + // 5: AdminId
                "'TIME_STAMP' TEXT);"); // 6: TimeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE__CHAT_GROUP'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_ChatGroup entity) {
        // Resets all seven parameters to NULL, so skipped null fields are stored as NULL rather
        // than left over from the last entity bound to this statement.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            // Bind index is ordinal + 1: Id at 1, GroupId at 2, and so on through TimeStamp at 7.
            stmt.bindLong(1, Id);
        }

        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(2, GroupId);
        }

        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(3, GroupName);
        }

        String MemberId = entity.getMemberId();
        if (MemberId != null) {
            stmt.bindString(4, MemberId);
        }

        String MemberName = entity.getMemberName();
        if (MemberName != null) {
            stmt.bindString(5, MemberName);
        }

        String AdminId = entity.getAdminId();
        if (AdminId != null) {
            stmt.bindString(6, AdminId);
        }

        String TimeStamp = entity.getTimeStamp();
        if (TimeStamp != null) {
            stmt.bindString(7, TimeStamp);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull guard turns a NULL ID into null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public table_ChatGroup readEntity(Cursor cursor, int offset) {
        // Reads column offset + n for ordinal n and passes the values in constructor order. For
        // example, offset 0 puts GroupId at column 1 and TimeStamp at column 6.
        table_ChatGroup entity = new table_ChatGroup( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GroupId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GroupName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MemberId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MemberName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AdminId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // TimeStamp
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_ChatGroup entity, int offset) {
        // Refills an existing instance from the same positions; a NULL column sets its field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMemberId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdminId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimeStamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(table_ChatGroup entity, long rowId) {
        // The AUTOINCREMENT ID aliases the rowid, so rowId is the key SQLite chose. Storing it
        // lets later update or delete calls find this row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(table_ChatGroup entity) {
        // Returns null for a null entity or for one whose Id is unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows AbstractDao to treat this entity as changeable in place, as the refilling
        // readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
