/*
 * Plays the stored songs through MusicService with the Services test helper and checks that the
 * mini player on the main screen follows them. The track list is put in the shared
 * PlayerConstants.list_Of_Tracks and handed to Services.prepare before Controls starts song 0.
 * Services.deliver is called after every control action so the service's reply reaches the views
 * before the next assertion. Services.run advances time so the progress bar moves.
 */
package Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import Utils.Controls;
import Utils.PlayerConstants;

import activities.MainActivity;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.evranix.badawi.R;

import java.time.Duration;

import musicservice.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.AppTest;
import support.Device;
import support.Services;

@RunWith(RobolectricTestRunner.class)
public class MiniPlayerTest extends AppTest {




    @Test
    public void theMiniPlayerShowsAndDrivesTheCurrentTrackAndFollowsItsProgress() throws Exception {
        MainActivity main = Device.mainScreen();
        // This static list is read by the player, so it must be filled before prepare and before
        // ChangeSongControl picks song index 0 from it.
        PlayerConstants.list_Of_Tracks = new DatabaseManager(main).getListSongs();
        Services.prepare(PlayerConstants.list_Of_Tracks);
        new Controls(main).ChangeSongControl(main, 0);
        Services.deliver();
        TextView title = (TextView) main.findViewById(R.id.title);
        assertEquals("يا ليل", title.getText().toString());
        assertEquals("ليالي الصحراء", ((TextView) main.findViewById(R.id.album)).getText().toString());

        // After two seconds of playback the bar's maximum must equal the track length, and the
        // lower bound of 1000 ms leaves room for how far playback has actually moved.
        Services.run(Duration.ofSeconds(2));
        ProgressBar progress = (ProgressBar) main.findViewById(R.id.lockscreen_progress);
        assertEquals(Services.TRACK_MILLIS, progress.getMax());
        assertTrue(progress.getProgress() >= 1000);

        // The play button toggles: the first click pauses and the second resumes, each checked
        // through MusicService.isPlaying.
        main.findViewById(R.id.imageView_player_play).performClick();
        Services.deliver();
        assertFalse(MusicService.isPlaying());
        main.findViewById(R.id.imageView_player_play).performClick();
        Services.deliver();
        assertTrue(MusicService.isPlaying());

        // Forward moves to the next song in the list and previous returns to song 0; playback
        // keeps running across both changes.
        main.findViewById(R.id.quickplayer_player_forward).performClick();
        Services.deliver();
        assertEquals("حنين", title.getText().toString());
        main.findViewById(R.id.imageView_player_prevous).performClick();
        Services.deliver();
        assertEquals("يا ليل", title.getText().toString());
        assertTrue(MusicService.isPlaying());

        ((QuickControlsFragment) main.getSupportFragmentManager().findFragmentById(R.id.quick_controls)).updateControlsFragment();
        // After the controls fragment is refreshed directly, as on the line above, its progress
        // bar reads zero.
        assertEquals(0, progress.getProgress());
    }
}
