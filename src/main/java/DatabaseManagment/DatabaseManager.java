/*
 * Serves the app's reads and writes on songs, albums, artists, playlists, feeds, galleries and
 * chat through greenDAO. Each group starts from a private builder that fixes its sort order. The
 * filtered lists hand that builder to list together with conditions made by in, which tests a
 * column against ids, and via, which tests it against a subquery on a link table. Either helper
 * returns null when it has no ids, and list drops that filter. Single rows come from first. Every
 * query goes through session(), so an instance must have been built with a non-null context before
 * any call.
 */
package DatabaseManagment;

import GreenDAO.Albums;
import GreenDAO.DaoMaster;
import GreenDAO.DaoSession;
import GreenDAO.Table_feed_images;
import GreenDAO.Table_feed_imagesDao;
import GreenDAO.Table_feeds;
import GreenDAO.Table_feedsDao;
import GreenDAO.Table_feeds_ArtistDao;
import GreenDAO.Table_feeds_CategoriesDao;
import GreenDAO.Table_songs;
import GreenDAO.Table_songsDao;
import GreenDAO.Tracks;
import GreenDAO.table_ChatMessage;
import GreenDAO.table_ChatMessageDao;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsDao;
import GreenDAO.table_PlaylistsTracks;
import GreenDAO.table_PlaylistsTracksDao;
import GreenDAO.table_album_artistDao;
import GreenDAO.table_album_catogryDao;
import GreenDAO.table_albums;
import GreenDAO.table_albumsDao;
import GreenDAO.table_artist;
import GreenDAO.table_artistDao;
import GreenDAO.table_artist_catogryDao;
import GreenDAO.table_calltones;
import GreenDAO.table_calltonesDao;
import GreenDAO.table_gallary;
import GreenDAO.table_gallaryDao;
import GreenDAO.table_gallaryImages;
import GreenDAO.table_gallaryImagesDao;
import GreenDAO.table_gallary_catogryDao;
import GreenDAO.table_playlist_catogryDao;
import GreenDAO.table_tracks_of_artistDao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import chat.Message;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's local database. Every instance shares one database and one greenDAO session, opened
 * for the application of the first context handed in; an instance built with a null context uses
 * it too. Lists come back as new ArrayLists. In the filtered lists a null or empty id list is no
 * filter, and the filters that are given must all hold.
 */
public class DatabaseManager {

    /**
     * The file DevOpenHelper opens; all instances use this one file.
     */
    private static final String DATABASE_NAME = "badawi.db";
    /**
     * The context the open database belongs to; open compares it by identity to decide whether to
     * reopen.
     */
    private static Context appContext;
    /**
     * Replaced together with daoSession in open and used directly for raw SQL in ints and
     * dropDatabase.
     */
    private static SQLiteDatabase database;
    private static DaoSession daoSession;

