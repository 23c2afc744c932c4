/*
 * Drives the album and artist grids of the main screen under Robolectric. Each test opens a
 * side-menu section by its type number and reads the view of the newest fragment on
 * MainActivity.fragmentStack. It then taps grid items and checks the detail screen's labels, song
 * counts and toasts. Every check after a tap or back press calls top() again, because the visible
 * screen is whatever fragment was pushed last and an earlier view may no longer be shown.
 */
package Fragments;

import static org.junit.Assert.assertEquals;

import DatabaseManagment.DatabaseManager;

import activities.MainActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evranix.badawi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class AlbumsAndArtistsTest extends AppTest {

    /**
     * Replaced before each test by the main screen that Device provides, so no test sees the stack
     * or views left by another.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
    }

    /** Opens the side-menu section of the given type and returns its screen's view. */
    private View open(int sectionType) throws Exception {
        // Device.openSection is given the activity and the section's type number; the screen it
        // leads to is then read from the fragment stack.
        Device.openSection(main, sectionType);
        return top();
    }

    private static View top() throws Exception {
        // The condition is true at once, so this call is made only for whatever Device.waitUntil
        // does before it checks; the peek below then reads the fragment that the earlier action
        // pushed.
        Device.waitUntil(() -> true);
        // Peek returns the most recently pushed fragment without removing it, so back presses
        // elsewhere are what change which screen this returns.
        return MainActivity.fragmentStack.peek().getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlbumOfTheGridOpensWithItsSongsAndAnEmptyOneShowsTheToast() throws Exception {
        // Section type 3 is the album grid, and five albums are expected; positions 0 and 4 used
        // below are the first and last of them.
        GridView grid = (GridView) open(3).findViewById(R.id.gridView_list);
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        View album = top();
        assertEquals("ليالي الصحراء", text(album, R.id.single_album_name));
        assertEquals("3 اغانى", text(album, R.id.single_album_count));
        assertEquals("11:40", text(album, R.id.single_album_time));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.albums_songs)).getAdapter().getItemCount());
        // Popping the album screen makes the grid the top again; the same grid reference is reused
        // for the second tap.
        main.onBackPressed();
        // The last album has no songs, so the tap only shows a toast and pushes nothing, which the
        // check that AlbumsFragment is still on top confirms.
        grid.performItemClick(null, 4, 4);
        assertEquals("عفوا هذا الالبوم فارغ", ShadowToast.getTextOfLatestToast());
        assertEquals("AlbumsFragment", MainActivity.fragmentStack.peek().getClass().getSimpleName());
    }

    @Test
    public void anArtistOfTheGridOpensWithItsSongsAndItsVideosOrTheNoVideosToast() throws Exception {
        // Section type 9 is the artist grid; position 2 has songs and videos, while position 1
        // used later has no videos.
        GridView grid = (GridView) open(9).findViewById(R.id.gridView_list);
        grid.performItemClick(null, 2, 2);
        View artist = top();
        assertEquals("فرقة الصحراء", text(artist, R.id.single_album_name));
        assertEquals("10:15", text(artist, R.id.single_album_time));
        assertEquals(3, ((RecyclerView) artist.findViewById(R.id.albums_songs)).getAdapter().getItemCount());
        artist.findViewById(R.id.artist_videos).performClick();
        View videos = top();
        assertEquals("Videos", MainActivity.fragmentStack.peek().getClass().getSimpleName());
        assertEquals(1, ((GridView) videos.findViewById(R.id.gridView_list)).getAdapter().getCount());
        // Two back presses, one for the videos screen and one for the artist screen, return to the
        // grid before the second artist is tapped.
        main.onBackPressed();
        main.onBackPressed();
        grid.performItemClick(null, 1, 1);
        top().findViewById(R.id.artist_videos).performClick();
        assertEquals("عفوا لايوجد فيديوهات لهذا الفنان", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theArtistGridOpensEmptyBeforeAnyImport() throws Exception {
        // Dropping the database before the section is opened leaves the artist grid's adapter with
        // zero items.
        new DatabaseManager(main).dropDatabase();
        assertEquals(0, ((GridView) open(9).findViewById(R.id.gridView_list)).getAdapter().getCount());
    }
}
