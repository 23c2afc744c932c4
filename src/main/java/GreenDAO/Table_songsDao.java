/*
 * Maps Table_songs objects to rows of the SQLite table TABLE_SONGS for greenDAO's AbstractDao,
 * which runs the insert, update, load and query statements and calls the hooks here. Writing goes
 * from the entity getters to bindValues, which binds each non-null field at index ordinal + 1.
 * Reading goes from a cursor to readEntity, which takes column offset + ordinal for each field,
 * while readKey and getKey supply the SongId key. After an insert, updateKeyAfterInsert stores the
 * new row id on the entity. The column order in createTable, the Property ordinals, the bind
 * indices and the cursor positions form one shared layout that must change together.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class Table_songsDao extends AbstractDao<Table_songs, Long> {

    /**
     * The same name appears literally in createTable and dropTable, so a rename has to change all
     * three strings.
     */
    public static final String TABLENAME = "TABLE_SONGS";

    /**
     * Properties of entity Table_songs. Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name. SongId alone is flagged as the key, and the ordinal is the position
         * readEntity reads at offset + ordinal.
         */
        public final static Property SongId = new Property(0, Long.class, "SongId", true, "SONG_ID");
        public final static Property SongNameEn = new Property(1, String.class, "SongNameEn", false, "SONG_NAME_EN");
        public final static Property SongNameAr = new Property(2, String.class, "SongNameAr", false, "SONG_NAME_AR");
        public final static Property SongDuration = new Property(3, String.class, "SongDuration", false, "SONG_DURATION");
        public final static Property SongSize = new Property(4, Integer.class, "SongSize", false, "SONG_SIZE");
        public final static Property SongPath = new Property(5, String.class, "SongPath", false, "SONG_PATH");
        public final static Property SongRingPath = new Property(6, String.class, "SongRingPath", false, "SONG_RING_PATH");
        public final static Property SongAlbumId = new Property(7, Integer.class, "SongAlbumId", false, "SONG_ALBUM_ID");
        public final static Property IsDownloaded = new Property(8, Integer.class, "isDownloaded", false, "IS_DOWNLOADED");
        public final static Property IsFav = new Property(9, Integer.class, "isFav", false, "IS_FAV");
        public final static Property Rating = new Property(10, Integer.class, "Rating", false, "RATING");
        public final static Property UserListen = new Property(11, Integer.class, "UserListen", false, "USER_LISTEN");
        public final static Property SystemListen = new Property(12, Integer.class, "SystemListen", false, "SYSTEM_LISTEN");
        public final static Property Likes = new Property(13, Integer.class, "Likes", false, "LIKES");
        public final static Property IsUpdated = new Property(14, Integer.class, "isUpdated", false, "IS_UPDATED");
        public final static Property UploadedBy = new Property(15, String.class, "UploadedBy", false, "UPLOADED_BY");
        public final static Property IsPublished = new Property(16, Integer.class, "IsPublished", false, "IS_PUBLISHED");
        public final static Property IsVideo = new Property(17, String.class, "IsVideo", false, "IS_VIDEO");
    }

    ;


    /**
     * Takes only the table configuration; the other constructor also hands the owning DaoSession
     * to AbstractDao.
     */
    public Table_songsDao(DaoConfig config) {
        super(config);
    }

    public Table_songsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'TABLE_SONGS'
        // (...). Calling it on a database that already has the table then does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SONG_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases SQLite's rowid.
        // Inserting with it unbound lets SQLite choose the next id, and the id of a deleted
        // highest row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_SONGS' (" + //
                "'SONG_ID' INTEGER PRIMARY KEY ," + // 0: SongId
                "'SONG_NAME_EN' TEXT," + // 1: SongNameEn
                "'SONG_NAME_AR' TEXT," + // 2: SongNameAr
                "'SONG_DURATION' TEXT," + // 3: SongDuration
                "'SONG_SIZE' INTEGER," + // 4: SongSize
                "'SONG_PATH' TEXT," + // 5: SongPath
                "'SONG_RING_PATH' TEXT," + // 6: SongRingPath
                "'SONG_ALBUM_ID' INTEGER," + // 7: SongAlbumId
                "'IS_DOWNLOADED' INTEGER," + // 8: isDownloaded
                "'IS_FAV' INTEGER," + // 9: isFav
                "'RATING' INTEGER," + // 10: Rating
                "'USER_LISTEN' INTEGER," + // 11: UserListen
                "'SYSTEM_LISTEN' INTEGER," + // 12: SystemListen
                "'LIKES' INTEGER," + // 13: Likes
                "'IS_UPDATED' INTEGER," + // 14: isUpdated
                "'UPLOADED_BY' TEXT," + // 15: UploadedBy
                "'IS_PUBLISHED' INTEGER," + // 16: IsPublished
                "'IS_VIDEO' TEXT);"); // 17: IsVideo
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQL error; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_SONGS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Table_songs entity) {
        // Resets every parameter to NULL first. A field that is null on this entity, and so
        // skipped below, then goes in as NULL instead of keeping the value bound for a previous
        // entity on the same compiled statement.
        stmt.clearBindings();

        Long SongId = entity.getSongId();
        if (SongId != null) {
            // SQLite parameter indices start at 1, so each field binds at its Property ordinal
            // plus one: SongId, ordinal 0, binds at 1, and IsVideo, ordinal 17, binds at 18.
            stmt.bindLong(1, SongId);
        }

        String SongNameEn = entity.getSongNameEn();
        if (SongNameEn != null) {
            stmt.bindString(2, SongNameEn);
        }

        String SongNameAr = entity.getSongNameAr();
        if (SongNameAr != null) {
            stmt.bindString(3, SongNameAr);
        }

        String SongDuration = entity.getSongDuration();
        if (SongDuration != null) {
            stmt.bindString(4, SongDuration);
        }

        Integer SongSize = entity.getSongSize();
        if (SongSize != null) {
            // The Integer is widened to long for bindLong and stored in the INTEGER column
            // unchanged.
            stmt.bindLong(5, SongSize);
        }

        String SongPath = entity.getSongPath();
        if (SongPath != null) {
            stmt.bindString(6, SongPath);
        }

        String SongRingPath = entity.getSongRingPath();
        if (SongRingPath != null) {
            stmt.bindString(7, SongRingPath);
        }

        Integer SongAlbumId = entity.getSongAlbumId();
        if (SongAlbumId != null) {
            stmt.bindLong(8, SongAlbumId);
        }

        Integer isDownloaded = entity.getIsDownloaded();
        if (isDownloaded != null) {
            stmt.bindLong(9, isDownloaded);
        }

        Integer isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindLong(10, isFav);
        }

        Integer Rating = entity.getRating();
        if (Rating != null) {
            stmt.bindLong(11, Rating);
        }

        Integer UserListen = entity.getUserListen();
        if (UserListen != null) {
            stmt.bindLong(12, UserListen);
        }

        Integer SystemListen = entity.getSystemListen();
        if (SystemListen != null) {
            stmt.bindLong(13, SystemListen);
        }

        Integer Likes = entity.getLikes();
        if (Likes != null) {
            stmt.bindLong(14, Likes);
        }

        Integer isUpdated = entity.getIsUpdated();
        if (isUpdated != null) {
            stmt.bindLong(15, isUpdated);
        }

        String UploadedBy = entity.getUploadedBy();
        if (UploadedBy != null) {
            stmt.bindString(16, UploadedBy);
        }

        Integer IsPublished = entity.getIsPublished();
        if (IsPublished != null) {
            stmt.bindLong(17, IsPublished);
        }

        String IsVideo = entity.getIsVideo();
        if (IsVideo != null) {
            stmt.bindString(18, IsVideo);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. isNull is checked first so a NULL SONG_ID yields null rather
        // than the number getLong gives for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Table_songs readEntity(Cursor cursor, int offset) {
        // Columns are taken by position, not by name: the field with ordinal n sits at offset + n.
        // With offset 3, SongNameEn is read from column 4 and IsVideo from column 20. Each column
        // goes through the same isNull test so SQL NULL becomes Java null, and the values are
        // passed in the order of the Table_songs full constructor.
        Table_songs entity = new Table_songs( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // SongId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SongNameEn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // SongNameAr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // SongDuration
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // SongSize
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SongPath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SongRingPath
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SongAlbumId
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isDownloaded
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isFav
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Rating
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // UserListen
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // SystemListen
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // Likes
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // isUpdated
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // UploadedBy
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // IsPublished
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // IsVideo
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Table_songs entity, int offset) {
        // Uses the same positional layout as the other readEntity, but overwrites every field of
        // an existing instance. Fields whose column is NULL are set back to null.
        entity.setSongId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSongNameEn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSongNameAr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSongDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSongSize(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSongPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSongRingPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSongAlbumId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsDownloaded(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsFav(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setRating(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setUserListen(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSystemListen(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setLikes(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsUpdated(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUploadedBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsPublished(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsVideo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Table_songs entity, long rowId) {
        // rowId is the rowid SQLite returned for the insert. Because SONG_ID aliases the rowid, it
        // is also the key, so an entity inserted with a null SongId now carries its id.
        entity.setSongId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Table_songs entity) {
        // A null entity gives a null key instead of a NullPointerException; an entity whose SongId
        // was never set also returns null.
        if(entity != null) {
            return entity.getSongId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells AbstractDao that instances of this entity may be changed in place, as the
        // three-argument readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