    /**
     * A null context leaves the static state as it is; this instance then works only if an earlier
     * one opened the database.
     */
    public DatabaseManager(Context context) {
        if (context != null) {
            // Prefers the application context, falling back to the given one when it has none.
            open(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
    }

    /**
     * Synchronized, so two threads building managers cannot both open. An Activity and a Service
     * both hand in the same application context object, so the second call finds it equal and does
     * nothing.
     */
    private static synchronized void open(Context context) {
        if (context != appContext) {
            if (database != null) {
                database.close();
            }
            appContext = context;
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises.
            database = new DaoMaster.DevOpenHelper(context, DATABASE_NAME, null).getWritableDatabase();
            daoSession = new DaoMaster(database).newSession();
        }
    }

    /**
     * The shared session, for the catalogue import.
     */
    public static DaoSession session() {
        if (daoSession == null) {
            throw new IllegalStateException("No context has opened the database yet");
        }
        return daoSession;
    }

    /**
     * session() runs first only for its check, so the call throws before touching a null database.
     */
    public void dropDatabase() {
        session();
        // Drops each table if it exists, then recreates them all without IF NOT EXISTS.
        DaoMaster.dropAllTables(database, true);
        DaoMaster.createAllTables(database, false);
        // Clears the session's cached entities so load no longer returns rows from the dropped
        // tables.
        daoSession.clear();
    }

    // ---------------------------------------------------------------- helpers

    private static boolean has(List<?> ids) {
        return ids != null && !ids.isEmpty();
    }

    /**
     * column IN (SELECT value FROM table WHERE filter IN (ids)), the ids passed as parameters; no
     * condition (null) when there are no ids.
     */
    private static WhereCondition via(Property column, String table, Property value, Property filter, List<?> ids) {
        // Returning null lets list skip this filter, rather than build IN () with no placeholders.
        if (!has(ids)) {
            return null;
        }
        // One "?" per id: three ids give "?,?,?", bound in order from ids.toArray().
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < ids.size(); i++) {
            marks.append(",?");
        }
        // "T." is greenDAO's alias for the queried table; the subquery's columns carry no alias,
        // so they resolve against the link table.
        return new WhereCondition.StringCondition("T." + column.columnName + " IN (SELECT " + value.columnName
                + " FROM " + table + " WHERE " + filter.columnName + " IN (" + marks + "))", ids.toArray());
    }

    /**
     * column IN (ids); no condition (null) when there are no ids.
     */
    private static WhereCondition in(Property column, List<?> ids) {
        return has(ids) ? column.in(ids) : null;
    }

    /**
     * The rows that meet every given condition; a null condition is left out.
     */
    private static <T> ArrayList<T> list(QueryBuilder<T> qb, WhereCondition... conditions) {
        // Each where call is ANDed with the ones before it. For example,
        // getFilteredAlbumsList(null, [4], null) adds only the category condition.
        for (WhereCondition c : conditions) {
            if (c != null) {
                qb.where(c);
            }
        }
        return new ArrayList<>(qb.list());
    }

    private static <T> T first(QueryBuilder<T> qb) {
        // limit(1) reads at most one row; an empty result gives null.
        List<T> rows = qb.limit(1).list();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Reads column 0 of each row as an int; the cursor is closed in finally even if reading
     * throws.
     */
    private static List<Integer> ints(String sql) {
        List<Integer> values = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /**
     * The text goes into the pattern as is, so a % or _ inside it also acts as a wildcard.
     */
    private static String like(String query) {
        return "%" + query + "%";
    }

    // ---------------------------------------------------------------- songs

    private static QueryBuilder<Table_songs> songs() {
        // Every song list below shares this ascending SongId order.
        return session().getTable_songsDao().queryBuilder().orderAsc(Table_songsDao.Properties.SongId);
    }

    public ArrayList<Table_songs> getListSongs() {
        return new ArrayList<>(songs().list());
    }

    public Table_songs getRandomSong() {
        // Sorts by RANDOM() and keeps the first row; an empty table gives null.
        return first(session().getTable_songsDao().queryBuilder().orderRaw("RANDOM()"));
    }

    public Tracks getTrackById(int songId) {
        // songId is the primary key; a found row is copied into a Tracks.
        Table_songs song = session().getTable_songsDao().load((long) songId);
        return song == null ? null : new Tracks(song);
    }

    public void UpdateSingleTrack(Table_songs song) {
        session().getTable_songsDao().update(song);
    }

    public boolean check_is_Song_bookmarked(String songId) {
        // count() > 0 is true only when the song exists and IsFav is 1.
        return songs().where(Table_songsDao.Properties.SongId.eq(songId), Table_songsDao.Properties.IsFav.eq(1)).count() > 0;
    }

    public boolean check_is_Song_Downloaded(String songId) {
        return songs().where(Table_songsDao.Properties.SongId.eq(songId), Table_songsDao.Properties.IsDownloaded.eq(1)).count() > 0;
    }

    public ArrayList<Table_songs> getUpdatedList() {
        return new ArrayList<>(songs().where(Table_songsDao.Properties.IsUpdated.eq(1)).list());
    }

    public ArrayList<Table_songs> getVideos() {
        // IsVideo is matched against the text "true", not 1 as the flags above.
        return new ArrayList<>(songs().where(Table_songsDao.Properties.IsVideo.eq("true")).list());
    }

    public ArrayList<Table_songs> getAlbumSongsList(int albumId) {
        return new ArrayList<>(songs().where(Table_songsDao.Properties.SongAlbumId.eq(albumId)).list());
    }

    public int getAlbumSongsCont(int albumId) {
        return (int) songs().where(Table_songsDao.Properties.SongAlbumId.eq(albumId)).count();
    }

    public ArrayList<Table_songs> getArtistSongsList(int artistId) {
        // A one-element list gives a single placeholder in the subquery.
        return new ArrayList<>(songs().where(via(Table_songsDao.Properties.SongId, table_tracks_of_artistDao.TABLENAME,
                table_tracks_of_artistDao.Properties.Trackid, table_tracks_of_artistDao.Properties.Artistid,
                Collections.singletonList(artistId))).list());
    }

    public ArrayList<Integer> getArtistSongsListIds(int artistId) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Table_songs song : getArtistSongsList(artistId)) {
            ids.add(song.getSongId().intValue());
        }
        return ids;
    }

    /**
     * The song's call-tone code for an operator; without one, an entity whose Code is "null".
     */
    public table_calltones getCall_toneSongs(Long songId, String operatorId) {
        // The fallback row is built in memory only and is never inserted.
        table_calltones tone = first(session().getTable_calltonesDao().queryBuilder().where(
                table_calltonesDao.Properties.SongId.eq(songId), table_calltonesDao.Properties.OperatorId.eq(operatorId)));
        if (tone == null) {
            tone = new table_calltones();
            tone.setSongId(songId);
            tone.setCode("null");
        }
        return tone;
    }

    /**
     * Songs by artist ids, album ids, playlist ids (local row ids) and song ids. The second list
     * and the two flags are null and 0 at every call site and filter nothing.
     */
    public List<Table_songs> getFilteredSongsList(List<Integer> artistIds, List<Integer> unused, List<Integer> albumIds,
                                                  List<Integer> playlistIds, List<Integer> songIds, int flag1, int flag2) {
        // All given filters are ANDed. For example, artistIds [5] and songIds [10, 11] return only
        // those of songs 10 and 11 that are linked to artist 5.
        return list(songs(),
                via(Table_songsDao.Properties.SongId, table_tracks_of_artistDao.TABLENAME,
                        table_tracks_of_artistDao.Properties.Trackid, table_tracks_of_artistDao.Properties.Artistid, artistIds),
                in(Table_songsDao.Properties.SongAlbumId, albumIds),
                via(Table_songsDao.Properties.SongId, table_PlaylistsTracksDao.TABLENAME,
                        table_PlaylistsTracksDao.Properties.SongId, table_PlaylistsTracksDao.Properties.PlaylistId, playlistIds),
                in(Table_songsDao.Properties.SongId, songIds));
    }

    public List<Table_songs> searchSongs(String query) {
        // whereOr matches a song when either its Arabic or its English name contains the text.
        return new ArrayList<>(songs().whereOr(Table_songsDao.Properties.SongNameAr.like(like(query)),
                Table_songsDao.Properties.SongNameEn.like(like(query))).list());
    }

    // ---------------------------------------------------------------- albums and artists

    public Albums getAlbumById(int albumId) {
        // Matched on SongAlbumId with first, so at most one album comes back, wrapped in an Albums
        // copy.
        table_albums album = first(session().getTable_albumsDao().queryBuilder().where(table_albumsDao.Properties.SongAlbumId.eq(albumId)));
        return album == null ? null : new Albums(album);
    }

    public List<table_albums> getFilteredAlbumsList(List<Integer> artistIds, List<Integer> catIds, List<Integer> albumIds) {
        // Albums pass through artist links, category links and album ids, all ANDed, in ascending
        // album id order.
        return list(session().getTable_albumsDao().queryBuilder().orderAsc(table_albumsDao.Properties.SongAlbumId),
                via(table_albumsDao.Properties.SongAlbumId, table_album_artistDao.TABLENAME,
                        table_album_artistDao.Properties.AlbumId, table_album_artistDao.Properties.ArtistId, artistIds),
                via(table_albumsDao.Properties.SongAlbumId, table_album_catogryDao.TABLENAME,
                        table_album_catogryDao.Properties.AlbumId, table_album_catogryDao.Properties.CatId, catIds),
                in(table_albumsDao.Properties.SongAlbumId, albumIds));
    }

    public List<table_albums> searchAlbums(String query) {
        return new ArrayList<>(session().getTable_albumsDao().queryBuilder().whereOr(
                table_albumsDao.Properties.AlbumNameAr.like(like(query)), table_albumsDao.Properties.AlbumNameEn.like(like(query))).list());
    }

    private static QueryBuilder<table_artist> artists() {
        // Ascending ArtistId order for every artist list.
        return session().getTable_artistDao().queryBuilder().orderAsc(table_artistDao.Properties.ArtistId);
    }

    public table_artist getArtistById(int artistId) {
        return first(artists().where(table_artistDao.Properties.ArtistId.eq(artistId)));
    }

    public List<table_artist> getListArtists() {
        return new ArrayList<>(artists().list());
    }

    public List<table_artist> getFilteredArtistsList(List<Integer> catIds, List<Integer> artistIds) {
        return list(artists(),
                via(table_artistDao.Properties.ArtistId, table_artist_catogryDao.TABLENAME,
                        table_artist_catogryDao.Properties.ArtistId, table_artist_catogryDao.Properties.CatId, catIds),
                in(table_artistDao.Properties.ArtistId, artistIds));
    }

    public List<table_artist> searchArtists(String query) {
        // Matches the Arabic name only.
        return new ArrayList<>(artists().where(table_artistDao.Properties.ArtistNameAr.like(like(query))).list());
    }

    // ---------------------------------------------------------------- playlists

    private static QueryBuilder<table_Playlists> playlists() {
        // Ordered by the local row Id.
        return session().getTable_PlaylistsDao().queryBuilder().orderAsc(table_PlaylistsDao.Properties.Id);
    }

    public ArrayList<table_Playlists> getListPlaylistsByIsSystem(int isSystem, int isDeleted) {
        // Both flags must equal the given values exactly.
        return new ArrayList<>(playlists().where(table_PlaylistsDao.Properties.IsSystem.eq(isSystem),
                table_PlaylistsDao.Properties.Is_Deleted.eq(isDeleted)).list());
    }

    /**
     * Inserts the playlist as a new row, whatever Id it carried, and returns the new local id.
     * An object that already has a row is inserted as a further row, and the session keeps the
     * object under no id, so each row is read back as stored.
     */
    public long addNewPlayList(table_Playlists playlist) {
        table_PlaylistsDao dao = session().getTable_PlaylistsDao();
        if (playlist.getId() != null) {
            // Detaching uses the old id to find the cached entry, so it comes before the id is
            // cleared.
            dao.detach(playlist);
        }
        playlist.setId(null);
        // With a null id the database assigns a new key; insert puts it into the object and
        // returns it.
        long id = dao.insert(playlist);
        dao.detach(playlist);
        return id;
    }

    public void UpdatePlaylist(table_Playlists playlist) {
        session().getTable_PlaylistsDao().update(playlist);
    }

    public void UpdataSinglePlaylist(table_Playlists playlist) {
        UpdatePlaylist(playlist);
    }

    public table_Playlists GetPlaylistBylocalId(int id) {
        // Widens the int to long and loads by primary key.
        return getPlaylistById(id);
    }

    public table_Playlists getPlaylistById(long id) {
        return session().getTable_PlaylistsDao().load(id);
    }

    public ArrayList<table_Playlists> getPlaylistByIsupdated() {
        return new ArrayList<>(playlists().where(table_PlaylistsDao.Properties.IsUpdated.eq(1)).list());
    }

    public int get_Playlist_Count(long playlistId) {
        // Counts only songs still stored: three links, one to a deleted song, give 2.
        return getCustomPlaylistsTracks(playlistId).size();
    }

    /**
     * The playlist's songs in the order they were added, leaving out songs no longer stored.
     */
    public ArrayList<Table_songs> getCustomPlaylistsTracks(long playlistId) {
        ArrayList<Table_songs> tracks = new ArrayList<>();
        // PlaylistId is compared as text, hence the "" + id; ordering by the link's Id keeps the
        // order of insertion.
        for (table_PlaylistsTracks link : session().getTable_PlaylistsTracksDao().queryBuilder()
                .where(table_PlaylistsTracksDao.Properties.PlaylistId.eq("" + playlistId))
                .orderAsc(table_PlaylistsTracksDao.Properties.Id).list()) {
            // The link stores the song id as text; it is parsed to load by key, and a non-numeric
            // value throws NumberFormatException.
            Table_songs song = session().getTable_songsDao().load(Long.parseLong(link.getSongId()));
            if (song != null) {
                tracks.add(song);
            }
        }
        return tracks;
    }

    public boolean TrackPLaylist_Inserted(int songId, long playlistId) {
        // Both ids are turned into text to match how the link stores them.
        return session().getTable_PlaylistsTracksDao().queryBuilder().where(
                table_PlaylistsTracksDao.Properties.SongId.eq("" + songId),
                table_PlaylistsTracksDao.Properties.PlaylistId.eq("" + playlistId)).count() > 0;
    }

    public void insertSingleTrackInPlaylist(table_PlaylistsTracks track) {
        // Inserted as given; TrackPLaylist_Inserted reports whether the pair is already stored.
        session().getTable_PlaylistsTracksDao().insert(track);
    }

    /**
     * Playlists by category ids and server playlist ids, leaving out deleted ones. The flag is 0
     * at its only call site and filters nothing.
     */
    public List<table_Playlists> getFilteredPlaylistsList(List<Integer> catIds, List<Integer> playlistIds, int flag) {
        // PlaylistUid holds text, so the server ids are turned into strings; with no ids the list
        // stays empty and in() adds no filter.
        List<String> uids = new ArrayList<>();
        for (Integer id : has(playlistIds) ? playlistIds : Collections.<Integer>emptyList()) {
            uids.add("" + id);
        }
        // A row whose Is_Deleted is NULL fails this test too, since NULL <> 1 is not true in SQL.
        return list(playlists(), table_PlaylistsDao.Properties.Is_Deleted.notEq(1),
                via(table_PlaylistsDao.Properties.PlaylistUid, table_playlist_catogryDao.TABLENAME,
                        table_playlist_catogryDao.Properties.PlaylistUid, table_playlist_catogryDao.Properties.CatId, catIds),
                in(table_PlaylistsDao.Properties.PlaylistUid, uids));
    }

    public List<table_Playlists> searchPlaylists(String query) {
        // Reads as: not deleted AND (Arabic name matches OR English name matches).
        return new ArrayList<>(playlists().where(table_PlaylistsDao.Properties.Is_Deleted.notEq(1)).whereOr(
                table_PlaylistsDao.Properties.PlaylistAr.like(like(query)), table_PlaylistsDao.Properties.PlaylistEn.like(like(query))).list());
    }

    // ---------------------------------------------------------------- feeds

    private static QueryBuilder<Table_feeds> feeds() {
        // Feeds come newest id first.
        return session().getTable_feedsDao().queryBuilder().orderDesc(Table_feedsDao.Properties.FeedId);
    }

    public List<Table_feeds> getFilteredFeedsList(List<Integer> catIds, List<Integer> artistIds, List<Integer> feedIds, int favorite) {
        // Only favorite == 1 adds a condition; any other value filters nothing.
        return list(feeds(),
                via(Table_feedsDao.Properties.FeedId, Table_feeds_CategoriesDao.TABLENAME,
                        Table_feeds_CategoriesDao.Properties.FeedId, Table_feeds_CategoriesDao.Properties.CategoryId, catIds),
                via(Table_feedsDao.Properties.FeedId, Table_feeds_ArtistDao.TABLENAME,
                        Table_feeds_ArtistDao.Properties.FeedId, Table_feeds_ArtistDao.Properties.ArtistId, artistIds),
                in(Table_feedsDao.Properties.FeedId, feedIds),
                favorite == 1 ? Table_feedsDao.Properties.IsFavorite.eq(1) : null);
    }

    public boolean check_is_Feed_bookmarked(String feedId) {
        return feeds().where(Table_feedsDao.Properties.FeedId.eq(feedId), Table_feedsDao.Properties.IsFavorite.eq(1)).count() > 0;
    }

    public void UpdateSingleFeed(Table_feeds feed) {
        session().getTable_feedsDao().update(feed);
    }

    /**
     * The feed's first image, or null when it has none.
     */
    public String getFeedImagesById(Long feedId) {
        // Ordered by RoleId, so the image with the lowest RoleId is the one returned.
        Table_feed_images image = first(session().getTable_feed_imagesDao().queryBuilder()
                .where(Table_feed_imagesDao.Properties.FeedId.eq(feedId)).orderAsc(Table_feed_imagesDao.Properties.RoleId));
        // An empty path is reported as null too, so callers test for null only.
        return image == null || image.getImagePath() == null || image.getImagePath().isEmpty() ? null : image.getImagePath();
    }

    /**
     * The distinct feed categories, kept to the given ones when there are any.
     */
    public ArrayList<Integer> getCatogrtriesFeedsList(List<Integer> catIds) {
        ArrayList<Integer> ids = new ArrayList<>();
        String category = Table_feeds_CategoriesDao.Properties.CategoryId.columnName;
        // Reads every distinct category and filters in Java; for example, catIds [7, 9] keep 7 and
        // 9 only if some feed is linked to them.
        for (Integer id : ints("SELECT DISTINCT " + category + " FROM " + Table_feeds_CategoriesDao.TABLENAME + " ORDER BY " + category)) {
            if (!has(catIds) || catIds.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    public ArrayList<Table_feeds> getCatogryFeedsList(long catId) {
        // The long id becomes a single bound parameter of the category subquery.
        return new ArrayList<>(feeds().where(via(Table_feedsDao.Properties.FeedId, Table_feeds_CategoriesDao.TABLENAME,
                Table_feeds_CategoriesDao.Properties.FeedId, Table_feeds_CategoriesDao.Properties.CategoryId,
                Collections.singletonList(catId))).list());
    }

    public String getCatogryName(long catId) {
        // The name is taken from the first link row of that category.
        GreenDAO.Table_feeds_Categories category = first(session().getTable_feeds_CategoriesDao().queryBuilder()
                .where(Table_feeds_CategoriesDao.Properties.CategoryId.eq(catId)));
        return category == null ? null : category.getCategoryname();
    }

    /**
     * The feed's first category id, or 0 when it has none.
     */
    public long CatId(Long feedId) {
        // There is no ORDER BY, so which of the feed's link rows comes first is left to SQLite.
        GreenDAO.Table_feeds_Categories category = first(session().getTable_feeds_CategoriesDao().queryBuilder()
                .where(Table_feeds_CategoriesDao.Properties.FeedId.eq(feedId)));
        return category == null ? 0 : category.getCategoryId();
    }

    public List<Table_feeds> searchFeeds(String query) {
        return new ArrayList<>(feeds().whereOr(Table_feedsDao.Properties.FeedNameAr.like(like(query)),
                Table_feedsDao.Properties.FeedNameEn.like(like(query))).list());
    }

    // ---------------------------------------------------------------- galleries

    private static QueryBuilder<table_gallary> galleries() {
        // Galleries in ascending GalleryUId order.
        return session().getTable_gallaryDao().queryBuilder().orderAsc(table_gallaryDao.Properties.GalleryUId);
    }

    public List<table_gallary> getFilteredGallariesList(List<Integer> catIds, List<Integer> galleryIds) {
        return list(galleries(),
                via(table_gallaryDao.Properties.GalleryUId, table_gallary_catogryDao.TABLENAME,
                        table_gallary_catogryDao.Properties.GalleryUId, table_gallary_catogryDao.Properties.CatId, catIds),
                in(table_gallaryDao.Properties.GalleryUId, galleryIds));
    }

    public List<table_gallaryImages> getGalleryImagesById(int galleryId) {
        // No order is set, so images come in whatever order SQLite returns them.
        return new ArrayList<>(session().getTable_gallaryImagesDao().queryBuilder()
                .where(table_gallaryImagesDao.Properties.GalleryUId.eq(galleryId)).list());
    }

    public List<table_gallary> searchGallaries(String query) {
        return new ArrayList<>(galleries().whereOr(table_gallaryDao.Properties.GalleryTitleAr.like(like(query)),
                table_gallaryDao.Properties.GalleryTitleEn.like(like(query))).list());
    }

    // ---------------------------------------------------------------- chat

    private static QueryBuilder<table_ChatMessage> messages() {
        // No order here; each caller sets its own.
        return session().getTable_ChatMessageDao().queryBuilder();
    }

    public table_ChatMessage insertSingleMessageInChatMessage(Message m) {
        // A null id lets the database assign the key, which insert writes back into row before it
        // is returned.
        table_ChatMessage row = new table_ChatMessage(null, m.SenderFName, m.SenderLName, m.Message, m.SenderUserId, m.MyUserId,
                m.ChatType, m.LogInType, m.IsMine, m.TimeStamp, m.GroupId, m.IsSeen, m.MsgType, m.UType, m.ImgUrl);
        session().getTable_ChatMessageDao().insert(row);
        return row;
    }

    public List<table_ChatMessage> getListMessages() {
        return new ArrayList<>(messages().orderAsc(table_ChatMessageDao.Properties.Id).list());
    }

    public ArrayList<table_ChatMessage> getallgroupmsg(String groupId) {
        return new ArrayList<>(messages().where(table_ChatMessageDao.Properties.GroupId.eq(groupId))
                .orderAsc(table_ChatMessageDao.Properties.Id).list());
    }

    /**
     * The group's last count messages, oldest first.
     */
    public ArrayList<table_ChatMessage> getallgroupmsg(String groupId, int count) {
        // Newest first, cut to count, then reversed: ids 1 to 10 with count 3 give 10, 9, 8,
        // returned as 8, 9, 10.
        ArrayList<table_ChatMessage> rows = new ArrayList<>(messages().where(table_ChatMessageDao.Properties.GroupId.eq(groupId))
                .orderDesc(table_ChatMessageDao.Properties.Id).limit(count).list());
        Collections.reverse(rows);
        return rows;
    }

    /**
     * Up to pageSize messages older than the given id, oldest first.
     */
    public ArrayList<table_ChatMessage> LoadMore(int id, int pageSize) {
        // Not limited to a group: with id 8 and pageSize 3 it returns 5, 6, 7 from any chat.
        ArrayList<table_ChatMessage> rows = new ArrayList<>(messages().where(table_ChatMessageDao.Properties.Id.lt(id))
                .orderDesc(table_ChatMessageDao.Properties.Id).limit(pageSize).list());
        Collections.reverse(rows);
        return rows;
    }

    public void UpdatetUnseenMessages(String groupId) {
        // IsSeen holds the text "no" or "yes"; each matching row is written back in its own
        // update.
        for (table_ChatMessage row : messages().where(table_ChatMessageDao.Properties.GroupId.eq(groupId),
                table_ChatMessageDao.Properties.IsSeen.eq("no")).list()) {
            row.setIsSeen("yes");
            session().getTable_ChatMessageDao().update(row);
        }
    }

    public List<table_ChatMessage> getListUnseenMessages() {
        // Unseen messages from every group, with no order set.
        return new ArrayList<>(messages().where(table_ChatMessageDao.Properties.IsSeen.eq("no")).list());
    }
}
