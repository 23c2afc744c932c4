/*
 * Robolectric test of syncing local user changes: a track marked favourite with three listens and
 * a new playlist holding it are flagged as changed, and a second launch must start AsyncUser,
 * which sends them in one SyncData request. The test waits until both change lists are empty, then
 * checks the JSON in the request's "data" field and that the track is still bookmarked.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class AsyncUserTest extends AppTest {




    @Test
    public void changedFavouritesListensAndPlaylistsAreSentAndThenMarkedSynced() throws Exception {
        final DatabaseManager db = new DatabaseManager(Device.mainScreen());
        // Tid becomes the payload's UserId.
        Device.app().getSharedPreferences("UserPref", 0).edit().putString("Tid", "1001").commit();
        Table_songs song = db.getTrackById(104);
        song.setIsFav(1);
        song.setUserListen(3);
        // Flagged as changed so the track is among those sent.
        song.setIsUpdated(1);
        db.UpdateSingleTrack(song);
        // Arguments are positional; "601" is expected back as PlyId in the payload.
        table_Playlists playlist = new table_Playlists(null, "601", "Evening", "مساء", "", "", 0, 1, 0, 2, 0, 1, 0, 0);
        long id = db.addNewPlayList(playlist);
        // Links the new playlist's row id, as text, to track "104".
        db.insertSingleTrackInPlaylist(new table_PlaylistsTracks(null, "" + id, "104"));

        // The next launch, with the same database version, hands the changes to AsyncUser.
        while (Shadows.shadowOf(Device.app()).getNextStartedService() != null) {
            // services the first launch started
        }
        // The empty loop above drains the first launch's queued services, so the search below only
        // sees this launch's starts.
        Device.launch();
        Intent started = Shadows.shadowOf(Device.app()).getNextStartedService();
        while (!AsyncUser.class.getName().equals(started.getComponent().getClassName())) {
            started = Shadows.shadowOf(Device.app()).getNextStartedService();
        }
        // Only create is called, so the sync is expected to begin there.
        Robolectric.buildService(AsyncUser.class, started).create();
        // Both the track and playlist change lists must empty, which marks the changes as synced.
        Device.waitUntil(() -> db.getUpdatedList().isEmpty() && db.getPlaylistByIsupdated().isEmpty());
        JsonObject sent = JsonParser.parseString(backend.received("SyncData").get(0).get("data")).getAsJsonObject();
        assertEquals("1001", sent.get("UserId").getAsString());
        JsonObject action = sent.getAsJsonArray("Actions").get(0).getAsJsonObject();
        // Actions entries use short keys: T_Id, IsFav, and Lis for listens.
        assertEquals(104, action.get("T_Id").getAsInt());
        assertEquals(1, action.get("IsFav").getAsInt());
        assertEquals(3, action.get("Lis").getAsInt());
        JsonObject list = sent.getAsJsonArray("PlayLists").get(0).getAsJsonObject();
        assertEquals(601, list.get("PlyId").getAsInt());
        assertEquals(104, list.getAsJsonArray("Tracks").get(0).getAsInt());
        assertTrue(db.check_is_Song_bookmarked("104"));
    }
}
