package Fragments;

import static org.junit.Assert.assertEquals;

import DravaNia.sideMenuItem;

import activities.MainActivity;
import activities.Player_Activity;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import backend.Backend;

import com.evranix.badawi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.Device;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() throws Exception {
        backend.stop();
    }

    @Test
    public void theVideosSectionListsTheVideoTracksAndATapOpensThePlayer() throws Exception {
        MainActivity main = Device.mainScreen();
        ListView menu = (ListView) main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((sideMenuItem) menu.getAdapter().getItem(i)).getSectionTypeId() == 7) {
                menu.performItemClick(null, i, i);
            }
        }
        Device.waitUntil(() -> true);
        GridView videos = (GridView) MainActivity.fragmentStack.peek().getView().findViewById(R.id.gridView_list);
        assertEquals(2, videos.getAdapter().getCount());
        videos.performItemClick(null, 1, 1);
        Intent player = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Player_Activity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("Song_number", -1));
    }
}
