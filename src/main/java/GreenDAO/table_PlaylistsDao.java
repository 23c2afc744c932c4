/*
 * Maps table_Playlists objects to and from rows of the SQLite table TABLE__PLAYLISTS for
 * greenDAO's AbstractDao, which calls these overrides when it inserts, loads, refreshes and
 * updates entities. Fourteen columns keep one fixed order across the Properties ordinals, the
 * column list in createTable, the bind indices in bindValues and the cursor offsets in both
 * readEntity methods, so a column that is added or moved must be changed in all of them together.
 * The Long ID column is the key: readKey and getKey expose it, and updateKeyAfterInsert copies the
 * row id SQLite assigned back into the entity after an insert.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TABLE__PLAYLISTS".
*/
public class table_PlaylistsDao extends AbstractDao<table_Playlists, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal
     * instead of reading this constant.
     */
    public static final String TABLENAME = "TABLE__PLAYLISTS";

    /**
     * Properties of entity table_Playlists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the column ordinal, the Java type, the property name, whether it is
         * the primary key and the SQL column name; Id is the only one marked as key, and its
         * ordinal 0 is the cursor offset readKey uses.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property PlaylistUid = new Property(1, String.class, "PlaylistUid", false, "PLAYLIST_UID");
        public final static Property PlaylistEn = new Property(2, String.class, "PlaylistEn", false, "PLAYLIST_EN");
        public final static Property PlaylistAr = new Property(3, String.class, "PlaylistAr", false, "PLAYLIST_AR");
        public final static Property TotalDuration = new Property(4, String.class, "TotalDuration", false, "TOTAL_DURATION");
        public final static Property SquareImage = new Property(5, String.class, "SquareImage", false, "SQUARE_IMAGE");
        /**
         * The seven Integer properties from here to Rating are stored as SQL INTEGER and read back
         * with getInt.
         */
        public final static Property IsSystem = new Property(6, Integer.class, "IsSystem", false, "IS_SYSTEM");
        public final static Property IsUpdated = new Property(7, Integer.class, "IsUpdated", false, "IS_UPDATED");
        /**
         * The column name has two underscores, IS__DELETED, and must stay identical to the column
         * created in createTable for queries built from this property to work.
         */
        public final static Property Is_Deleted = new Property(8, Integer.class, "Is_Deleted", false, "IS__DELETED");
        public final static Property UserListen = new Property(9, Integer.class, "UserListen", false, "USER_LISTEN");
        public final static Property SystemListen = new Property(10, Integer.class, "SystemListen", false, "SYSTEM_LISTEN");
        public final static Property IsFavorite = new Property(11, Integer.class, "IsFavorite", false, "IS_FAVORITE");
        public final static Property Follow = new Property(12, Integer.class, "Follow", false, "FOLLOW");
        public final static Property Rating = new Property(13, Integer.class, "Rating", false, "RATING");
    }


    public table_PlaylistsDao(DaoConfig config) {
        super(config);
    }
    
    public table_PlaylistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'TABLE__PLAYLISTS' (...), which leaves an existing table and its rows untouched instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the ID column lets SQLite choose the id whenever bindValues leaves it
        // unbound, and keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE__PLAYLISTS' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "'PLAYLIST_UID' TEXT," + // 1: PlaylistUid
                "'PLAYLIST_EN' TEXT," + // 2: PlaylistEn
                "'PLAYLIST_AR' TEXT," + // 3: PlaylistAr
                "'TOTAL_DURATION' TEXT," + // 4: TotalDuration
                "'SQUARE_IMAGE' TEXT," + // 5: SquareImage
                "'IS_SYSTEM' INTEGER," + // 6: IsSystem
                "'IS_UPDATED' INTEGER," + // 7: IsUpdated
                "'IS__DELETED' INTEGER," + // 8: Is_Deleted
                "'USER_LISTEN' INTEGER," + // 9: UserListen
                "'SYSTEM_LISTEN' INTEGER," + // 10: SystemListen
                "'IS_FAVORITE' INTEGER," + // 11: IsFavorite
                "'FOLLOW' INTEGER," + // 12: Follow
                "'RATING' INTEGER);"); // 13: Rating
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE__PLAYLISTS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_Playlists entity) {
        // The statement is reused across entities and null fields are skipped below, so clearing
        // first makes every unbound parameter NULL; otherwise a null field would be written with
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Statement parameters are 1-based, so each index is the property ordinal plus one; a
            // null Id stays NULL and SQLite assigns the next id on insert.
            stmt.bindLong(1, Id);
        }
 
        String PlaylistUid = entity.getPlaylistUid();
        if (PlaylistUid != null) {
            stmt.bindString(2, PlaylistUid);
        }
 
        String PlaylistEn = entity.getPlaylistEn();
        if (PlaylistEn != null) {
            stmt.bindString(3, PlaylistEn);
        }
 
        String PlaylistAr = entity.getPlaylistAr();
        if (PlaylistAr != null) {
            stmt.bindString(4, PlaylistAr);
        }
 
        String TotalDuration = entity.getTotalDuration();
        if (TotalDuration != null) {
            stmt.bindString(5, TotalDuration);
        }
 
        String SquareImage = entity.getSquareImage();
        if (SquareImage != null) {
            stmt.bindString(6, SquareImage);
        }
 
        Integer IsSystem = entity.getIsSystem();
        if (IsSystem != null) {
            // bindLong widens the Integer value; null Integer fields are left unbound and stored
            // as NULL.
            stmt.bindLong(7, IsSystem);
        }
 
        Integer IsUpdated = entity.getIsUpdated();
        if (IsUpdated != null) {
            stmt.bindLong(8, IsUpdated);
        }
 
        Integer Is_Deleted = entity.getIs_Deleted();
        if (Is_Deleted != null) {
            stmt.bindLong(9, Is_Deleted);
        }
 
        Integer UserListen = entity.getUserListen();
        if (UserListen != null) {
            stmt.bindLong(10, UserListen);
        }
 
        Integer SystemListen = entity.getSystemListen();
        if (SystemListen != null) {
            stmt.bindLong(11, SystemListen);
        }
 
        Integer IsFavorite = entity.getIsFavorite();
        if (IsFavorite != null) {
            stmt.bindLong(12, IsFavorite);
        }
 
        Integer Follow = entity.getFollow();
        if (Follow != null) {
            stmt.bindLong(13, Follow);
        }
 
        Integer Rating = entity.getRating();
        if (Rating != null) {
            // Index 14 is the last parameter and must match the fourteenth column listed in
            // createTable.
            stmt.bindLong(14, Rating);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor; a NULL ID yields a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public table_Playlists readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 Id is read
        // from column 3 and Rating from column 16; each isNull check keeps a NULL column as a null
        // field instead of reading it as a number.
        table_Playlists entity = new table_Playlists( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PlaylistUid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PlaylistEn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PlaylistAr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TotalDuration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SquareImage
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // IsSystem
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // IsUpdated
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Is_Deleted
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // UserListen
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // SystemListen
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsFavorite
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Follow
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // Rating
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_Playlists entity, int offset) {
        // Overwrites every field of an existing object from the cursor, so fields that the row
        // holds as NULL become null rather than keeping their old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlaylistUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlaylistEn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlaylistAr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotalDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSquareImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSystem(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsUpdated(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIs_Deleted(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUserListen(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSystemListen(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsFavorite(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFollow(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setRating(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(table_Playlists entity, long rowId) {
        // Stores the rowId SQLite reported for the insert, which for this INTEGER PRIMARY KEY
        // column is the ID value, so the entity can be found and updated by key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(table_Playlists entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows of this table.
        return true;
    }
    
}
