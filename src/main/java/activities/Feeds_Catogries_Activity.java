/*
 * Shows the feed categories of a side-menu section in a grid sized to the screen, and opens
 * Feeds_Activity for the tapped category. onCreate works out how many fixed-width columns fit,
 * centres them with equal padding, and then loads category ids from the database for the section's
 * categories. A tap loads that category's feeds into the static PlayerConstants.list_Of_Feeds and
 * starts Feeds_Activity with the section item and the category name. The category name tells that
 * screen to use the static list.
 */
package activities;

import Adapters.Feeds_catogry_Adabter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import DravaNia.sideMenuItem;

import Utils.PlayerConstants;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.evranix.badawi.R;

import java.util.ArrayList;

public class Feeds_Catogries_Activity extends Activity {

    ImageView ImageView_back;
    GridView GridView_Feeds_Catogries;
    DatabaseManager db;
    ArrayList<Integer> Feeds_Catogries;

        sideMenuItem item ;

    /**
     * Cell width and gap between cells, both in dip.
     */
    int SIZE_DIP = 170;
    int SPACING_DIP = 10;

    int mSizePx;
    int mSpacingPx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feeds_catogries);
        db = new DatabaseManager(this);

        GridView_Feeds_Catogries = (GridView) findViewById(R.id.gridView_feedsCatogries);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Cell size and spacing are converted from dip to pixels with density and rounded
        // down. For example, density 2.0 gives 340 px cells and 20 px spacing.
        mSizePx = (int) Math.floor(SIZE_DIP * dm.density);
        mSpacingPx = (int) Math.floor(SPACING_DIP * dm.density);

        // item is required, because its categories select the grid contents below.
        item = getIntent().getParcelableExtra("item");







        Rect r = new Rect();
        // The selector drawable's left and right padding count as the grid's horizontal padding.
        GridView_Feeds_Catogries.getSelector().getPadding(r);
        int horizontalPadding = r.left + r.right;
        int spacing = mSpacingPx;
        int columnWidth = mSizePx;

        // n columns need n widths plus n-1 gaps, so one extra gap is added to the available width
        // before dividing. For example, with 1080 px, no padding and density 2, (1080+20)/(340+20)
        // = 3.05 gives 3 columns.
        int numColumns = (int) Math.floor((dm.widthPixels - horizontalPadding + spacing) * 1.0f / (columnWidth + spacing));

        // In that example 3*340 + 2*20 + 0 = 1060 px.
        int totalGridWidth = (columnWidth * numColumns) + (spacing * (numColumns - 1)) + horizontalPadding;

        // The 20 px left over is split into 10 px on each side, and the same value pads the top
        // and bottom.
        int extraSpace = dm.widthPixels - totalGridWidth;
        int adjustedLeftRightPadding = extraSpace / 2;

        GridView_Feeds_Catogries.setNumColumns(numColumns);
        GridView_Feeds_Catogries.setPadding(adjustedLeftRightPadding,
                adjustedLeftRightPadding,
                adjustedLeftRightPadding,
                adjustedLeftRightPadding);



        ImageView_back = (ImageView) findViewById(R.id.ImageView_back);
        ImageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Ids of the feed categories under the section's categories, in the order the grid shows
        // them.
        Feeds_Catogries = db.getCatogrtriesFeedsList(item.getCategories());


        GridView_Feeds_Catogries.setAdapter(new Feeds_catogry_Adabter(Feeds_Catogries_Activity.this, Feeds_Catogries));
        GridView_Feeds_Catogries.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> adp, View view, int position, long id) {

                // position indexes Feeds_Catogries, the same list the adapter shows.
                ArrayList<Table_feeds> catogryFeeds = db.getCatogryFeedsList(Feeds_Catogries.get(position));
                PlayerConstants.list_Of_Feeds = new ArrayList<>();
                // The static list is how the feeds reach Feeds_Activity, and it is replaced on
                // every tap.
                PlayerConstants.list_Of_Feeds = catogryFeeds;
                Intent feed = new Intent(Feeds_Catogries_Activity.this, Feeds_Activity.class);

                feed.putExtra("item",item);
                // The presence of this extra switches Feeds_Activity to the static list and gives
                // it its title.
                feed.putExtra("generalCatName",db.getCatogryName(Feeds_Catogries.get(position)));

                startActivity(feed);
            }

        });

    }

}
