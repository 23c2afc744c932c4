/*
 * Sends six requests together from ImportDatafromServer, each carrying the app id, the stored user
 * id and the device id. Each Answer callback keeps its reply in a field, and a shared counter
 * calls store once the sixth reply arrives. store writes everything inside one database
 * transaction, so a runtime failure in any part rolls back the whole import and reports "error".
 * Most tables are cleared and refilled, while songs, feeds and playlists are merged row by row
 * with what is already stored. The context is kept statically as the application context so that
 * addtoken can run without an instance.
 */
package services;

import DatabaseManagment.DatabaseManager;

import GreenDAO.DaoSession;
import GreenDAO.Table_feed_images;
import GreenDAO.Table_feeds;
import GreenDAO.Table_feeds_Categories;
import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsDao;
import GreenDAO.table_PlaylistsTracks;
import GreenDAO.table_PlaylistsTracksDao;
import GreenDAO.table_album_artist;
import GreenDAO.table_album_catogry;
import GreenDAO.table_albums;
import GreenDAO.table_artist;
import GreenDAO.table_artist_catogry;
import GreenDAO.table_calltones;
import GreenDAO.table_gallary;
import GreenDAO.table_gallaryImages;
import GreenDAO.table_tracks_of_artist;
import GreenDAO.table_tracks_of_catogry;

import Model.ARTIST_NAMES;
import Model.Albums;
import Model.AlbumsList;
import Model.Albumtitle;
import Model.ArtistsList;
import Model.Categoriescultures;
import Model.FeedCultures;
import Model.Feedlist;
import Model.Feeds;
import Model.Galleries;
import Model.Gallary_list;
import Model.ImagesFeed;
import Model.PlaylistEntity;
import Model.PlaylistTrackId;
import Model.SongData2;
import Model.Trackcodes;
import Model.Tracknames;
import Model.Tracks;
import Model.gallerytitles;
import Model.images;

import Retrofit.Retrofit_API;

import Utils.Constant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import gcm.Utils_GCM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Imports the catalogue from the backend into the local database: tracks, albums, artists,
 * feeds, galleries and playlists with their link tables. When all six answers have arrived and
 * been stored it broadcasts BROADCAST_ACTION_ImportData with "complete", or with "error" when a
 * request fails. A re-import keeps what the user changed locally: favourites, downloads, listens
 * not yet synced, and the local ids of playlists.
 */
public class ImportingData {

    /**
     * Listeners read the "complete" extra, which is either "complete" or "error".
     */
    public static final String BROADCAST_ACTION_ImportData = "com.evranix.badawi.IMPORT_DATA";
    private static final String ENDPOINT = "https://api.splashapp.example/service.asmx";
    /**
     * Set only by the constructor, so an ImportingData must have been created once before addtoken
     * or the id helpers are used.
     */
    private static Context context;

    private final DatabaseManager db;
    private Tracks tracks;
    private AlbumsList albums;
    private ArtistsList artists;
    private Feedlist feeds;
    private Gallary_list galleries;
    private PlaylistEntity playlists;
    /**
     * Counts successful replies only; failed records whether "error" has already been broadcast.
     */
    private int answers;
    private boolean failed;

    public ImportingData(Context context) {
        ImportingData.context = context.getApplicationContext();
        db = new DatabaseManager(context);
    }

    /**
     * Builds a fresh adapter on every call.
     */
    private static Retrofit_API api() {
        return new RestAdapter.Builder().setEndpoint(ENDPOINT).build().create(Retrofit_API.class);
    }

    private static String userId() {
        // "" when no user id has been stored.
        return context.getSharedPreferences(Constant.USER_PREF, Context.MODE_PRIVATE).getString("Tid", "");
    }

    private static String deviceId() {
        return context.getSharedPreferences(Constant.DEVICE_ID, Context.MODE_PRIVATE).getString("deviceid", "0");
    }

