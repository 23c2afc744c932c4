/*
 * Exercises the full-screen player on top of a running MusicService. The helpers start a track the
 * way a song row does: fill the shared track list, call Controls.ChangeSongControl, then deliver
 * the pending command with Services.deliver. player() then opens Player_Activity on that index.
 * The tests cover transport buttons, shuffle and repeat, favourites, playlists, downloading,
 * seeking, set-as choices, video tracks, opening from the notification, and the queue list. Much
 * of the checked state lives in static fields of PlayerConstants and Player_Activity, which
 * start() partly resets before each test.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import Utils.Controls;
import Utils.PlayerConstants;
import Utils.downloadtrack;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evranix.badawi.R;

import com.triggertrap.seekarc.SeekArc;

import java.time.Duration;
import java.util.ArrayList;

import musicservice.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;
import support.Device;
import support.LegacyMediaStore;
import support.Services;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends AppTest {

    /**
     * Opened afresh for each test in start(), and used as the Context for Controls and the
     * database.
     */
    private MainActivity main;
    private DatabaseManager db;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
        db = new DatabaseManager(main);
        // These flags are static and survive from one test to the next; without this reset an
        // earlier shuffle or repeat would change which track forward picks.
        PlayerConstants.isshuffle = PlayerConstants.isRepeat = PlayerConstants.Repeat_song = false;
        PlayerConstants.Repiat = 0;
    }


    /** Plays a track of the whole list as a song row does. */
    private MusicService play(int track) {
        // Reads the whole song list each time, so the index refers to the same ordering the
        // database returns.
        ArrayList<Table_songs> songs = db.getListSongs();
        Services.prepare(songs);
        PlayerConstants.list_Of_Tracks = songs;
        new Controls(main).ChangeSongControl(main, track);
        // Returns the service that received the start command, which lets callers inspect its
        // notification.
        return Services.deliver();
    }

    /** Plays a track as a song row does and opens the player on it. */
    private Player_Activity player(int track) {
        play(track);
        // "playlist_Fragment" is given as the screen the player was opened from, alongside the
        // same index that was just played.
        Intent open = new Intent(main, Player_Activity.class).putExtra("Song_number", track).putExtra("activities", "playlist_Fragment");
        return Robolectric.buildActivity(Player_Activity.class, open).setup().get();
    }

    /** Taps the player's set-as button, then the choice at an index of the three it offers. */
    private static void setAs(Player_Activity player, int choice) throws Exception {
        // The set-as button opens a MaterialDialog with three choices; the tests use 0 for
        // ringtone, 1 for dedication and 2 for alarm.
        player.findViewById(R.id.set_as_ringtone).performClick();
        final MaterialDialog choices = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, choices.getListView().getAdapter().getCount());
        // The adapter may report three rows before the list has laid out its child views, and
        // getChildAt below needs those views.
        Device.waitUntil(() -> choices.getListView().getChildCount() == 3);
        choices.getListView().performItemClick(choices.getListView().getChildAt(choice), choice, choice);
    }

    private static int drawable(View image) {
        // Compares icons by the resource id the drawable was created from, not by pixels.
        return Shadows.shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void itShowsAndDrivesThePlaybackAndBackReturnsToTheMainScreen() throws Exception {
        // Track 102 is marked as a favourite before the player opens, so moving onto it must
        // switch the heart icon to like_active.
        Table_songs second = db.getTrackById(102);
        second.setIsFav(1);
        db.UpdateSingleTrack(second);
        Player_Activity player = player(0);
        assertEquals("يا ليل", Player_Activity.textView_Title.getText().toString());
        player.findViewById(R.id.imageView_player_play).performClick();
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        player.findViewById(R.id.imageView_player_play).performClick();
        Services.deliver();
        assertTrue(MusicService.isPlaying());

        // Forward goes from index 0 to 1, the favourite track; previous goes back to 0, whose icon
        // is the plain like.
        player.findViewById(R.id.imageView_player_forward).performClick();
        Services.deliver();
        assertEquals(1, PlayerConstants.SONG_NUMBER);
        assertEquals("حنين", Player_Activity.textView_Title.getText().toString());
        assertEquals(R.drawable.like_active, drawable(player.findViewById(R.id.imageView_fav)));
        player.findViewById(R.id.imageView_player_prevous).performClick();
        Services.deliver();
        assertEquals(0, PlayerConstants.SONG_NUMBER);
        assertEquals(R.drawable.like, drawable(player.findViewById(R.id.imageView_fav)));

        // The second tap turns shuffle back off so it does not affect the forward step below.
        player.findViewById(R.id.LinearLayout_player_shuffle).performClick();
        assertTrue(PlayerConstants.isshuffle);
        player.findViewById(R.id.LinearLayout_player_shuffle).performClick();
        // The first repeat tap sets isRepeat and the second sets Repeat_song.
        player.findViewById(R.id.LinearLayout_player_repeat).performClick();
        assertTrue(PlayerConstants.isRepeat);
        player.findViewById(R.id.LinearLayout_player_repeat).performClick();
        assertTrue(PlayerConstants.Repeat_song);
        // Even with single-song repeat set, forward still moves on one track, from 0 to 1.
        player.findViewById(R.id.imageView_player_forward).performClick();
        Services.deliver();
        assertEquals(1, PlayerConstants.SONG_NUMBER);

        // Two playlists made before either reply each get their own server id.
        player.findViewById(R.id.image_addPlaylist).performClick();
        // Each pass taps the positive button of the newest dialog, then fills in and confirms the
        // name form; both names are sent before any reply is awaited.
        for (String name : new String[]{"Dawn", "Dusk"}) {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            View form = ShadowDialog.getLatestDialog().findViewById(R.id.addPlaylist_editText).getRootView();
            ((android.widget.EditText) form.findViewById(R.id.addPlaylist_editText)).setText(name);
            form.findViewById(R.id.confirm_addPlaylist).performClick();
        }
        // Treats a uid of "0" as not yet assigned by the backend. The last two user playlists must
        // both be assigned, which needs at least two in the list.
        Device.waitUntil(() -> {
            java.util.List<GreenDAO.table_Playlists> mine = db.getListPlaylistsByIsSystem(0, 0);
            return !"0".equals(mine.get(mine.size() - 1).getPlaylistUid()) && !"0".equals(mine.get(mine.size() - 2).getPlaylistUid());
        });

        player.findViewById(R.id.more_options).performClick();
        assertEquals(View.VISIBLE, player.findViewById(R.id.options).getVisibility());

        // The menu button must both start MainActivity and finish the player.
        player.findViewById(R.id.Button_Action_bar_menu).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void aDownloadedTrackSeeksAndBecomesTheRingtoneAndADedicationUsesThePickedContact() throws Exception {
        // Index 2 is the track with id 103, as the download check below shows.
        Player_Activity player = player(2);
        player.findViewById(R.id.imageView_down).performClick();
        Device.waitUntil(() -> db.check_is_Song_Downloaded("103"));
        // The local path the download helper uses for this track's URL; the ringtone check
        // compares against it.
        String file = downloadtrack.cacheFile("http://media.badawi.example/tracks/103.mp3").getAbsolutePath();

        // Starts track 2 again after the download, then lets one second of playback time pass
        // before seeking.
        new Controls(main).ChangeSongControl(main, 2);
        Services.deliver();
        Services.run(Duration.ofSeconds(1));
        SeekArc arc = (SeekArc) player.findViewById(R.id.seekBar_SongProgress_second);
        // The touch lands on the arc's right edge, halfway down, and must move playback to at
        // least a quarter of the track (TRACK_MILLIS / 4).
        float x = arc.getWidth(), y = arc.getHeight() / 2f;
        arc.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        arc.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A short run lets the service apply the seek before its position is read.
        Services.run(Duration.ofMillis(100));
        assertTrue(MusicService.mPlayer.getCurrentPosition() >= Services.TRACK_MILLIS / 4);

        // Replaces the media store so that the file handed to it can be read back from lastFile.
        LegacyMediaStore.install();
        setAs(player, 0);
        assertEquals(file, LegacyMediaStore.lastFile);
        // The ringtone setting must now point at a media content URI.
        assertTrue(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE).startsWith("content://media"));
        setAs(player, 2);
        assertTrue(Settings.System.getString(player.getContentResolver(), Settings.System.ALARM_ALERT).startsWith("content://media"));

        // Registers the one-number Contacts provider below under the contacts authority, so the
        // picked contact resolves to that number.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        setAs(player, 1);
        // The dedication choice starts a pick activity for a result, not a plain activity.
        Intent pick = Shadows.shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns a phones data URI as the pick result. Querying it yields the single number
        // served by Contacts.query.
        Shadows.shadowOf(player).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        Intent sms = Shadows.shadowOf(player).getNextStartedActivity();
        // The SMS goes to "smsto:707", and its body ends with "*" followed by the picked number.
        assertEquals("smsto:707", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("*01001234567"));
        // Each player() call restarts playback. After the download, track 2 shows the plain
        // download icon and track 3 the active one.
        assertEquals(R.drawable.download, drawable(player(2).findViewById(R.id.imageView_down)));
        assertEquals(R.drawable.download_active, drawable(player(3).findViewById(R.id.imageView_down)));
    }

    @Test
    public void aVideoTrackPlaysOnTheSurfaceWithItsOwnControls() throws Exception {
        // Index 8 is a video: the video controls show and the audio controls are hidden.
        Player_Activity player = player(8);
        assertEquals(View.VISIBLE, player.findViewById(R.id.videoControl).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.LinearLayout_player_control).getVisibility());
        // The surface view only becomes shown after 600 ms of service time have passed.
        Services.run(Duration.ofMillis(600));
        assertTrue(player.findViewById(R.id.surface_view).isShown());
        player.findViewById(R.id.play_pasue_video).performClick();
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        player.findViewById(R.id.play_pasue_video).performClick();
        Services.deliver();
        assertTrue(MusicService.isPlaying());

        // Backward moves to index 7, an audio track, so the artist picture and audio controls
        // return while the surface and progress layout are hidden.
        player.findViewById(R.id.backward_video).performClick();
        Services.deliver();
        assertEquals(7, PlayerConstants.SONG_NUMBER);
        assertEquals(View.VISIBLE, player.findViewById(R.id.imageView_artist_pic).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.LinearLayout_player_control).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.surface_view).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.progresslayout).getVisibility());
    }

    @Test
    public void theNotificationOpensThePlayerOnThePlayingTrack() throws Exception {
        // As in a new process where a song row started playback: the player was never opened.
        Player_Activity.textView_Album = Player_Activity.textView_Title = null;
        // With the static views and the playeractivity flag cleared, the player must rebuild its
        // state from the notification's intent alone.
        Player_Activity.AlbumImage = null;
        PlayerConstants.playeractivity = false;
        MusicService service = play(4);
        // Takes the intent saved in the foreground notification's content PendingIntent, which is
        // what a tap on it would start.
        Intent open = Shadows.shadowOf(Shadows.shadowOf(service).getLastForegroundNotification().contentIntent).getSavedIntent();
        Robolectric.buildActivity(Player_Activity.class, open).setup();
        // The player must land on index 4, the track the service is playing.
        assertEquals(4, Player_Activity.Song_postion);
        assertEquals("القافلة", Player_Activity.textView_Title.getText().toString());
    }

    @Test
    public void afterATapInTheQueueListFavouriteActsOnThatTrack() throws Exception {
        Player_Activity player = player(0);
        player.findViewById(R.id.more_options).performClick();
        final RecyclerView queue = (RecyclerView) player.findViewById(R.id.player_listview);
        // The row must be scrolled into view and bound before it can be clicked; waitUntil waits
        // for its view holder.
        queue.scrollToPosition(3);
        Device.waitUntil(() -> queue.findViewHolderForAdapterPosition(3) != null);
        // Tapping queue row 3 plays that track, so the favourite button must act on track 104 and
        // leave the first track, 101, untouched.
        queue.findViewHolderForAdapterPosition(3).itemView.performClick();
        Services.deliver();
        player.findViewById(R.id.LinearLayout_Favourite).performClick();
        assertTrue(db.check_is_Song_bookmarked("104"));
        assertFalse(db.check_is_Song_bookmarked("101"));
    }

    /** The device's contacts: one phone number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, selection and order and always returns one row holding the same
            // number. The projection must have exactly one column, or MatrixCursor rejects the
            // row.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"01001234567"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update change nothing; only query is used by the tests.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
