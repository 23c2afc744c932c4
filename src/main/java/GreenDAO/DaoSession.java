/*
 * Builds one database session that owns a DAO for each of the 23 tables, each DAO backed by its
 * own copy of a shared DaoConfig. The constructor clones each config from the map it is given,
 * attaches an identity scope of the requested type, builds the DAO on that clone with this session
 * as owner, and registers the DAO under its entity class so the base session can route
 * entity-typed calls to it. clear() later empties those per-config identity scopes. The getters
 * hand out the same DAO instances for the whole life of the session, so all callers share each
 * table's cache.
 */
package GreenDAO;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per table; the DAO built from it and clear() both use this same object, so
     * the identity scope that clear() empties is the one the DAO fills while loading and
     * inserting.
     */
    private final DaoConfig table_songsDaoConfig;
    private final DaoConfig table_albumsDaoConfig;
    private final DaoConfig table_artistDaoConfig;
    private final DaoConfig table_PlaylistsDaoConfig;
    private final DaoConfig table_PlaylistsTracksDaoConfig;
    private final DaoConfig table_calltonesDaoConfig;
    private final DaoConfig table_gallaryDaoConfig;
    private final DaoConfig table_gallaryImagesDaoConfig;
    private final DaoConfig table_aboutDaoConfig;
    private final DaoConfig table_ChatGroupDaoConfig;
    private final DaoConfig table_ChatMessageDaoConfig;
    private final DaoConfig table_tracks_of_catogryDaoConfig;
    private final DaoConfig table_feedsDaoConfig;
    private final DaoConfig table_feed_imagesDaoConfig;
    private final DaoConfig table_feeds_CategoriesDaoConfig;
    private final DaoConfig table_feeds_ArtistDaoConfig;
    private final DaoConfig table_tracks_of_artistDaoConfig;
    private final DaoConfig table_album_catogryDaoConfig;
    private final DaoConfig table_album_artistDaoConfig;
    private final DaoConfig table_artist_catogryDaoConfig;
    private final DaoConfig table_playlist_catogryDaoConfig;
    private final DaoConfig table_gallary_catogryDaoConfig;
    private final DaoConfig table_gallary_artistDaoConfig;

    /**
     * Each DAO is created once in the constructor and never replaced, so every getter call returns
     * the same instance and all callers share its identity scope.
     */
    private final Table_songsDao table_songsDao;
    private final table_albumsDao table_albumsDao;
    private final table_artistDao table_artistDao;
    private final table_PlaylistsDao table_PlaylistsDao;
    private final table_PlaylistsTracksDao table_PlaylistsTracksDao;
    private final table_calltonesDao table_calltonesDao;
    private final table_gallaryDao table_gallaryDao;
    private final table_gallaryImagesDao table_gallaryImagesDao;
    private final table_aboutDao table_aboutDao;
    private final table_ChatGroupDao table_ChatGroupDao;
    private final table_ChatMessageDao table_ChatMessageDao;
    private final table_tracks_of_catogryDao table_tracks_of_catogryDao;
    private final Table_feedsDao table_feedsDao;
    private final Table_feed_imagesDao table_feed_imagesDao;
    private final Table_feeds_CategoriesDao table_feeds_CategoriesDao;
    private final Table_feeds_ArtistDao table_feeds_ArtistDao;
    private final table_tracks_of_artistDao table_tracks_of_artistDao;
    private final table_album_catogryDao table_album_catogryDao;
    private final table_album_artistDao table_album_artistDao;
    private final table_artist_catogryDao table_artist_catogryDao;
    private final table_playlist_catogryDao table_playlist_catogryDao;
    private final table_gallary_catogryDao table_gallary_catogryDao;
    private final table_gallary_artistDao table_gallary_artistDao;

    /**
     * Requires daoConfigMap to hold an entry for every DAO class used below: a missing entry makes
     * get return null, and the clone that follows throws NullPointerException before the session
     * is usable. The single type argument applies to all 23 tables alike, so with
     * IdentityScopeType.Session every clone gets its own session-wide cache and no table can be
     * given a different kind.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database handle; it is set up first because the DAOs below are
        // handed this session while the constructor is still running.
        super(db);

        // Cloning gives this session a private config, so the identity scope attached next belongs
        // to this session alone, and two sessions built from the same map do not share cached
        // entities.
        table_songsDaoConfig = daoConfigMap.get(Table_songsDao.class).clone();
        // Attaches an identity scope of the requested kind; with a caching kind, loading the same
        // row twice in this session yields the same object.
        table_songsDaoConfig.initIdentityScope(type);

        table_albumsDaoConfig = daoConfigMap.get(table_albumsDao.class).clone();
        table_albumsDaoConfig.initIdentityScope(type);

        table_artistDaoConfig = daoConfigMap.get(table_artistDao.class).clone();
        table_artistDaoConfig.initIdentityScope(type);

        table_PlaylistsDaoConfig = daoConfigMap.get(table_PlaylistsDao.class).clone();
        table_PlaylistsDaoConfig.initIdentityScope(type);

        table_PlaylistsTracksDaoConfig = daoConfigMap.get(table_PlaylistsTracksDao.class).clone();
        table_PlaylistsTracksDaoConfig.initIdentityScope(type);

        table_calltonesDaoConfig = daoConfigMap.get(table_calltonesDao.class).clone();
        table_calltonesDaoConfig.initIdentityScope(type);

        table_gallaryDaoConfig = daoConfigMap.get(table_gallaryDao.class).clone();
        table_gallaryDaoConfig.initIdentityScope(type);

        table_gallaryImagesDaoConfig = daoConfigMap.get(table_gallaryImagesDao.class).clone();
        table_gallaryImagesDaoConfig.initIdentityScope(type);

        table_aboutDaoConfig = daoConfigMap.get(table_aboutDao.class).clone();
        table_aboutDaoConfig.initIdentityScope(type);

        table_ChatGroupDaoConfig = daoConfigMap.get(table_ChatGroupDao.class).clone();
        table_ChatGroupDaoConfig.initIdentityScope(type);

        table_ChatMessageDaoConfig = daoConfigMap.get(table_ChatMessageDao.class).clone();
        table_ChatMessageDaoConfig.initIdentityScope(type);

        table_tracks_of_catogryDaoConfig = daoConfigMap.get(table_tracks_of_catogryDao.class).clone();
        table_tracks_of_catogryDaoConfig.initIdentityScope(type);

        table_feedsDaoConfig = daoConfigMap.get(Table_feedsDao.class).clone();
        table_feedsDaoConfig.initIdentityScope(type);

        table_feed_imagesDaoConfig = daoConfigMap.get(Table_feed_imagesDao.class).clone();
        table_feed_imagesDaoConfig.initIdentityScope(type);

        table_feeds_CategoriesDaoConfig = daoConfigMap.get(Table_feeds_CategoriesDao.class).clone();
        table_feeds_CategoriesDaoConfig.initIdentityScope(type);

        table_feeds_ArtistDaoConfig = daoConfigMap.get(Table_feeds_ArtistDao.class).clone();
        table_feeds_ArtistDaoConfig.initIdentityScope(type);

        table_tracks_of_artistDaoConfig = daoConfigMap.get(table_tracks_of_artistDao.class).clone();
        table_tracks_of_artistDaoConfig.initIdentityScope(type);

        table_album_catogryDaoConfig = daoConfigMap.get(table_album_catogryDao.class).clone();
        table_album_catogryDaoConfig.initIdentityScope(type);

        table_album_artistDaoConfig = daoConfigMap.get(table_album_artistDao.class).clone();
        table_album_artistDaoConfig.initIdentityScope(type);

        table_artist_catogryDaoConfig = daoConfigMap.get(table_artist_catogryDao.class).clone();
        table_artist_catogryDaoConfig.initIdentityScope(type);

        table_playlist_catogryDaoConfig = daoConfigMap.get(table_playlist_catogryDao.class).clone();
        table_playlist_catogryDaoConfig.initIdentityScope(type);

        table_gallary_catogryDaoConfig = daoConfigMap.get(table_gallary_catogryDao.class).clone();
        table_gallary_catogryDaoConfig.initIdentityScope(type);

        table_gallary_artistDaoConfig = daoConfigMap.get(table_gallary_artistDao.class).clone();
        table_gallary_artistDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, so each DAO receives a
        // config that already carries the cache that clear() later empties; moving a DAO above its
        // config's initIdentityScope call would break that link.
        table_songsDao = new Table_songsDao(table_songsDaoConfig, this);
        table_albumsDao = new table_albumsDao(table_albumsDaoConfig, this);
        table_artistDao = new table_artistDao(table_artistDaoConfig, this);
        table_PlaylistsDao = new table_PlaylistsDao(table_PlaylistsDaoConfig, this);
        table_PlaylistsTracksDao = new table_PlaylistsTracksDao(table_PlaylistsTracksDaoConfig, this);
        table_calltonesDao = new table_calltonesDao(table_calltonesDaoConfig, this);
        table_gallaryDao = new table_gallaryDao(table_gallaryDaoConfig, this);
        table_gallaryImagesDao = new table_gallaryImagesDao(table_gallaryImagesDaoConfig, this);
        table_aboutDao = new table_aboutDao(table_aboutDaoConfig, this);
        table_ChatGroupDao = new table_ChatGroupDao(table_ChatGroupDaoConfig, this);
        table_ChatMessageDao = new table_ChatMessageDao(table_ChatMessageDaoConfig, this);
        table_tracks_of_catogryDao = new table_tracks_of_catogryDao(table_tracks_of_catogryDaoConfig, this);
        table_feedsDao = new Table_feedsDao(table_feedsDaoConfig, this);
        table_feed_imagesDao = new Table_feed_imagesDao(table_feed_imagesDaoConfig, this);
        table_feeds_CategoriesDao = new Table_feeds_CategoriesDao(table_feeds_CategoriesDaoConfig, this);
        table_feeds_ArtistDao = new Table_feeds_ArtistDao(table_feeds_ArtistDaoConfig, this);
        table_tracks_of_artistDao = new table_tracks_of_artistDao(table_tracks_of_artistDaoConfig, this);
        table_album_catogryDao = new table_album_catogryDao(table_album_catogryDaoConfig, this);
        table_album_artistDao = new table_album_artistDao(table_album_artistDaoConfig, this);
        table_artist_catogryDao = new table_artist_catogryDao(table_artist_catogryDaoConfig, this);
        table_playlist_catogryDao = new table_playlist_catogryDao(table_playlist_catogryDaoConfig, this);
        table_gallary_catogryDao = new table_gallary_catogryDao(table_gallary_catogryDaoConfig, this);
        table_gallary_artistDao = new table_gallary_artistDao(table_gallary_artistDaoConfig, this);

        // Registration keys each DAO by its entity class, so the base session's entity-based calls
        // such as insert or load find the right DAO from the object's class; an object whose class
        // is not registered here has no DAO to route to and the call fails.
        registerDao(Table_songs.class, table_songsDao);
        registerDao(table_albums.class, table_albumsDao);
        registerDao(table_artist.class, table_artistDao);
        registerDao(table_Playlists.class, table_PlaylistsDao);
        registerDao(table_PlaylistsTracks.class, table_PlaylistsTracksDao);
        registerDao(table_calltones.class, table_calltonesDao);
        registerDao(table_gallary.class, table_gallaryDao);
        registerDao(table_gallaryImages.class, table_gallaryImagesDao);
        registerDao(table_about.class, table_aboutDao);
        registerDao(table_ChatGroup.class, table_ChatGroupDao);
        registerDao(table_ChatMessage.class, table_ChatMessageDao);
        registerDao(table_tracks_of_catogry.class, table_tracks_of_catogryDao);
        // Registration must use the exact class the entity objects have; the feed entities use the
        // capitalised Table_ spelling, unlike most other entity classes here.
        registerDao(Table_feeds.class, table_feedsDao);
        registerDao(Table_feed_images.class, table_feed_imagesDao);
        registerDao(Table_feeds_Categories.class, table_feeds_CategoriesDao);
        registerDao(Table_feeds_Artist.class, table_feeds_ArtistDao);
        registerDao(table_tracks_of_artist.class, table_tracks_of_artistDao);
        registerDao(table_album_catogry.class, table_album_catogryDao);
        registerDao(table_album_artist.class, table_album_artistDao);
        registerDao(table_artist_catogry.class, table_artist_catogryDao);
        registerDao(table_playlist_catogry.class, table_playlist_catogryDao);
        registerDao(table_gallary_catogry.class, table_gallary_catogryDao);
        registerDao(table_gallary_artist.class, table_gallary_artistDao);
    }

    /**
     * Empties the cached entities in every table's identity scope, so later loads build fresh
     * objects from the database instead of returning earlier instances. Rows in the database are
     * not touched, and objects already handed out keep their field values but are no longer
     * tracked by the session.
     */
    public void clear() {
        table_songsDaoConfig.getIdentityScope().clear();
        table_albumsDaoConfig.getIdentityScope().clear();
        table_artistDaoConfig.getIdentityScope().clear();
        table_PlaylistsDaoConfig.getIdentityScope().clear();
        table_PlaylistsTracksDaoConfig.getIdentityScope().clear();
        table_calltonesDaoConfig.getIdentityScope().clear();
        table_gallaryDaoConfig.getIdentityScope().clear();
        table_gallaryImagesDaoConfig.getIdentityScope().clear();
        table_aboutDaoConfig.getIdentityScope().clear();
        table_ChatGroupDaoConfig.getIdentityScope().clear();
        table_ChatMessageDaoConfig.getIdentityScope().clear();
        table_tracks_of_catogryDaoConfig.getIdentityScope().clear();
        table_feedsDaoConfig.getIdentityScope().clear();
        table_feed_imagesDaoConfig.getIdentityScope().clear();
        table_feeds_CategoriesDaoConfig.getIdentityScope().clear();
        table_feeds_ArtistDaoConfig.getIdentityScope().clear();
        table_tracks_of_artistDaoConfig.getIdentityScope().clear();
        table_album_catogryDaoConfig.getIdentityScope().clear();
        table_album_artistDaoConfig.getIdentityScope().clear();
        table_artist_catogryDaoConfig.getIdentityScope().clear();
        table_playlist_catogryDaoConfig.getIdentityScope().clear();
        table_gallary_catogryDaoConfig.getIdentityScope().clear();
        table_gallary_artistDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the DAO fields set in the constructor; none of them creates a DAO or
     * checks the session state.
     */
    public Table_songsDao getTable_songsDao() {
        return table_songsDao;
    }

    public table_albumsDao getTable_albumsDao() {
        return table_albumsDao;
    }

    public table_artistDao getTable_artistDao() {
        return table_artistDao;
    }

    public table_PlaylistsDao getTable_PlaylistsDao() {
        return table_PlaylistsDao;
    }

    public table_PlaylistsTracksDao getTable_PlaylistsTracksDao() {
        return table_PlaylistsTracksDao;
    }

    public table_calltonesDao getTable_calltonesDao() {
        return table_calltonesDao;
    }

    public table_gallaryDao getTable_gallaryDao() {
        return table_gallaryDao;
    }

    public table_gallaryImagesDao getTable_gallaryImagesDao() {
        return table_gallaryImagesDao;
    }

    public table_aboutDao getTable_aboutDao() {
        return table_aboutDao;
    }

    public table_ChatGroupDao getTable_ChatGroupDao() {
        return table_ChatGroupDao;
    }

    public table_ChatMessageDao getTable_ChatMessageDao() {
        return table_ChatMessageDao;
    }

    public table_tracks_of_catogryDao getTable_tracks_of_catogryDao() {
        return table_tracks_of_catogryDao;
    }

    public Table_feedsDao getTable_feedsDao() {
        return table_feedsDao;
    }

    public Table_feed_imagesDao getTable_feed_imagesDao() {
        return table_feed_imagesDao;
    }

    public Table_feeds_CategoriesDao getTable_feeds_CategoriesDao() {
        return table_feeds_CategoriesDao;
    }

    public Table_feeds_ArtistDao getTable_feeds_ArtistDao() {
        return table_feeds_ArtistDao;
    }

    public table_tracks_of_artistDao getTable_tracks_of_artistDao() {
        return table_tracks_of_artistDao;
    }

    public table_album_catogryDao getTable_album_catogryDao() {
        return table_album_catogryDao;
    }

    public table_album_artistDao getTable_album_artistDao() {
        return table_album_artistDao;
    }

    public table_artist_catogryDao getTable_artist_catogryDao() {
        return table_artist_catogryDao;
    }

    public table_playlist_catogryDao getTable_playlist_catogryDao() {
        return table_playlist_catogryDao;
    }

    public table_gallary_catogryDao getTable_gallary_catogryDao() {
        return table_gallary_catogryDao;
    }

    /**
     * Last accessor; each table has exactly one getter here, matching its field and its
     * registration above.
     */
    public table_gallary_artistDao getTable_gallary_artistDao() {
        return table_gallary_artistDao;
    }

}