    public void ImportDatafromServer() {
        // Reset at the start of each import, so a repeated call counts its own six replies from
        // zero.
        answers = 0;
        failed = false;
        Retrofit_API api = api();
        String user = userId(), device = deviceId();
        // Each anonymous Answer only says which field to fill; the counting and storing live in
        // Answer.
        api.GetTracks(Constant.APP_ID, user, device, new Answer<Tracks>() {
            void keep(Tracks answer) {
                tracks = answer;
            }
        });
        api.GetAlbums(Constant.APP_ID, user, device, new Answer<AlbumsList>() {
            void keep(AlbumsList answer) {
                albums = answer;
            }
        });
        api.GetArtists(Constant.APP_ID, user, device, new Answer<ArtistsList>() {
            void keep(ArtistsList answer) {
                artists = answer;
            }
        });
        api.GetFeeds(Constant.APP_ID, user, device, new Answer<Feedlist>() {
            void keep(Feedlist answer) {
                feeds = answer;
            }
        });
        api.GetGallries(Constant.APP_ID, user, device, new Answer<Gallary_list>() {
            void keep(Gallary_list answer) {
                galleries = answer;
            }
        });
        api.getPlaylists(Constant.APP_ID, user, device, new Answer<PlaylistEntity>() {
            void keep(PlaylistEntity answer) {
                playlists = answer;
            }
        });
    }

    /**
     * Keeps one answer; the last of the six stores them all.
     */
    private abstract class Answer<T> implements Callback<T> {

        abstract void keep(T answer);

