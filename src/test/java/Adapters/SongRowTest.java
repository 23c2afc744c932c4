/*
 * Robolectric tests drive the song rows of the home screen's RecyclerView through tapping, the
 * options panel, favourites, sharing, adding to playlists, downloading and setting a ringtone.
 * Each test starts from a fresh main screen and checks the results through shadows of started
 * services, activities, toasts and dialogs. It also reads the results back through the same
 * DatabaseManager that the app writes to.
 */
package Adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_Playlists;

import Utils.downloadtrack;

import activities.MainActivity;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evranix.badawi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Device;

/** The song rows of the home screen's latest-songs list. */
@RunWith(RobolectricTestRunner.class)
public class SongRowTest extends AppTest {

    private MainActivity main;
    private RecyclerView songs;
    private DatabaseManager db;

    /**
     * Runs before every test, so each one gets its own main screen and its own database handle.
     * The list is looked up inside Big_Container.
     */
    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
        db = new DatabaseManager(main);
        View home = main.findViewById(R.id.Big_Container);
        songs = (RecyclerView) home.findViewById(R.id.listView_songs);
    }


    /**
     * RecyclerView binds holders only for laid-out positions, so the list scrolls first and then
     * polls until the holder exists. Callers ask for the row again after each click instead of
     * keeping a View, because holders can be recycled or rebound.
     */
    private View row(final int position) throws Exception {
        songs.scrollToPosition(position);
        Device.waitUntil(() -> songs.findViewHolderForAdapterPosition(position) != null);
        return songs.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the resource id that Robolectric recorded when the ImageView's drawable was made, so
     * icons can be compared with R.drawable ids. The cast throws if the view is not an ImageView.
     */
    private static int drawable(View image) {
        return Shadows.shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTapPlaysTheSongAndTheOptionsPanelOpensAndCloses() throws Exception {
        row(1).performClick();
        // A tap can start more than one service, so the loop skips started services until it
        // reaches the one with the URL action.
        Intent play = Shadows.shadowOf(main).getNextStartedService();
        while (!"com.evranix.badawi.action.URL".equals(play.getAction())) {
            play = Shadows.shadowOf(main).getNextStartedService();
        }
        assertEquals("http://media.badawi.example/tracks/102.mp3", play.getDataString());
        // Row 1 is the second song, track 102, and SONG_NUMBER holds that zero-based position 1.
        assertEquals(1, Utils.PlayerConstants.SONG_NUMBER);

        row(0).findViewById(R.id.song_options).performClick();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.song_optionsLayout).getVisibility());
        assertEquals(R.drawable.options_active, drawable(row(0).findViewById(R.id.song_options_img)));
        // The second click hides the panel again, and the test expects INVISIBLE rather than GONE.
        row(0).findViewById(R.id.song_options).performClick();
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.song_optionsLayout).getVisibility());
    }

    @Test
    public void favouriteTogglesAndShareSendsTheLink() throws Exception {
        row(2).findViewById(R.id.like_song).performClick();
        assertEquals(main.getString(R.string.Fav_Added), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.like_active, drawable(row(2).findViewById(R.id.like_song)));
        assertTrue(db.check_is_Song_bookmarked("103"));
        // A second tap on the same heart removes the bookmark for track 103, so the toast, the
        // icon and the stored flag all flip back.
        row(2).findViewById(R.id.like_song).performClick();
        assertEquals(main.getString(R.string.Fav_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.like, drawable(row(2).findViewById(R.id.like_song)));
        assertFalse(db.check_is_Song_bookmarked("103"));

        row(2).findViewById(R.id.share_song).performClick();
        // Sharing starts an ACTION_SEND activity. Its text carries the song's Arabic title and
        // ends with the app link.
        Intent share = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("على الرمال"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://badawi.example/app"));
    }

    /**
     * The helper expects the playlist chooser to be the latest dialog. Its positive button opens
     * the form, and the form's root view is reached through the edit text so that the confirm
     * button can be found next to it.
     */
    private void newPlaylist(String name) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.addPlaylist_editText).getRootView();
        ((EditText) form.findViewById(R.id.addPlaylist_editText)).setText(name);
        ((Button) form.findViewById(R.id.confirm_addPlaylist)).performClick();
    }

    @Test
    public void addToPlaylistRefusesADuplicateAndEachNewPlaylistKeepsItsNameAndTheServersId() throws Exception {
        row(0).findViewById(R.id.add_to_playlist).performClick();
        MaterialDialog playlists = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Only one playlist exists at this point, and choosing it gives the already-added message
        // because row 0's song is already in it.
        assertEquals(1, playlists.getListView().getAdapter().getCount());
        // List children exist only after layout, so the test waits before it clicks the first one.
        Device.waitUntil(() -> playlists.getListView().getChildCount() > 0);
        playlists.getListView().performItemClick(playlists.getListView().getChildAt(0), 0, 0);
        assertEquals(main.getString(R.string.Aready_add_new_playlist), ShadowToast.getTextOfLatestToast());

        newPlaylist("Morning");
        // Index 0 is the playlist that already existed, so the new one lands at index 1 once the
        // server's id 601 has been stored.
        Device.waitUntil(() -> "601".equals(db.getListPlaylistsByIsSystem(0, 0).get(1).getPlaylistUid()));
        newPlaylist("Night walk");
        Device.waitUntil(() -> "602".equals(db.getListPlaylistsByIsSystem(0, 0).get(2).getPlaylistUid()));
        table_Playlists created = db.getListPlaylistsByIsSystem(0, 0).get(1);
        assertEquals("Morning", created.getPlaylistAr());
        assertEquals("Night walk", db.getListPlaylistsByIsSystem(0, 0).get(2).getPlaylistAr());
        // The new playlist already holds one track, row 0's song, which the dialog was opened
        // from.
        assertEquals(1, db.get_Playlist_Count(created.getId()));
        assertEquals("Morning", backend.received("CreateUserPlayList").get(0).get("playlisttitle"));

        // Two playlists made before either reply each get their own server id.
        newPlaylist("Dawn");
        newPlaylist("Dusk");
        // Success means five playlists, with neither of the last two still holding the placeholder
        // uid "0".
        Device.waitUntil(() -> db.getListPlaylistsByIsSystem(0, 0).size() == 5
                && !"0".equals(db.getListPlaylistsByIsSystem(0, 0).get(3).getPlaylistUid())
                && !"0".equals(db.getListPlaylistsByIsSystem(0, 0).get(4).getPlaylistUid()));

        // A playlist with no songs yet is offered too.
        db.addNewPlayList(new table_Playlists(null, "0", "Empty", "Empty", "", "", 0, 1, 0, 0, 0, 0, 0, 0));
        row(1).findViewById(R.id.add_to_playlist).performClick();
        MaterialDialog more = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The six entries are the five user playlists plus the one just inserted with no songs.
        // Rendering position 5 checks that the empty playlist's row can be built.
        assertEquals(6, more.getListView().getAdapter().getCount());
        more.getListView().getAdapter().getView(5, null, more.getListView());
    }

    @Test
    public void downloadFetchesTheSongAndRingtoneSetsIt() throws Exception {
        row(3).findViewById(R.id.download_song).performClick();
        // A download counts as done once the song is marked as downloaded and its cache file is
        // non-empty.
        Device.waitUntil(() -> db.check_is_Song_Downloaded("104"));
        assertTrue(downloadtrack.cacheFile("http://media.badawi.example/tracks/104.mp3").length() > 0);

        // The LegacyMediaStore support class is installed before the ringtone is set.
        support.LegacyMediaStore.install();
        row(4).findViewById(R.id.set_ringtone).performClick();
        Device.waitUntil(() -> Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE) != null);
        assertTrue(db.check_is_Song_Downloaded("105"));
        // The same song again is still the ringtone.
        Settings.System.putString(main.getContentResolver(), Settings.System.RINGTONE, null);
        // After the ringtone setting is cleared, a second tap on the already-downloaded song 105
        // must still write it.
        row(4).findViewById(R.id.set_ringtone).performClick();
        Device.waitUntil(() -> Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE) != null);
    }
}
