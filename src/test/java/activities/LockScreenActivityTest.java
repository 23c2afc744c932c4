/*
 * Checks that playback started from the main screen hands control to the lock screen once the
 * screen turns off. The test starts the first track, starts the LockscreenService the player asked
 * for, and broadcasts screen-off. It then drives play/pause, next and previous from the lock
 * screen and slides the unlock bar across. Each tap on a button is followed by Services.deliver()
 * before any assertion. Tearing the activity down must also leave no phone-state events being
 * listened for.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import Utils.Controls;
import Utils.PlayerConstants;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evranix.badawi.R;

import musicservice.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import services.LockscreenService;

import support.AppTest;
import support.Device;
import support.Services;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest extends AppTest {




    @Test
    public void whenTheScreenGoesOffDuringPlaybackTheLockScreenDrivesTheTrackUntilSlidOpen() throws Exception {
        // The track list is shared through the static PlayerConstants.list_Of_Tracks, so it is
        // filled before Controls reads it.
        MainActivity main = Device.mainScreen();
        PlayerConstants.list_Of_Tracks = new DatabaseManager(main).getListSongs();
        // Services.prepare gets the same list before playback starts, and Services.deliver below
        // carries the pending start to the music service.
        Services.prepare(PlayerConstants.list_Of_Tracks);
        new Controls(main).ChangeSongControl(main, 0);
        Services.deliver();
        Intent lockService = null;
        // Finds the LockscreenService intent among the other services that were started. If
        // several match, the last one wins. If none match, lockService stays null and the service
        // is built from a null intent.
        for (Intent started : Services.others) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(LockscreenService.class.getName())) {
                lockService = started;
            }
        }
        // Only creating the service is needed, because the assertions expect it to react to the
        // screen-off broadcast sent right after.
        Robolectric.buildService(LockscreenService.class, lockService).create();
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The condition holds at once, so this waits for nothing beyond what waitUntil itself does
        // before its first check.
        Device.waitUntil(() -> true);
        // The lock screen must be the next activity started on the application context, not on the
        // main activity.
        Intent shown = Shadows.shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), shown.getComponent().getClassName());

        // The activity is built from the exact intent the service sent, so any extras it carries
        // reach onCreate.
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class, shown).setup();
        LockScreenActivity lock = controller.get();
        // Index 0 was started above, so the lock screen must show the first track's title.
        assertEquals("يا ليل", ((TextView) lock.findViewById(R.id.song_name)).getText().toString());
        // The first tap pauses and the second resumes. Each tap's command is delivered before
        // isPlaying is read.
        lock.findViewById(R.id.lockscreen_play_pause).performClick();
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        lock.findViewById(R.id.lockscreen_play_pause).performClick();
        Services.deliver();
        assertTrue(MusicService.isPlaying());
        // Next moves from track 0 to track 1, and previous moves back to track 0, as the titles
        // show.
        lock.findViewById(R.id.imageview_next).performClick();
        Services.deliver();
        assertEquals("حنين", ((TextView) lock.findViewById(R.id.song_name)).getText().toString());
        lock.findViewById(R.id.imageview_previous).performClick();
        Services.deliver();
        assertEquals("يا ليل", ((TextView) lock.findViewById(R.id.song_name)).getText().toString());

        SeekBar slider = (SeekBar) lock.findViewById(R.id.sliding_button);
        long now = SystemClock.uptimeMillis();
        // All three touch events use the slider's vertical middle, so only x changes during the
        // gesture.
        float y = slider.getHeight() / 2f;
        // The drag goes from x = 1 to x = width - 1, for example 1 to 299 on a 300-pixel bar: the
        // full length of the bar, which must finish the activity.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, slider.getWidth() - 1, y, 0));
        assertTrue(lock.isFinishing());
        // Runs the remaining lifecycle so the activity's cleanup on pause, stop and destroy
        // executes.
        controller.pause().stop().destroy();
        // LISTEN_NONE means no phone-state events are still registered with the telephony manager
        // once the lock screen is gone.
        assertEquals(PhoneStateListener.LISTEN_NONE, Shadows.shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).getEventFlags());
    }
}