        @Override
        public void success(T answer, Response response) {
            // The reply is kept before counting, so the sixth reply's data is already in place
            // when store runs. Retrofit delivers these callbacks on the main thread, so the
            // counter needs no locking.
            keep(answer);
            // A failure does not increment answers. For example, five successes and one failure
            // leave answers at 5, so store never runs and only "error" is sent.
            if (++answers == 6 && !failed) {
                try {
                    store();
                    finish("complete");
                } catch (RuntimeException e) {
                    Log.e("ImportingData", "import failed", e);
                    finish("error");
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Only the first failure broadcasts; later failures of the same import are silent.
            if (!failed) {
                failed = true;
                finish("error");
            }
        }
    }

    private void finish(String result) {
        Intent intent = new Intent(BROADCAST_ACTION_ImportData);
        intent.putExtra("complete", result);
        context.sendBroadcast(intent);
    }

    private void store() {
        DaoSession session = DatabaseManager.session();
        // One transaction covers all six parts, so a partly stored import is never committed.
        session.getDatabase().beginTransaction();
        try {
            storeSongs(session);
            storeAlbums(session);
            storeArtists(session);
            storeFeeds(session);
            storeGalleries(session);
            storePlaylists(session);
            // Marked successful only after all six parts are stored. If anything throws,
            // endTransaction rolls back and the RuntimeException reaches the catch in success.
            session.getDatabase().setTransactionSuccessful();
        } finally {
            session.getDatabase().endTransaction();
        }
    }

    /**
     * Lists missing from the JSON arrive as null; this turns them into empty loops.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    private void storeSongs(DaoSession session) {
        List<table_tracks_of_artist> trackArtists = new ArrayList<>();
        List<table_tracks_of_catogry> trackCategories = new ArrayList<>();
        List<table_calltones> callTones = new ArrayList<>();
        for (SongData2 t : orEmpty(tracks.getSongs())) {
            String ar = null, en = null;
            // The culture match ignores case, and the last title for a culture wins. A missing
            // culture leaves that title null.
            for (Tracknames n : orEmpty(t.getTracknames())) {
                if ("Ar".equalsIgnoreCase(n.getCulture())) ar = n.getTrackTitle();
                else if ("En".equalsIgnoreCase(n.getCulture())) en = n.getTrackTitle();
            }
            long id = t.getTrackUID();
            // The old row is loaded before being replaced, so the state the user changed locally
            // can be copied over.
            Table_songs old = session.getTable_songsDao().load(id);
            Table_songs song = new Table_songs(id, en, ar, t.getDuration(), t.getSize(), t.getFullPath(), t.getRingtonepath(),
                    t.getAlbumID(), 0, t.getFav(), 0, t.getUlisten(), t.getSlisten(), 0, 0, null, 1,
                    "true".equalsIgnoreCase(t.getIsVideo()) ? "true" : "false");
            // Keeps the favourite, downloaded and updated flags, the user's listen count and the
            // rating from the stored row; everything else comes from the server.
            if (old != null) {
                song.setIsFav(old.getIsFav());
                song.setIsDownloaded(old.getIsDownloaded());
                song.setIsUpdated(old.getIsUpdated());
                song.setUserListen(old.getUserListen());
                song.setRating(old.getRating());
            }
            session.getTable_songsDao().insertOrReplace(song);
            for (Integer artist : orEmpty(t.getArtistIds())) {
                // The track id is cast to int for the link tables.
                trackArtists.add(new table_tracks_of_artist((int) id, artist));
            }
            for (Integer category : orEmpty(t.getClassifyIds())) {
                trackCategories.add(new table_tracks_of_catogry((int) id, category));
            }
            for (Trackcodes code : orEmpty(t.getTrackcodes())) {
                callTones.add(new table_calltones(id, code.getCode(), code.getOperatorID()));
            }
        }
        // The link tables are rebuilt from scratch, after all songs are processed, from the lists
        // gathered above.
        session.getTable_tracks_of_artistDao().deleteAll();
        session.getTable_tracks_of_artistDao().insertInTx(trackArtists);
        session.getTable_tracks_of_catogryDao().deleteAll();
        session.getTable_tracks_of_catogryDao().insertInTx(trackCategories);
        session.getTable_calltonesDao().deleteAll();
        session.getTable_calltonesDao().insertInTx(callTones);
    }

    private void storeAlbums(DaoSession session) {
        List<table_albums> rows = new ArrayList<>();
        List<table_album_artist> albumArtists = new ArrayList<>();
        List<table_album_catogry> albumCategories = new ArrayList<>();
        for (Albums a : orEmpty(albums.getAlbums())) {
            String ar = null, en = null;
            for (Albumtitle title : orEmpty(a.getAlbumtitle())) {
                if ("Ar".equalsIgnoreCase(title.getPrefix())) ar = title.getAlbumtitle();
                else if ("En".equalsIgnoreCase(title.getPrefix())) en = title.getAlbumtitle();
            }
            // Albums are not merged: the whole table is replaced with the server's rows.
            rows.add(new table_albums(a.getAlbumUID(), en, ar, null, a.getCoverPath(), 0.0, 0));
            for (Integer artist : orEmpty(a.getArtistIds())) {
                albumArtists.add(new table_album_artist(a.getAlbumUID(), artist));
            }
            for (Integer category : orEmpty(a.getClassifyIds())) {
                albumCategories.add(new table_album_catogry(a.getAlbumUID(), category));
            }
        }
        session.getTable_albumsDao().deleteAll();
        session.getTable_albumsDao().insertInTx(rows);
        session.getTable_album_artistDao().deleteAll();
        session.getTable_album_artistDao().insertInTx(albumArtists);
        session.getTable_album_catogryDao().deleteAll();
        session.getTable_album_catogryDao().insertInTx(albumCategories);
    }

    private void storeArtists(DaoSession session) {
        List<table_artist> rows = new ArrayList<>();
        List<table_artist_catogry> artistCategories = new ArrayList<>();
        for (ArtistsList.Artists a : orEmpty(artists.getArtists())) {
            String ar = null;
            for (ARTIST_NAMES n : orEmpty(a.getArtistnames())) {
                // Takes the first name, then lets any Arabic name replace it. Names [En "A", Ar
                // "B"] give "B"; a list with only an English name gives that name.
                if (ar == null || "Ar".equalsIgnoreCase(n.getPrefix())) ar = n.getArtistName();
            }
            rows.add(new table_artist(a.getArtistID(), ar, a.getTrackcount(), a.getArtistImage(), a.getFollow()));
            for (Integer category : orEmpty(a.getClassifyIds())) {
                artistCategories.add(new table_artist_catogry(a.getArtistID(), category));
            }
        }
        session.getTable_artistDao().deleteAll();
        session.getTable_artistDao().insertInTx(rows);
        session.getTable_artist_catogryDao().deleteAll();
        session.getTable_artist_catogryDao().insertInTx(artistCategories);
    }

    private void storeFeeds(DaoSession session) {
        List<Table_feed_images> images = new ArrayList<>();
        List<Table_feeds_Categories> categories = new ArrayList<>();
        for (Feeds f : orEmpty(feeds.getFeeds())) {
            // A non-numeric id throws NumberFormatException, which fails and rolls back the whole
            // import.
            long id = Long.parseLong(f.getFeedID());
            String ar = null, en = null, detailsAr = null, detailsEn = null, brief = null;
            for (FeedCultures c : orEmpty(f.getFeedCultures())) {
                // The Arabic brief always wins. An English brief is used only when no Arabic one
                // has been seen, whatever the order of the cultures.
                if ("Ar".equalsIgnoreCase(c.getPrefix())) {
                    ar = c.getFeedTitle();
                    detailsAr = c.getFeedDetails();
                    brief = c.getBrief();
                } else if ("En".equalsIgnoreCase(c.getPrefix())) {
                    en = c.getFeedTitle();
                    detailsEn = c.getFeedDetails();
                    if (brief == null) brief = c.getBrief();
                }
            }
            Table_feeds old = session.getTable_feedsDao().load(id);
            // Keeps the stored favourite flag; a missing brief is stored as "".
            session.getTable_feedsDao().insertOrReplace(new Table_feeds(id, en, ar, detailsEn, detailsAr, f.getPublishDate(),
                    f.getDateCreated(), brief == null ? "" : brief, 1, old == null ? 0 : old.getIsFavorite()));
            for (ImagesFeed image : orEmpty(f.getImages())) {
                images.add(new Table_feed_images((int) id, Integer.valueOf(image.getRoleID()), image.getPath()));
            }
            for (Integer category : orEmpty(f.getCategoryIDs())) {
                String categoryName = null;
                // For each category id, takes the first matching title, then lets an Arabic title
                // replace it; with no match the name is null.
                for (Categoriescultures c : orEmpty(f.getCategoriescultures())) {
                    if (String.valueOf(category).equals(c.getCategoryID())
                            && (categoryName == null || "Ar".equalsIgnoreCase(c.getPrefix()))) {
                        categoryName = c.getTitle();
                    }
                }
                categories.add(new Table_feeds_Categories((int) id, category, categoryName));
            }
        }
        session.getTable_feed_imagesDao().deleteAll();
        session.getTable_feed_imagesDao().insertInTx(images);
        session.getTable_feeds_CategoriesDao().deleteAll();
        session.getTable_feeds_CategoriesDao().insertInTx(categories);
    }

    private void storeGalleries(DaoSession session) {
        List<table_gallary> rows = new ArrayList<>();
        List<table_gallaryImages> images = new ArrayList<>();
        for (Galleries g : orEmpty(galleries.getGalleries())) {
            // A non-numeric gallery id throws and rolls back the import, just as for feeds.
            int id = Integer.parseInt(g.getGalleryID());
            String ar = null, en = null, brief = null;
            for (gallerytitles t : orEmpty(g.getGallerytitles())) {
                if ("Ar".equalsIgnoreCase(t.getPrefix())) {
                    ar = t.getGalleryTitle();
                    brief = t.getBrief();
                } else if ("En".equalsIgnoreCase(t.getPrefix())) {
                    en = t.getGalleryTitle();
                }
            }
            // The brief comes from the Arabic title only; with no Arabic entry it is null.
            rows.add(new table_gallary(id, en, ar, brief, 1, 0));
            for (images image : orEmpty(g.getImages())) {
                images.add(new table_gallaryImages(id, image.getPath(), image.getMediaDescription()));
            }
        }
        session.getTable_gallaryDao().deleteAll();
        session.getTable_gallaryDao().insertInTx(rows);
        session.getTable_gallaryImagesDao().deleteAll();
        session.getTable_gallaryImagesDao().insertInTx(images);
    }

    /**
     * A playlist already stored under the same server id keeps its local id, deleted flag and
     * unsynced changes; its tracks are replaced by the server's.
     */
    private void storePlaylists(DaoSession session) {
        for (PlaylistEntity.Playlist p : orEmpty(playlists.getPlaylist())) {
            String ar = null, en = null;
            for (PlaylistEntity.Playlist.Playlistnames n : orEmpty(p.getPlaylistnames())) {
                if ("Ar".equalsIgnoreCase(n.getPrefix())) ar = n.getTitle();
                else if ("En".equalsIgnoreCase(n.getPrefix())) en = n.getTitle();
            }
            // The server id is stored and matched as a string.
            String uid = "" + p.getPlaylistUID();
            List<table_Playlists> old = session.getTable_PlaylistsDao().queryBuilder()
                    .where(table_PlaylistsDao.Properties.PlaylistUid.eq(uid)).limit(1).list();
            // A null id lets the database assign a new local id when the row is inserted.
            table_Playlists row = new table_Playlists(null, uid, en, ar, p.getTotalduration(),
                    p.getSquareimage() == null ? "" : p.getSquareimage(), p.getIsSystem(), 0, 0, p.getUlisten(), p.getSlisten(), p.getFav(), 0, 0);
            if (old.isEmpty()) {
                session.getTable_PlaylistsDao().insert(row);
            } else {
                table_Playlists kept = old.get(0);
                // Keeping the local id keeps every track link that points at this playlist valid.
                row.setId(kept.getId());
                row.setIs_Deleted(kept.getIs_Deleted());
                row.setIsUpdated(kept.getIsUpdated());
                // Favourite and listen count are kept only when IsUpdated is 1, meaning local
                // changes not yet sent; otherwise the server's values replace them.
                if (kept.getIsUpdated() != null && kept.getIsUpdated() == 1) {
                    row.setIsFavorite(kept.getIsFavorite());
                    row.setUserListen(kept.getUserListen());
                }
                session.getTable_PlaylistsDao().update(row);
                // The playlist's old track links are removed, so the loop below replaces them with
                // the server's list rather than adding duplicates.
                session.getTable_PlaylistsTracksDao().deleteInTx(session.getTable_PlaylistsTracksDao().queryBuilder()
                        .where(table_PlaylistsTracksDao.Properties.PlaylistId.eq("" + row.getId())).list());
            }
            for (PlaylistTrackId track : orEmpty(p.getTracks())) {
                // Links point at the local playlist id as a string, not at the server id.
                session.getTable_PlaylistsTracksDao().insert(new table_PlaylistsTracks(null, "" + row.getId(), "" + track.getTrackID()));
            }
        }
    }

    /**
     * Sends this device's push token to the backend.
     */
    public static void addtoken() {
        Map<String, String> query = new HashMap<>();
        query.put("AppId", "" + Constant.APP_ID);
        query.put("userId", userId());
        query.put("deviceId", deviceId());
        // Sends whatever token Utils_GCM holds at this moment.
        query.put("token", Utils_GCM.Registration_Token);
        api().AddToken(query, new Callback<Response>() {
            @Override
            public void success(Response answer, Response response) {
                // The result is only logged; neither success nor failure is retried or reported to
                // the user.
                Log.d("AddToken", "sent");
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("AddToken", "failed", error);
            }
        });
    }
}
