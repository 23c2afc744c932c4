/*
 * Drives the main screen's side menu and its push-message entry point. The menu test taps every
 * entry in order and records what each tap produced: a header, an activity started with or without
 * an "item" extra, or the fragment left on top of the static MainActivity.fragmentStack. The push
 * test feeds onNewIntent with GCM_Notification extras and checks which fragment ends up on top, or
 * which toast appears.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import DravaNia.sideMenuItem;

import Fragments.AlbumsFragment;
import Fragments.Artists_fragment;
import Fragments.Single_Album;
import Fragments.UserPlaylistTracks_Fragment;
import Fragments.UserPlaylists_Fragment;
import Fragments.Videos_Fragment;
import Fragments.home_Fragment;

import android.content.Intent;
import android.widget.ListView;

import chat.GroupChatActivity;

import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    /**
     * Reads the static stack shared by all MainActivity code, so its result reflects every
     * fragment change made earlier in the same test.
     */
    private static String top() {
        return MainActivity.fragmentStack.peek().getClass().getSimpleName();
    }

    @Test
    public void eachSideMenuSectionOpensItsScreenAndBackStepsDown() throws Exception {
        MainActivity main = Device.mainScreen();
        ListView menu = (ListView) main.findViewById(R.id.list_slidermenu);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            sideMenuItem item = (sideMenuItem) menu.getAdapter().getItem(i);
            // The row view is passed as null, so the menu's click handling must not depend on the
            // clicked view.
            menu.performItemClick(null, i, i);
            Device.waitUntil(() -> true);
            // Taking the next started activity also removes it from the shadow's queue, so each
            // tap sees only what it caused.
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            // Section type 0 marks a header. Otherwise a started activity wins over the fragment
            // stack, and "+item" records whether the menu entry was passed along.
            opened.add(item.getSectionTypeId() == 0 ? "header" : started != null
                    ? started.getComponent().getShortClassName() + (started.hasExtra("item") ? "+item" : "") : top());
        }
        // Sixteen entries: two headers, five fragment sections and nine activities, all given the
        // "item" extra.
        assertEquals("[header, home_Fragment, AlbumsFragment, Artists_fragment, UserPlaylists_Fragment, Videos_Fragment, "
                + "activities.Feeds_Activity+item, activities.Favorite_Feeds_Activity+item, activities.Feeds_Catogries_Activity+item, "
                + "activities.GallaryActivity+item, activities.SearchActivity+item, header, activities.Booking_Activity+item, "
                + "activities.Events_Activity+item, activities.Feedback_Activity+item, chat.GroupChatActivity+item]", opened.toString());
        // Five fragment sections were opened, yet the stack holds only two, so each new section
        // does not pile onto the last; one back press leaves only home.
        assertEquals(2, MainActivity.fragmentStack.size());
        main.onBackPressed();
        assertEquals(1, MainActivity.fragmentStack.size());
        assertEquals("home_Fragment", top());
    }

    @Test
    public void pushMessagesOpenTheAlbumThePlaylistOrHome() throws Exception {
        MainActivity main = Device.mainScreen();
        // "Album_Playlist" with album_id "12" puts a Single_Album fragment on top.
        main.onNewIntent(new Intent().putExtra("GCM_Notification", "Album_Playlist").putExtra("album_id", "12"));
        assertEquals("Single_Album", top());
        // The push names the backend's playlist id.
        String playlist = new DatabaseManager(main).getListPlaylistsByIsSystem(1, 0).get(0).getPlaylistUid();
        // The id comes from the first system playlist in the local database, so the push matches a
        // playlist the app already stores.
        main.onNewIntent(new Intent().putExtra("GCM_Notification", "Playlist_tracks").putExtra("playlist_id", playlist));
        assertEquals("UserPlaylistTracks_Fragment", top());
        // An id with no stored playlist shows the empty-playlist toast.
        main.onNewIntent(new Intent().putExtra("GCM_Notification", "Playlist_tracks").putExtra("playlist_id", "999"));
        assertEquals(main.getString(R.string.Playlist_is_empty), ShadowToast.getTextOfLatestToast());
        // "home_page" resets the stack to exactly one fragment, the home fragment.
        main.onNewIntent(new Intent().putExtra("GCM_Notification", "home_page"));
        assertEquals(1, MainActivity.fragmentStack.size());
        assertTrue(MainActivity.fragmentStack.peek() instanceof home_Fragment);
    }
}
