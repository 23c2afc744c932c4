/*
 * Robolectric tests of the playback service, driven as the app drives it:
 * Controls.ChangeSongControl starts a track, action intents carry commands, and broadcasts stand
 * in for the seek bar, unplugged output and media buttons. Every BROADCAST_ACTION intent is
 * collected in order by a receiver registered in setup, and the latest gives mediamax, titles,
 * counter and song_ended. State is shared through statics — the PlayerConstants track list, song
 * number and repeat flags, and MusicService.mPlayer — so setup resets the flags. Services.deliver
 * follows each step that signals the service and returns it. The close button and a permanent
 * focus loss call System.exit, intercepted by exitOf.
 */
package musicservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import Utils.Controls;
import Utils.PlayerConstants;

import activities.MainActivity;
import activities.Player_Activity;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;
import support.Services;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest extends AppTest {

    private MainActivity main;
    /**
     * Filled by the receiver registered in start; last reads its final entry.
     */
    private final List<Intent> progress = new ArrayList<>();

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
        // Loaded from the database the main screen set up, then handed to Services.prepare, so
        // both the service and the assertions see the same list.
        PlayerConstants.list_Of_Tracks = new DatabaseManager(main).getListSongs();
        Services.prepare(PlayerConstants.list_Of_Tracks);
        // Statics survive between tests, so shuffle and both repeat flags are cleared to get plain
        // next-track behaviour.
        PlayerConstants.isshuffle = PlayerConstants.isRepeat = PlayerConstants.Repeat_song = false;
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent);
            }
        }, new IntentFilter(MusicService.BROADCAST_ACTION));
    }


    private static void command(String action) {
        // The action name is appended to the app's action prefix, so "PAUSE" becomes that prefix
        // plus PAUSE; setPackage keeps delivery within the app.
        Device.app().startService(new Intent("com.evranix.badawi.action." + action).setPackage("com.evranix.badawi"));
        Services.deliver();
    }

    private String last(String extra) {
        // Throws IndexOutOfBoundsException if no progress broadcast has arrived yet.
        return progress.get(progress.size() - 1).getStringExtra(extra);
    }

    @Test
    public void itPlaysTheTrackAnswersItsCommandsAndReportsProgress() throws Exception {
        new Controls(main).ChangeSongControl(main, 0);
        Services.deliver();
        assertTrue(MusicService.isPlaying());
        // Two seconds of playback let progress broadcasts go out: counter at least 1000 ms,
        // song_ended "0", and mediamax the track length in ms, 180000 being three minutes.
        Services.run(Duration.ofSeconds(2));
        assertEquals("180000", last("mediamax"));
        assertEquals("يا ليل", last("songtitle"));
        assertEquals("ليالي الصحراء", last("albumtitle"));
        assertTrue(Integer.parseInt(last("counter")) >= 1000);
        assertEquals("0", last("song_ended"));

        command("PAUSE");
        assertFalse(MusicService.isPlaying());
        command("TOGGLE_PLAYBACK");
        assertTrue(MusicService.isPlaying());
        // The seek bar's broadcast asks for 60000 ms; the short run gives the player time to apply
        // it.
        main.sendBroadcast(new Intent(Player_Activity.BROADCAST_SEEKBAR).putExtra("seekpos", 60000));
        Services.run(Duration.ofMillis(100));
        assertTrue(MusicService.mPlayer.getCurrentPosition() >= 60000);
        // SKIP changes the song number at once, but the new title only appears after the next
        // delivery.
        command("SKIP");
        assertEquals(1, PlayerConstants.SONG_NUMBER);
        Services.deliver();
        assertEquals("حنين", last("songtitle"));
        command("REWIND");
        Services.deliver();
        assertEquals(0, PlayerConstants.SONG_NUMBER);
        command("STOP");
        // STOP must make the service stop itself rather than be stopped from outside.
        assertTrue(Shadows.shadowOf(Services.deliver()).isStoppedBySelf());
    }

    @Test
    public void theEndOfATrackMovesOnByTheRepeatSettings() throws Exception {
        // With Repeat_song set, the end of track 3 replays it, so the number stays 3 and playback
        // continues.
        PlayerConstants.Repeat_song = true;
        new Controls(main).ChangeSongControl(main, 3);
        Services.deliver();
        Services.run(Duration.ofMillis(Services.TRACK_MILLIS));
        Services.deliver();
        assertEquals(3, PlayerConstants.SONG_NUMBER);
        assertTrue(MusicService.isPlaying());

        PlayerConstants.Repeat_song = false;
        // With repeat off, the end of track 3 advances to track 4.
        Services.run(Duration.ofMillis(Services.TRACK_MILLIS));
        Services.deliver();
        assertEquals(4, PlayerConstants.SONG_NUMBER);

        // At the last track with no repeat flag, the end stops playback there and the final
        // broadcast reports song_ended "1".
        new Controls(main).ChangeSongControl(main, PlayerConstants.list_Of_Tracks.size() - 1);
        Services.deliver();
        Services.run(Duration.ofMillis(Services.TRACK_MILLIS));
        Services.deliver();
        assertEquals(PlayerConstants.list_Of_Tracks.size() - 1, PlayerConstants.SONG_NUMBER);
        assertFalse(MusicService.isPlaying());
        assertEquals("1", last("song_ended"));
    }

    @Test
    public void theNotificationsButtonsPauseAndSkip() throws Exception {
        new Controls(main).ChangeSongControl(main, 0);
        MusicService service = Services.deliver();
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        // Four actions are expected; the tests use index 1 to pause, 2 to skip and 3 to close.
        assertEquals(4, shown.actions.length);
        shown.actions[1].actionIntent.send();
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        shown.actions[2].actionIntent.send();
        Services.deliver();
        // Skipping from paused also starts the next track.
        assertEquals(1, PlayerConstants.SONG_NUMBER);
        assertTrue(MusicService.isPlaying());
    }

    @Test
    public void unpluggingPausesMediaButtonsDriveItAndALostFocusDucks() throws Exception {
        new Controls(main).ChangeSongControl(main, 0);
        Services.deliver();
        // The becoming-noisy broadcast, sent when audio output is unplugged, must pause playback.
        main.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        Services.deliver();
        assertTrue(MusicService.isPlaying());
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        Services.deliver();
        assertEquals(1, PlayerConstants.SONG_NUMBER);

        // Taken from the last focus request the service made, so focus changes can be fed to it
        // directly.
        AudioManager.OnAudioFocusChangeListener focus = Shadows.shadowOf((AudioManager) main.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        // Ducking lowers the volume to 0.2 and regaining focus restores 1; the 0.01 tolerance
        // allows float rounding.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, Shadows.shadowOf(MusicService.mPlayer).getLeftVolume(), 0.01f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, Shadows.shadowOf(MusicService.mPlayer).getLeftVolume(), 0.01f);
        // A brief loss pauses, and the app goes on.
        assertNull(exitOf(() -> {
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            Services.deliver();
        }));
        assertFalse(MusicService.isPlaying());
        // A permanent loss must pause and end the app with exit status 1.
        assertEquals("exit 1", exitOf(() -> {
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            Services.deliver();
        }));
        assertFalse(MusicService.isPlaying());
    }

    @Test
    public void theNotificationsCloseStopsTheServiceAndEndsTheApp() throws Exception {
        new Controls(main).ChangeSongControl(main, 0);
        MusicService service = Services.deliver();
        Notification shown = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("exit 1", exitOf(() -> {
            shown.actions[3].actionIntent.send();
            Services.deliver();
        }));
        // Closing must also stop MusicService through the application, recorded as a stopped
        // service.
        Intent stopped = Shadows.shadowOf(Device.app()).getNextStoppedService();
        assertEquals(MusicService.class.getName(), stopped.getComponent().getClassName());
    }

    interface Action {
        void run() throws Exception;
    }

    /**
     * Runs an action that ends the app with System.exit, as the close button and a lost focus
     * do; here the exit ends the action instead of the test JVM. Returns the exit asked for.
     */
    private static String exitOf(Action action) throws Exception {
        // Saved so finally restores it whether the action returns, exits or throws.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here unwinds the action at its System.exit call; the message "exit N"
                // is what callers compare against.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Null means the action finished without asking to exit.
            return null;
        } catch (SecurityException exit) {
            return exit.getMessage();
        } finally {
            System.setSecurityManager(system);
        }
    }
}
