/*
 * Checks that the home screen builds each of its sections from its data and that a tap in each
 * section leads to the matching screen. The sections are found by walking the view tree for a
 * RecyclerView of tracks, horizontal HListView strips for albums, playlists and artists, and a
 * ListView of feeds. Strip items sit in the first child of each strip, which row() returns. Taps
 * push fragments, named by top(), or start an activity, read from the Robolectric shadow.
 */
package Fragments;

import static org.junit.Assert.assertEquals;

import activities.Feed_Page;
import activities.MainActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evranix.badawi.R;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
    }


    /**
     * Depth-first and in child order, so matches come out in layout order, which is why strips 0,
     * 1 and 2 are taken as albums, playlists and artists. A matching view is added without
     * searching inside it, and HListView strips are never entered, so views inside the strips
     * cannot be mistaken for the home screen's own lists.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup && !(view instanceof HListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * The strip's first child is cast to a ViewGroup whose children are the individual item views
     * counted and tapped below.
     */
    private static ViewGroup row(HListView strip) {
        return (ViewGroup) strip.getChildAt(0);
    }

    /**
     * Gives the simple class name of the top fragment, so screens are compared by name without
     * referring to their classes.
     */
    private String top() throws Exception {
        Device.waitUntil(() -> true);
        return MainActivity.fragmentStack.peek().getClass().getSimpleName();
    }

    @Test
    public void homeDrawsEachSectionByItsTypeAndItsTapsOpenTheirScreens() throws Exception {
        LinearLayout home = (LinearLayout) main.findViewById(R.id.Big_Container);
        RecyclerView tracks = find(home, RecyclerView.class, new ArrayList<RecyclerView>()).get(0);
        assertEquals(5, tracks.getAdapter().getItemCount());
        List<HListView> strips = find(home, HListView.class, new ArrayList<HListView>());
        HListView albums = strips.get(0), playlists = strips.get(1), artists = strips.get(2);
        assertEquals(4, row(albums).getChildCount());
        assertEquals(3, row(playlists).getChildCount());
        assertEquals("الأكثر استماعا", ((TextView) row(playlists).getChildAt(0).findViewById(R.id.playlist_name)).getText().toString());
        assertEquals("4", ((TextView) row(playlists).getChildAt(0).findViewById(R.id.playlist_count)).getText().toString());
        assertEquals(5, row(artists).getChildCount());
        assertEquals("سالم البدوي", ((TextView) row(artists).getChildAt(0).findViewById(R.id.artist_name)).getText().toString());
        assertEquals("4 " + main.getString(R.string.tracks_num), ((TextView) row(artists).getChildAt(0).findViewById(R.id.artist_song_number)).getText().toString());
        ListView feeds = find(home, ListView.class, new ArrayList<ListView>()).get(0);
        assertEquals(4, feeds.getAdapter().getCount());

        // Each tap is followed by a back press, so the next tap happens on the home screen; the
        // check at the end confirms home_Fragment is on top again.
        row(albums).getChildAt(1).performClick();
        assertEquals("Single_Album", top());
        main.onBackPressed();
        row(playlists).getChildAt(0).performClick();
        assertEquals("UserPlaylistTracks_Fragment", top());
        main.onBackPressed();
        row(artists).getChildAt(2).performClick();
        assertEquals("Single_Artist", top());
        main.onBackPressed();
        assertEquals("home_Fragment", top());
        // A feed tap starts Feed_Page as an activity rather than pushing a fragment;
        // getNextStartedActivity takes that intent so its title extra can be read.
        feeds.performItemClick(null, 0, 0);
        Intent article = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Feed_Page.class.getName(), article.getComponent().getClassName());
        assertEquals("حفل عمر نادر", article.getStringExtra("txtTitle"));
    }
}
