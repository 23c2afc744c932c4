/*
 * Lists the feeds of one side-menu section or of one feed category, and opens Feed_Page for the
 * tapped feed. Init reads the sideMenuItem extra and sets the title. addItemsToList then fills
 * Feeds either from the static PlayerConstants.list_Of_Feeds, when a generalCatName extra is
 * present, or from a database query filtered by the section's categories, artists and feeds. The
 * click listener reads Feeds by position, so it depends on the adapter showing that same list.
 * showCustomDialog builds a cancellable waiting dialog whose cancel button also closes the screen.
 */
package activities;

import Adapters.FeedAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import Model.Feeds;

import DravaNia.sideMenuItem;

import Utils.PlayerConstants;
import Utils.Networks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.List;

public class Feeds_Activity extends Activity {


    ImageView Button_Action_bar_menu;
    public DatabaseManager databaseManager;

    public ArrayList<Table_feeds> Feeds;
    ArrayList<Integer> section_artists;
    ArrayList<Integer> section_feeds;
    Networks network;
    sideMenuItem item;
    ListView listView_feeds;
    static List<Feeds> results = new ArrayList<Feeds>();


    public SharedPreferences pref;
    SharedPreferences commonPrefs;
    View rootView;
    Dialog dialog;
    Button btnCancel;

    TextView title;
    String user_id = "";
    Button btn;
    String APIURL = "";
    public String Catogry_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feeds);

        Init();
        // Preferences are read after Init, because Init does not use them.
        pref = getSharedPreferences("UserPref", MODE_PRIVATE);
        commonPrefs = getSharedPreferences(
                "CommonPrefs", MODE_PRIVATE);

        user_id = pref.getString("Tid", "anonymous");
        APIURL = commonPrefs.getString("APILINK", "anonymous");

        // The database manager has to exist before addItemsToList, which queries it.
        databaseManager = new DatabaseManager(this);
        addItemsToList();
        Onclick();

    }

    private void Init() {
        Feeds = new ArrayList<Table_feeds>();
        Button_Action_bar_menu = (ImageView) findViewById(R.id.ImageView_back);
        title = (TextView) findViewById(R.id.TextView_Current_Tap);
        Button_Action_bar_menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView_feeds = (ListView) findViewById(R.id.listView_feeds);
        network = new Networks(Feeds_Activity.this);

        // item is required on every path, because the title fallback and addItemsToList both
        // dereference it, even when generalCatName is present.
        item = getIntent().getParcelableExtra("item");

        // A category opened from the feed categories screen shows under its own name.
        Catogry_title = getIntent().hasExtra("generalCatName") ? getIntent().getStringExtra("generalCatName") : item.getTitle();
        title.setText(Catogry_title);


    }

    /** Retrieve data from data base */
    public void addItemsToList() {


            // The section's artist and feed ids are collected before the source is chosen. They
            // feed the database filter.
            section_artists = new ArrayList<>();
            for (int i = 0; i < item.getArtists().size(); i++) {
                section_artists.add(item.getArtists().get(i).getArtistID());
            }

            section_feeds = new ArrayList<>();
            for (int i = 0; i < item.getFeeds().size(); i++) {
                section_feeds.add(item.getFeeds().get(i).getFeedID());
            }

            // Feeds is this screen's own and replaced on each load. The click handler reads the same
            // list by position, so it must match what the adapter shows.
            Feeds = getIntent().hasExtra("generalCatName") ? PlayerConstants.list_Of_Feeds
                    : (ArrayList<Table_feeds>) databaseManager.getFilteredFeedsList(item.getCategories(), section_artists, section_feeds,0);
            // On the category path the adapter receives the same list object as
            // PlayerConstants.list_Of_Feeds.
            FeedAdapter adapter = new FeedAdapter(Feeds_Activity.this, Feeds);
            listView_feeds.setAdapter(adapter);



        SharedPreferences sharedPrefs = getSharedPreferences(
                "CommonPrefs", MODE_PRIVATE);
        final String language = sharedPrefs.getString("Language", "");

        listView_feeds.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent i = new Intent(Feeds_Activity.this,
                        Feed_Page.class);
                // Every extra comes from the feed at the tapped position. Concatenating with ""
                // turns a null value into the text null.
                i.putExtra("imgPreview", "" +
                        databaseManager.getFeedImagesById(Feeds.get(position).getFeedId()));
                i.putExtra("txtTitle", "" +
                        Feeds.get(position).getFeedNameAr());
                i.putExtra("txtDescription", "" +
                        Feeds.get(position).getFeedDetailsAr());
                i.putExtra("txtDate", "" +
                        Feeds.get(
                                position).getPublishedDate());
                i.putExtra("Id", "" + Feeds.get(position).getFeedId());
                i.putExtra("txtBrief", Feeds.get(
                        position).getBrief());
                // Passes the screen title, which is the section title or the category name.
                i.putExtra("CatName", Catogry_title);


                startActivity(i);


            }
        });

    }


    protected void showCustomDialog() {

        // A translucent dialog without a title that back can cancel. The loader image spins with
        // the rotate animation over a half-transparent black window.
        dialog = new Dialog(Feeds_Activity.this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog);

        TextView text = (TextView) dialog.findViewById(R.id.dialog_text);

        text.setText(getResources().getString(R.string.wait_download));
        btnCancel = (Button) dialog.findViewById(R.id.btncancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling the wait also closes this screen.
                dialog.cancel();
                finish();
            }
        });
        ImageView image = (ImageView) dialog.findViewById(R.id.loader);
        Animation rotation = AnimationUtils.loadAnimation(Feeds_Activity.this, R.anim.rotate);

        image.startAnimation(rotation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x7F000000));

        dialog.show();

    }



    private void Onclick() {

    }


}
