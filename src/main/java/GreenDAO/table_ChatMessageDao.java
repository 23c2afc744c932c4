/*
 * Maps table_ChatMessage objects to rows of the SQLite table TABLE__CHAT_MESSAGE through
 * greenDAO's AbstractDao, keyed by the Long Id. createTable and dropTable manage the schema, and
 * bindValues writes an entity's fields into a prepared statement. The two readEntity methods and
 * readKey turn a cursor row back into fields. Everything rests on one fixed column order, ID first
 * and then the fourteen text columns, shared by Properties, the CREATE statement, the 1-based bind
 * indices and the 0-based cursor offsets; changing a column means changing all four together.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE__CHAT_MESSAGE".
 */
public class table_ChatMessageDao extends AbstractDao<table_ChatMessage, Long> {

    /**
     * Table name as written in the SQL strings below, which repeat it literally rather than using
     * this constant.
     */
    public static final String TABLENAME = "TABLE__CHAT_MESSAGE";

    /**
     * Properties of entity table_ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's 0-based position and matches the cursor offset in
         * readEntity. The boolean marks the primary key and is true only for Id. The last argument
         * is the column name used in SQL.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property SenderFName = new Property(1, String.class, "SenderFName", false, "SENDER_FNAME");
        public final static Property SenderLName = new Property(2, String.class, "SenderLName", false, "SENDER_LNAME");
        public final static Property Message = new Property(3, String.class, "Message", false, "MESSAGE");
        public final static Property SenderUserId = new Property(4, String.class, "SenderUserId", false, "SENDER_USER_ID");
        public final static Property MyUserId = new Property(5, String.class, "MyUserId", false, "MY_USER_ID");
        public final static Property ChatType = new Property(6, String.class, "ChatType", false, "CHAT_TYPE");
        public final static Property LogInType = new Property(7, String.class, "LogInType", false, "LOG_IN_TYPE");
        public final static Property IsMine = new Property(8, String.class, "IsMine", false, "IS_MINE");
        public final static Property TimeStamp = new Property(9, String.class, "TimeStamp", false, "TIME_STAMP");
        public final static Property GroupId = new Property(10, String.class, "GroupId", false, "GROUP_ID");
        public final static Property IsSeen = new Property(11, String.class, "IsSeen", false, "IS_SEEN");
        public final static Property MsgType = new Property(12, String.class, "MsgType", false, "MSG_TYPE");
        /**
         * Column name is UTYPE with no underscore, unlike the other multi-word names, so code
         * building SQL by hand must use this value.
         */
        public final static Property UType = new Property(13, String.class, "UType", false, "UTYPE");
        public final static Property ImgUrl = new Property(14, String.class, "ImgUrl", false, "IMG_URL");
    }


    public table_ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    public table_ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it SQLite's rowid, so inserting
        // with ID null lets SQLite choose the key. No other column has a constraint, so each may
        // hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE__CHAT_MESSAGE' (" +
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "'SENDER_FNAME' TEXT," + // 1: SenderFName
                "'SENDER_LNAME' TEXT," + // 2: SenderLName
                "'MESSAGE' TEXT," + // 3: Message
                "'SENDER_USER_ID' TEXT," + // 4: SenderUserId
                "'MY_USER_ID' TEXT," + // 5: MyUserId
                "'CHAT_TYPE' TEXT," + // 6: ChatType
                "'LOG_IN_TYPE' TEXT," + // 7: LogInType
                "'IS_MINE' TEXT," + // 8: IsMine
                "'TIME_STAMP' TEXT," + // 9: TimeStamp
                "'GROUP_ID' TEXT," + // 10: GroupId
                "'IS_SEEN' TEXT," + // 11: IsSeen
                "'MSG_TYPE' TEXT," + // 12: MsgType
                "'UTYPE' TEXT," + // 13: UType
                "'IMG_URL' TEXT);"); // 14: ImgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // As in createTable, ifExists decides whether dropping a missing table is a no-op or an
        // SQL error; the table's rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE__CHAT_MESSAGE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_ChatMessage entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Without clearing, a null field would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 unbound, that is NULL, which on insert makes SQLite
        // generate the key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Bind indices are 1-based, one more than the column's Properties position: SenderFName is
        // position 1, so it binds to index 2.
        String SenderFName = entity.getSenderFName();
        if (SenderFName != null) {
            stmt.bindString(2, SenderFName);
        }
 
        String SenderLName = entity.getSenderLName();
        if (SenderLName != null) {
            stmt.bindString(3, SenderLName);
        }
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(4, Message);
        }
 
        String SenderUserId = entity.getSenderUserId();
        if (SenderUserId != null) {
            stmt.bindString(5, SenderUserId);
        }
 
        String MyUserId = entity.getMyUserId();
        if (MyUserId != null) {
            stmt.bindString(6, MyUserId);
        }
 
        String ChatType = entity.getChatType();
        if (ChatType != null) {
            stmt.bindString(7, ChatType);
        }
 
        String LogInType = entity.getLogInType();
        if (LogInType != null) {
            stmt.bindString(8, LogInType);
        }
 
        String IsMine = entity.getIsMine();
        if (IsMine != null) {
            stmt.bindString(9, IsMine);
        }
 
        String TimeStamp = entity.getTimeStamp();
        if (TimeStamp != null) {
            stmt.bindString(10, TimeStamp);
        }
 
        String GroupId = entity.getGroupId();
        if (GroupId != null) {
            stmt.bindString(11, GroupId);
        }
 
        String IsSeen = entity.getIsSeen();
        if (IsSeen != null) {
            stmt.bindString(12, IsSeen);
        }
 
        String MsgType = entity.getMsgType();
        if (MsgType != null) {
            stmt.bindString(13, MsgType);
        }
 
        String UType = entity.getUType();
        if (UType != null) {
            stmt.bindString(14, UType);
        }
 
        // Last column, position 14, binds to index 15.
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(15, ImgUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; the key is the first of
        // them, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public table_ChatMessage readEntity(Cursor cursor, int offset) {
        // Arguments go in constructor order, reading columns offset through offset+14; with offset
        // 0, column 3 becomes Message and column 9 becomes TimeStamp. Each NULL column becomes a
        // null field.
        table_ChatMessage entity = new table_ChatMessage(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SenderFName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SenderLName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // SenderUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MyUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ChatType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LogInType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // IsMine
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TimeStamp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // GroupId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsSeen
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MsgType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // UType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // ImgUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_ChatMessage entity, int offset) {
        // Same mapping as the other readEntity, but it overwrites the fields of an existing
        // instance. Values set before the call are replaced, with null wherever the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSenderFName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSenderLName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSenderUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMyUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChatType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLogInType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMine(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTimeStamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGroupId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsSeen(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMsgType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(table_ChatMessage entity, long rowId) {
        // Copies the insert's row id into the entity and returns it as the key; because ID is the
        // rowid alias, this is the value stored in the ID column.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(table_ChatMessage entity) {
        // Returns the entity's Id, or null for a null entity instead of throwing; an entity not
        // yet inserted also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place by
        // key.
        return true;
    }
    
}
