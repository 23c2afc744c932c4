/*
 * Tests the gallery screens and the search screen. Galleries open from a grid into an image list,
 * then into a single large image with share and save. Search results are a RecyclerView whose item
 * view types give a header type 10 followed by one type for each kind of result. Each kind of
 * result is tapped in turn to check which screen or activity it opens. Rows are reached through
 * row(), which scrolls and waits because RecyclerView only binds rows near the visible area.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.evranix.badawi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class GalleriesAndSearchTest extends AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
    }

    /**
     * Scrolls to the position and waits until a view holder exists for it, since right after a
     * scroll the holder may not be bound yet; returns that row's item view for clicking.
     */
    private static View row(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        Device.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aGalleryOfTheGridOpensItsImagesAndAnImageOpensLargeWithShareAndSave() throws Exception {
        // Section 4 lists three galleries; grid item 1 carries gallery id 302 in the intent it
        // starts.
        GallaryActivity galleries = Robolectric.buildActivity(GallaryActivity.class, Device.openSection(main, 4)).setup().get();
        GridView grid = (GridView) galleries.findViewById(R.id.gridView_galleries);
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent open = Shadows.shadowOf(galleries).getNextStartedActivity();
        assertEquals(302, open.getIntExtra("gallery_id", 0));
        ArtistGallery images = Robolectric.buildActivity(ArtistGallery.class, open).setup().get();
        RecyclerView list = (RecyclerView) images.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertEquals(View.VISIBLE, images.findViewById(R.id.show_single_image).getVisibility());
        images.findViewById(R.id.share_imageview).performClick();
        Device.waitUntil(() -> Shadows.shadowOf(images).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_SEND, Shadows.shadowOf(images).getNextStartedActivity().getAction());
        // The file is deleted first, so a positive length after the download click proves this
        // click wrote it.
        final java.io.File saved = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "temp/302.jpg");
        saved.delete();
        images.findViewById(R.id.download_imageview).performClick();
        Device.waitUntil(() -> saved.length() > 0);
    }

    @Test
    public void searchFindsEachKindUnderItsHeaderAndEachResultOpensItsScreen() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Device.openSection(main, 14)).setup().get();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview);
        // The expected types read as six groups, each starting with header type 10 and followed by
        // result types 0 through 5, with 4, 3, 2, 7, 3 and 2 results.
        search.onQueryTextChange("ال");
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            kinds.append(results.getAdapter().getItemViewType(i)).append(' ');
        }
        assertEquals("10 0 0 0 0 10 1 1 1 10 2 2 10 3 3 3 3 3 3 3 10 4 4 4 10 5 5 ", kinds.toString());
        // Two items: the header and one gallery result, whose tap opens ArtistGallery with gallery
        // id 301.
        search.onQueryTextChange("صور الحفل");
        assertEquals(2, results.getAdapter().getItemCount());
        row(results, 1).performClick();
        Intent gallery = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(ArtistGallery.class.getName(), gallery.getComponent().getClassName());
        assertEquals(301, gallery.getIntExtra("gallery_id", 0));

        search.onQueryTextChange("ليلى حسن في");
        row(results, 1).performClick();
        Intent article = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(Feed_Page.class.getName(), article.getComponent().getClassName());
        assertEquals("أخبار", article.getStringExtra("CatName"));
        // Opening a feed result also fills the shared PlayerConstants.list_Of_Feeds, here with
        // four feeds.
        assertEquals(4, Utils.PlayerConstants.list_Of_Feeds.size());

        search.onQueryTextChange("ليالي");
        row(results, 1).performClick();
        Device.waitUntil(() -> true);
        assertEquals("Single_Album", MainActivity.fragmentStack.peek().getClass().getSimpleName());

        search.onQueryTextChange("الأكثر");
        row(results, 1).performClick();
        Device.waitUntil(() -> true);
        assertEquals("UserPlaylistTracks_Fragment", MainActivity.fragmentStack.peek().getClass().getSimpleName());

        search.onQueryTextChange("سالم");
        // The last row is taken because this query matches several kinds of result and the artist
        // result is at the end of the list.
        row(results, results.getAdapter().getItemCount() - 1).performClick();
        Device.waitUntil(() -> true);
        assertEquals("Single_Artist", MainActivity.fragmentStack.peek().getClass().getSimpleName());

        search.onQueryTextChange("حنين");
        row(results, 1).performClick();
        Device.waitUntil(() -> Shadows.shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(Player_Activity.class.getName(), Shadows.shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A query of a single space leaves the results with zero items.
        search.onQueryTextChange(" ");
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
