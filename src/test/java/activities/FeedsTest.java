/*
 * Tests the feeds section, the favourite feeds screen and the feed categories against the seeded
 * feeds stored through DatabaseManager. Screens are built from the intents that Device.openSection
 * or a previous screen's start request carries. Bookmarks are checked in the database by feed id
 * after favourite buttons are clicked on list rows, the article screen and a feed adapter built by
 * hand.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
public class FeedsTest extends AppTest {

    /**
     * Used for opening sections and building the activities under test.
     */
    private MainActivity main;
    /**
     * Reads and sets bookmark flags directly so the tests can check what the screens stored.
     */
    private DatabaseManager db;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
        db = new DatabaseManager(main);
    }

    
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aFeedOfTheSectionOpensAsAnArticleWithItsFavouriteAndShare() throws Exception {
        // Section 5 lists eight feeds; row 0 is feed 208 and row 1 is feed 207, the ids checked
        // after their favourite clicks.
        Feeds_Activity feeds = Robolectric.buildActivity(Feeds_Activity.class, Device.openSection(main, 5)).setup().get();
        ListView list = (ListView) feeds.findViewById(R.id.listView_feeds);
        assertEquals(8, list.getAdapter().getCount());
        list.getAdapter().getView(0, null, list).findViewById(R.id.favoritebutton).performClick();
        assertTrue(db.check_is_Feed_bookmarked("208"));

        list.performItemClick(null, 1, 1);
        Intent open = Shadows.shadowOf(feeds).getNextStartedActivity();
        // The article is built from the intent the list tap started, so it shows what that intent
        // passes.
        Feed_Page article = Robolectric.buildActivity(Feed_Page.class, open).setup().get();
        assertEquals("مهرجان الصحراء", text(article, R.id.txtTitle));
        assertEquals("تفاصيل الخبر: مهرجان الصحراء.", text(article, R.id.txtDescription));
        assertEquals("07/11/2026", text(article, R.id.txtDate));
        assertEquals("الأخبار", text(article, R.id.TextView_Current_Tap));
        article.findViewById(R.id.imageView_fav).performClick();
        assertTrue(db.check_is_Feed_bookmarked("207"));
        article.findViewById(R.id.imageView_share).performClick();
        // The share text comes from the chooser's wrapped intent and must hold the article title
        // and end with the app link.
        Intent share = Shadows.shadowOf(article).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("مهرجان الصحراء"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://badawi.example/app"));

        // A feed adapter made empty and filled later bookmarks its rows too.
        Adapters.FeedAdapter filled = new Adapters.FeedAdapter(feeds, new java.util.ArrayList<GreenDAO.Table_feeds>());
        // The adapter starts with an empty list and is then given the screen's Feeds list,
        // checking that rows filled after construction bookmark the feed at their own position.
        filled.updateFeed(feeds.Feeds);
        filled.getView(3, null, list).findViewById(R.id.favoritebutton).performClick();
        assertTrue(db.check_is_Feed_bookmarked("" + feeds.Feeds.get(3).getFeedId()));
    }

    @Test
    public void removingAFavouriteFeedUpdatesTheListAndATapOpensTheTappedFeed() throws Exception {
        // Feeds 201, 203 and 205 are marked favourite one by one, each looked up with a single-id
        // filter and saved back, so the favourites screen starts with three rows.
        for (long id : new long[]{201, 203, 205}) {
            GreenDAO.Table_feeds feed = db.getFilteredFeedsList(null, null, java.util.Collections.singletonList((int) id), 0).get(0);
            feed.setIsFavorite(1);
            db.UpdateSingleFeed(feed);
        }
        Favorite_Feeds_Activity favourites = Robolectric.buildActivity(Favorite_Feeds_Activity.class, Device.openSection(main, 10)).setup().get();
        ListView list = (ListView) favourites.findViewById(R.id.listView_feeds);
        assertEquals(3, list.getAdapter().getCount());
        // Removing the favourite in row 0 drops the count to 2, and the tap that follows must open
        // feed 203, so the row removed came before it.
        list.getAdapter().getView(0, null, list).findViewById(R.id.favoritebutton).performClick();
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("203", Shadows.shadowOf(favourites).getNextStartedActivity().getStringExtra("Id"));
    }

    @Test
    public void aFeedCategoryShowsItsOwnFeedsUnderItsName() throws Exception {
        // Section 8 shows two categories; the second one opens a feeds screen with that category's
        // name and its four feeds.
        Feeds_Catogries_Activity categories = Robolectric.buildActivity(Feeds_Catogries_Activity.class, Device.openSection(main, 8)).setup().get();
        GridView grid = (GridView) categories.findViewById(R.id.gridView_feedsCatogries);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Feeds_Activity feeds = Robolectric.buildActivity(Feeds_Activity.class, Shadows.shadowOf(categories).getNextStartedActivity()).setup().get();
        assertEquals("حفلات", text(feeds, R.id.TextView_Current_Tap));
        ListView list = (ListView) feeds.findViewById(R.id.listView_feeds);
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        String first = Shadows.shadowOf(feeds).getNextStartedActivity().getStringExtra("Id");
        // Another feeds screen, opened on top, leaves this one's list and name as they were.
        Robolectric.buildActivity(Feeds_Activity.class, Device.openSection(main, 5)).setup();
        // The second tap must give the same category name and feed id as the first, which would
        // not hold if building the other feeds screen had changed data this list reads.
        list.performItemClick(null, 0, 0);
        Intent open = Shadows.shadowOf(feeds).getNextStartedActivity();
        assertEquals("حفلات", open.getStringExtra("CatName"));
        assertEquals(first, open.getStringExtra("Id"));
    }
}
