/*
 * Converts table_artist objects to and from rows of the five-column TABLE_ARTIST table through
 * greenDAO's AbstractDao. createTable and dropTable issue the schema SQL, bindValues fills a
 * prepared statement from an entity, and the readEntity overloads fill an entity from a cursor.
 * The position of each column must agree across Properties, the CREATE TABLE text, the bind
 * indices and the cursor offsets. With a Void key there is no primary key, so the key methods
 * return null and duplicate rows are allowed.
 */
package GreenDAO;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "TABLE_ARTIST".
*/
public class table_artistDao extends AbstractDao<table_artist, Void> {

    public static final String TABLENAME = "TABLE_ARTIST";

    /**
     * Properties of entity table_artist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 4 are the cursor offsets used in readEntity. Each ordinal plus one is
         * the 1-based bind index.
         */
        public final static Property ArtistId = new Property(0, Integer.class, "ArtistId", false, "ARTIST_ID");
        public final static Property ArtistNameAr = new Property(1, String.class, "ArtistNameAr", false, "ARTIST_NAME_AR");
        public final static Property Trackcount = new Property(2, String.class, "Trackcount", false, "TRACKCOUNT");
        public final static Property ArtistImage = new Property(3, String.class, "ArtistImage", false, "ARTIST_IMAGE");
        public final static Property Follow = new Property(4, Integer.class, "Follow", false, "FOLLOW");
    }


    public table_artistDao(DaoConfig config) {
        super(config);
    }
    
    public table_artistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Trackcount is declared TEXT to match its String field.
        db.execSQL("CREATE TABLE " + constraint + "'TABLE_ARTIST' (" +
                "'ARTIST_ID' INTEGER," + // 0: ArtistId
                "'ARTIST_NAME_AR' TEXT," + // 1: ArtistNameAr
                "'TRACKCOUNT' TEXT," + // 2: Trackcount
                "'ARTIST_IMAGE' TEXT," + // 3: ArtistImage
                "'FOLLOW' INTEGER);"); // 4: Follow
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TABLE_ARTIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, table_artist entity) {
        // Without clearing, a null field, which skips its bind, would take the value of the
        // previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Integer ArtistId = entity.getArtistId();
        if (ArtistId != null) {
            stmt.bindLong(1, ArtistId);
        }
 
        String ArtistNameAr = entity.getArtistNameAr();
        if (ArtistNameAr != null) {
            stmt.bindString(2, ArtistNameAr);
        }
 
        String Trackcount = entity.getTrackcount();
        if (Trackcount != null) {
            // Trackcount is bound as a string, so the column stores text even when the value looks
            // numeric.
            stmt.bindString(3, Trackcount);
        }
 
        String ArtistImage = entity.getArtistImage();
        if (ArtistImage != null) {
            stmt.bindString(4, ArtistImage);
        }
 
        Integer Follow = entity.getFollow();
        if (Follow != null) {
            // Follow is the last column and binds at index 5, its ordinal 4 plus one.
            stmt.bindLong(5, Follow);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public table_artist readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset, which is 0 for a plain SELECT of this
        // table. isNull turns a NULL column into a null field, since getInt on its own returns a
        // primitive.
        table_artist entity = new table_artist(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // ArtistId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ArtistNameAr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Trackcount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ArtistImage
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // Follow
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, table_artist entity, int offset) {
        // Refills an existing object, replacing every field, including with null where the column
        // is NULL.
        entity.setArtistId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setArtistNameAr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrackcount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtistImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFollow(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(table_artist entity, long rowId) {
        // Nothing is written back after insert because the entity has no key field for the rowId.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(table_artist entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
