/*
 * Entry point to the app's greenDAO SQLite schema. It creates or drops each of the 23 tables
 * through each generated DAO's static createTable or dropTable, and registers the same 23 DAO
 * classes so sessions can be opened on a database. OpenHelper builds all tables when the database
 * is first created. DevOpenHelper, on a version change, drops every table and builds it again, so
 * stored rows are lost. Each newSession call builds a DaoSession from the registered DAO configs
 * with the chosen identity scope.
 */
package GreenDAO;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version. When it is higher than the version
     * stored in an existing file, onUpgrade runs, so raising it after a table change is what
     * starts an upgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Adding a table means adding it here, in dropAllTables and in the constructor. When
     * ifNotExists is true, tables that already exist are left as they are. onCreate passes false
     * because the database is new.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        Table_songsDao.createTable(db, ifNotExists);
        table_albumsDao.createTable(db, ifNotExists);
        table_artistDao.createTable(db, ifNotExists);
        table_PlaylistsDao.createTable(db, ifNotExists);
        table_PlaylistsTracksDao.createTable(db, ifNotExists);
        table_calltonesDao.createTable(db, ifNotExists);
        table_gallaryDao.createTable(db, ifNotExists);
        table_gallaryImagesDao.createTable(db, ifNotExists);
        table_aboutDao.createTable(db, ifNotExists);
        table_ChatGroupDao.createTable(db, ifNotExists);
        table_ChatMessageDao.createTable(db, ifNotExists);
        table_tracks_of_catogryDao.createTable(db, ifNotExists);
        Table_feedsDao.createTable(db, ifNotExists);
        Table_feed_imagesDao.createTable(db, ifNotExists);
        Table_feeds_CategoriesDao.createTable(db, ifNotExists);
        Table_feeds_ArtistDao.createTable(db, ifNotExists);
        table_tracks_of_artistDao.createTable(db, ifNotExists);
        table_album_catogryDao.createTable(db, ifNotExists);
        table_album_artistDao.createTable(db, ifNotExists);
        table_artist_catogryDao.createTable(db, ifNotExists);
        table_playlist_catogryDao.createTable(db,ifNotExists);
        table_gallary_catogryDao.createTable(db,ifNotExists);
        table_gallary_artistDao.createTable(db,ifNotExists);
    }

    /**
     * onUpgrade passes true, so a table missing from the file is skipped instead of raising an
     * error.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        Table_songsDao.dropTable(db, ifExists);
        table_albumsDao.dropTable(db, ifExists);
        table_artistDao.dropTable(db, ifExists);
        table_PlaylistsDao.dropTable(db, ifExists);
        table_PlaylistsTracksDao.dropTable(db, ifExists);
        table_calltonesDao.dropTable(db, ifExists);
        table_gallaryDao.dropTable(db, ifExists);
        table_gallaryImagesDao.dropTable(db, ifExists);
        table_aboutDao.dropTable(db, ifExists);
        table_ChatGroupDao.dropTable(db, ifExists);
        table_ChatMessageDao.dropTable(db, ifExists);
        table_tracks_of_catogryDao.dropTable(db, ifExists);
        Table_feedsDao.dropTable(db, ifExists);
        Table_feed_imagesDao.dropTable(db, ifExists);
        Table_feeds_CategoriesDao.dropTable(db, ifExists);
        Table_feeds_ArtistDao.dropTable(db, ifExists);
        table_tracks_of_artistDao.dropTable(db, ifExists);
        table_album_catogryDao.dropTable(db, ifExists);
        table_album_artistDao.dropTable(db, ifExists);
        table_artist_catogryDao.dropTable(db,ifExists);
        table_playlist_catogryDao.dropTable(db,ifExists);
        table_gallary_catogryDao.dropTable(db,ifExists);
        table_gallary_artistDao.dropTable(db,ifExists);
    }

    /**
     * Abstract because onUpgrade, which SQLiteOpenHelper requires, is left to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Fixes the version at SCHEMA_VERSION, so callers supply only the name and cursor
            // factory.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when the database file is created, not on each
            // open.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * registerDaoClass puts a config for each DAO class into daoConfigMap, which both newSession
     * overloads hand to each DaoSession they build.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(Table_songsDao.class);
        registerDaoClass(table_albumsDao.class);
        registerDaoClass(table_artistDao.class);
        registerDaoClass(table_PlaylistsDao.class);
        registerDaoClass(table_PlaylistsTracksDao.class);
        registerDaoClass(table_calltonesDao.class);
        registerDaoClass(table_gallaryDao.class);
        registerDaoClass(table_gallaryImagesDao.class);
        registerDaoClass(table_aboutDao.class);
        registerDaoClass(table_ChatGroupDao.class);
        registerDaoClass(table_ChatMessageDao.class);
        registerDaoClass(table_tracks_of_catogryDao.class);
        registerDaoClass(Table_feedsDao.class);
        registerDaoClass(Table_feed_imagesDao.class);
        registerDaoClass(Table_feeds_CategoriesDao.class);
        registerDaoClass(Table_feeds_ArtistDao.class);
        registerDaoClass(table_tracks_of_artistDao.class);
        registerDaoClass(table_album_catogryDao.class);
        registerDaoClass(table_album_artistDao.class);
        registerDaoClass(table_artist_catogryDao.class);
        registerDaoClass(table_playlist_catogryDao.class);
        registerDaoClass(table_gallary_catogryDao.class);
        registerDaoClass(table_gallary_artistDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key inside that session, so repeated loads of
        // one row return the same object; the overload below lets callers choose another scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
