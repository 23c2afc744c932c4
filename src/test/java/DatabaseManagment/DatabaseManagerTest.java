/*
 * Robolectric tests check DatabaseManager's queries against a database that is dropped before each
 * test. Rows are seeded either directly through the GreenDAO session or through the manager's own
 * insert methods. The tests then check filtering, search, playlist counting, call-tone lookup and
 * chat paging, including result order and what comes back from an empty database.
 */
package DatabaseManagment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import GreenDAO.DaoSession;
import GreenDAO.Table_feeds;
import GreenDAO.Table_songs;
import GreenDAO.table_ChatMessage;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;
import GreenDAO.table_calltones;
import GreenDAO.table_tracks_of_artist;
import GreenDAO.table_tracks_of_catogry;

import chat.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db;
    private DaoSession session;

    @Before
    public void emptyDatabase() {
        db = new DatabaseManager(RuntimeEnvironment.getApplication());
        // The tables are dropped first and the session is taken afterwards, so every test starts
        // with empty tables.
        db.dropDatabase();
        session = DatabaseManager.session();
    }

    private void song(long id, String ar, String en, int album) {
        session.getTable_songsDao().insert(new Table_songs(id, en, ar, "03:00", 1, "http://m/" + id + ".mp3", null, album,
                0, 0, 0, 0, 0, 0, 0, null, 1, "false"));
    }

    /**
     * Keeps the query's order, so the assertions check the order of the songs as well as which
     * songs come back.
     */
    private static List<Long> ids(List<Table_songs> songs) {
        List<Long> ids = new ArrayList<>();
        for (Table_songs s : songs) {
            ids.add(s.getSongId());
        }
        return ids;
    }

    @Test
    public void filteredListsTakeNullOrEmptyIdListsAsNoFilterAndAllGivenFiltersTogether() {
        // On an empty database every filtered list is empty and both lookups by id give null,
        // whether the filters are null, empty or set.
        assertTrue(db.getFilteredSongsList(null, null, null, null, null, 0, 0).isEmpty());
        assertTrue(db.getFilteredAlbumsList(null, null, Collections.<Integer>emptyList()).isEmpty());
        assertTrue(db.getFilteredArtistsList(null, null).isEmpty());
        assertTrue(db.getFilteredFeedsList(null, null, null, 1).isEmpty());
        assertTrue(db.getFilteredGallariesList(Arrays.asList(1), null).isEmpty());
        assertTrue(db.getFilteredPlaylistsList(null, Arrays.asList(5), 0).isEmpty());
        assertNull(db.getAlbumById(1));
        assertNull(db.getFeedImagesById(1L));

        song(1, "أ", "a", 10);
        song(2, "ب", "b", 10);
        song(3, "ج", "c", 20);
        session.getTable_tracks_of_artistDao().insert(new table_tracks_of_artist(1, 7));
        session.getTable_tracks_of_catogryDao().insert(new table_tracks_of_catogry(1, 5));
        db.insertSingleTrackInPlaylist(new table_PlaylistsTracks(null, "5", "2"));
        db.insertSingleTrackInPlaylist(new table_PlaylistsTracks(null, "5", "3"));

        // An empty album-id list counts as no filter, so all three songs come back.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(db.getFilteredSongsList(null, null, new ArrayList<Integer>(), null, null, 0, 0)));
        assertEquals(Arrays.asList(1L), ids(db.getFilteredSongsList(Arrays.asList(7), null, null, null, null, 0, 0)));
        // Playlist 5 holds songs 2 and 3. Category 5, which holds only song 1, plays no part here.
        assertEquals(Arrays.asList(2L, 3L), ids(db.getFilteredSongsList(null, null, null, Arrays.asList(5), null, 0, 0)));
        // Album 10 gives songs 1 and 2, playlist 5 gives 2 and 3, and the fifth list gives 2 and
        // 3. Only song 2 is in all of them, so the filters are combined.
        assertEquals(Arrays.asList(2L), ids(db.getFilteredSongsList(null, null, Arrays.asList(10), Arrays.asList(5), Arrays.asList(2, 3), 0, 0)));
        assertEquals(Arrays.asList(1L), ids(db.getArtistSongsList(7)));
        // Artist id 0 matches nothing, since only artist 7 has a track.
        assertTrue(db.getArtistSongsList(0).isEmpty());

        session.getTable_feedsDao().insert(new Table_feeds(1L, "f1", "خ1", null, null, "01/11/2026", null, "", 1, 0));
        session.getTable_feedsDao().insert(new Table_feeds(2L, "f2", "خ2", null, null, "02/11/2026", null, "", 1, 1));
        assertEquals(2, db.getFilteredFeedsList(null, null, null, 0).size());
        // Feed 2 was built with 1 in its last field. With the flag argument 1 it comes first, and
        // it also counts as bookmarked.
        assertEquals(2L, (long) db.getFilteredFeedsList(null, null, Arrays.asList(1, 2), 1).get(0).getFeedId());
        assertTrue(db.check_is_Feed_bookmarked("2"));
        // Passing the text "null" as a song id finds no bookmark.
        assertFalse(db.check_is_Song_bookmarked("null"));
    }

    @Test
    public void playlistsCountTheirStoredTracksAndLeaveOutDeletedOnes() {
        song(1, "أ", "a", 10);
        song(2, "ب", "b", 10);
        table_Playlists p = new table_Playlists(99L, "57", "Mine", "قائمتي", null, "", 0, 1, 0, 0, 0, 0, 0, 0);
        long first = db.addNewPlayList(p);
        // Adding the same object twice makes two rows with different ids.
        long second = db.addNewPlayList(p);
        assertTrue(second != first);
        // Song 404 does not exist. The track list keeps the order 2, 1 and leaves 404 out, and so
        // does the count of 2.
        for (String songId : new String[]{"2", "1", "404"}) {
            db.insertSingleTrackInPlaylist(new table_PlaylistsTracks(null, "" + first, songId));
        }
        assertTrue(db.TrackPLaylist_Inserted(1, first));
        assertFalse(db.TrackPLaylist_Inserted(1, second));
        assertEquals(Arrays.asList(2L, 1L), ids(db.getCustomPlaylistsTracks(first)));
        assertEquals(2, db.get_Playlist_Count(first));
        assertEquals(0, db.get_Playlist_Count(second));
        // Both playlists share uid 57, so filtering by 57 finds both until one of them is deleted.
        assertEquals(2, db.getFilteredPlaylistsList(null, Arrays.asList(57), 0).size());

        table_Playlists deleted = db.getPlaylistById(second);
        deleted.setIs_Deleted(1);
        db.UpdatePlaylist(deleted);
        assertEquals(1, db.getListPlaylistsByIsSystem(0, 0).size());
        assertEquals(1, db.getListPlaylistsByIsSystem(0, 1).size());
        assertEquals(1, db.getFilteredPlaylistsList(null, Arrays.asList(57), 0).size());
        assertEquals(1, db.searchPlaylists("قائم").size());
        // The deleted playlist still counts among the updated ones, so this stays at 2.
        assertEquals(2, db.getPlaylistByIsupdated().size());
    }

    @Test
    public void searchMatchesArabicAndEnglishNamesAnywhere() {
        song(1, "يا ليل", "Ya Leil", 10);
        song(2, "حنين", "Longing", 10);
        // Matching works on a substring of either name. "ليل" finds the Arabic name and "ongi"
        // finds the middle of "Longing".
        assertEquals(Arrays.asList(1L), ids(db.searchSongs("ليل")));
        assertEquals(Arrays.asList(2L), ids(db.searchSongs("ongi")));
        assertTrue(db.searchSongs("zzz").isEmpty());
    }

    @Test
    public void callToneLookupGivesTheOperatorsCodeOrTheTextNull() {
        // This row links song 5 to operator 2 with code 777. A different operator or a different
        // song gives a code of the text "null", not a Java null.
        session.getTable_calltonesDao().insert(new table_calltones(5L, "777", 2));
        assertEquals("777", db.getCall_toneSongs(5L, "2").getCode());
        assertEquals("null", db.getCall_toneSongs(5L, "1").getCode());
        assertEquals("null", db.getCall_toneSongs(6L, "2").getCode());
    }

    @Test
    public void chatPagesGiveTheLastMessagesAndOlderOnesOldestFirst() {
        List<Long> ids = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            // The five messages m1 to m5 go into group g, except m3, which goes to "other".
            String group = i == 3 ? "other" : "g";
            table_ChatMessage row = db.insertSingleMessageInChatMessage(new Message("Ali", "", "m" + i, "1", "2", "" + i,
                    "fb", "group", "no", group, "no", "text", "1", ""));
            assertEquals("m" + i, row.getMessage());
            assertEquals(group, row.getGroupId());
            ids.add(row.getId());
        }
        // Asking for two messages in g returns the newest two, oldest first: m4 and then m5.
        List<table_ChatMessage> last = db.getallgroupmsg("g", 2);
        assertEquals(Arrays.asList("m4", "m5"), Arrays.asList(last.get(0).getMessage(), last.get(1).getMessage()));
        assertEquals(4, db.getallgroupmsg("g").size());
        // Loading two messages before m4's id reaches across groups and returns m2 and m3, oldest
        // first.
        List<table_ChatMessage> older = db.LoadMore(ids.get(3).intValue(), 2);
        assertEquals(Arrays.asList("m2", "m3"), Arrays.asList(older.get(0).getMessage(), older.get(1).getMessage()));
        older.clear();
        // Clearing the returned list leaves the stored rows untouched, so m1 is still the first
        // message.
        assertEquals("m1", db.getListMessages().get(0).getMessage());
        db.UpdatetUnseenMessages("g");
        // Marking group g as seen leaves only the "other" group's message unseen.
        assertEquals(1, db.getListUnseenMessages().size());
    }
}
