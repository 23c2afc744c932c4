/*
 * Robolectric tests of the catalogue import: ImportDatafromServer runs against the test backend
 * and its outcome is read from the single BROADCAST_ACTION_ImportData broadcast, "complete" or
 * "error". The first test checks counts and sample values across every table the import fills,
 * then marks a track favourite and imports again, expecting the favourite, its changed flag and
 * the system playlists (same id, same track count) to survive, with GetTracks requested twice. The
 * second stops the backend and expects "error".
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import support.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ImportingDataTest extends AppTest {

    /**
     * The application context, so receivers can be registered without an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();



    /** Runs one import and returns what its broadcast said. */
    private String importCatalogue() throws InterruptedException {
        // Collects the "complete" extra of each broadcast; a second broadcast would fail the size
        // check.
        final List<String> results = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                results.add(intent.getStringExtra("complete"));
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ImportingData.BROADCAST_ACTION_ImportData));
        new ImportingData(context).ImportDatafromServer();
        // Polls up to 2000 times at 10 ms, about 20 seconds, idling the main looper each pass so
        // the broadcast is dispatched, and stops once a result arrives.
        for (int i = 0; i < 2000 && results.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistered before asserting so a later import's receiver is the only one listening.
        context.unregisterReceiver(receiver);
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void importFillsEveryTableAndAReimportKeepsTheUsersFavourite() throws Exception {
        assertEquals("complete", importCatalogue());
        DatabaseManager db = new DatabaseManager(context);
        assertEquals(10, db.getListSongs().size());
        assertEquals(2, db.getVideos().size());
        assertEquals("يا ليل", db.getTrackById(101).getSongNameAr());
        assertEquals(4, db.getArtistSongsList(1).size());
        assertEquals("1500101", db.getCall_toneSongs(101L, "1").getCode());
        assertEquals("Desert Nights", db.getAlbumById(11).getAlbumNameEn());
        // With every filter null, all five albums are expected.
        assertEquals(5, db.getFilteredAlbumsList(null, null, null).size());
        assertEquals("سالم البدوي", db.getArtistById(1).getArtistNameAr());
        assertEquals(8, db.getFilteredFeedsList(null, null, null, 0).size());
        assertEquals("http://media.badawi.example/images/feed201.png", db.getFeedImagesById(201L));
        assertEquals("أخبار", db.getCatogryName(31));
        assertEquals(4, db.getCatogryFeedsList(32).size());
        assertEquals(3, db.getGalleryImagesById(302).size());
        // The first argument picks system (1) or user (0) playlists, as the counts below show.
        List<table_Playlists> system = db.getListPlaylistsByIsSystem(1, 0);
        assertEquals(3, system.size());
        assertEquals(4, db.get_Playlist_Count(system.get(0).getId()));
        assertEquals(1, db.getListPlaylistsByIsSystem(0, 0).size());

        // A local favourite with its changed flag set is the state the reimport must not
        // overwrite.
        Table_songs song = db.getTrackById(101);
        song.setIsFav(1);
        song.setIsUpdated(1);
        db.UpdateSingleTrack(song);
        assertEquals("complete", importCatalogue());
        assertTrue(db.check_is_Song_bookmarked("101"));
        // Still exactly one pending change after the reimport, so the import leaves change flags
        // alone.
        assertEquals(1, db.getUpdatedList().size());
        // The same id means the system playlist was kept in place rather than deleted and
        // recreated.
        assertEquals(system.get(0).getId(), db.getListPlaylistsByIsSystem(1, 0).get(0).getId());
        assertEquals(4, db.get_Playlist_Count(system.get(0).getId()));
        assertEquals(3, db.getListPlaylistsByIsSystem(1, 0).size());
        assertEquals(2, backend.received("GetTracks").size());
    }

    @Test
    public void anUnreachableBackendBroadcastsError() throws Exception {
        // With the backend stopped every request fails, which the import must report as "error".
        backend.stop();
        assertEquals("error", importCatalogue());
    }
}
