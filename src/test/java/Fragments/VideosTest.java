/*
 * Checks that section type 7 lists two video tracks in a grid and that tapping one starts
 * Player_Activity with the tapped position as its Song_number extra.
 */
package Fragments;

import static org.junit.Assert.assertEquals;

import activities.MainActivity;
import activities.Player_Activity;

import android.content.Intent;
import android.widget.GridView;

import com.evranix.badawi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class VideosTest extends AppTest {

    @Test
    public void theVideosSectionListsTheVideoTracksAndATapOpensThePlayer() throws Exception {
        MainActivity main = Device.mainScreen();
        Device.openSection(main, 7);
        GridView videos = (GridView) MainActivity.fragmentStack.peek().getView().findViewById(R.id.gridView_list);
        assertEquals(2, videos.getAdapter().getCount());
        videos.performItemClick(null, 1, 1);
        Intent player = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Player_Activity.class.getName(), player.getComponent().getClassName());
        // Position 1 was tapped, so the extra is 1; the default of -1 would show that the extra
        // was missing.
        assertEquals(1, player.getIntExtra("Song_number", -1));
    }
}
