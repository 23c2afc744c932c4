/*
 * Shows a list of feeds read from the local database, filtered by the side-menu item that the
 * launching intent carries, and opens a detail page when a row is tapped. onCreate runs Init
 * first, which loads preferences, finds the views and reads the item; addItemsToList depends on
 * that item and list view. addItemsToList then reduces the item's artists and feeds to ID lists,
 * queries the database and binds the result through the adapter. The list view, adapter and ID
 * lists are static, so each new instance replaces the values of the previous one.
 */
package activities;

import Adapters.FavoriteFeedAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import DravaNia.sideMenuItem;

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

public class Favorite_Feeds_Activity extends Activity{

	ImageView Button_Action_bar_menu;

	public static ListView listView_feeds;
	public static FavoriteFeedAdapter adapter1;
	public ArrayList<Table_feeds> list_Of_Feeds;
	public DatabaseManager databaseManager;

	View rootView;
	// Access preferences file
	public SharedPreferences pref;

	String user_id="";
	String APIURL="";

	Networks network;

	SharedPreferences commonPrefs;

	// Implementation of the custom dialog
	Dialog dialog;
	// Button for cancel
	Button btnCancel;
	Button btn;

	sideMenuItem item;

	public static ArrayList<Integer> section_feeds;
	public static ArrayList<Integer> section_artists;




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_feeds);
		Init();

		// Must run after Init, because it reads item and listView_feeds, which Init assigns.
		addItemsToList();
		Onclick();

	}

	private void Init() {

		pref=getSharedPreferences("UserPref", MODE_PRIVATE);
		commonPrefs=getSharedPreferences("CommonPrefs", MODE_PRIVATE);
		// If no "Tid" has been stored, user_id falls back to "anonymous"; the API link uses the
		// same fallback.
		user_id = pref.getString("Tid", "anonymous");
		APIURL=commonPrefs.getString("APILINK", "anonymous");

        databaseManager = new DatabaseManager(this);



		Button_Action_bar_menu=(ImageView)findViewById(R.id.ImageView_back);
		TextView txt_Action_bar_curunt_tap = (TextView) findViewById(R.id.TextView_Current_Tap);


		Button_Action_bar_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The back image closes only this screen and returns to the previous one.
				Favorite_Feeds_Activity.this.finish();
			}
		});

		listView_feeds=(ListView) findViewById(R.id.listView_feeds);

		list_Of_Feeds=new ArrayList<Table_feeds>();
		network=new Networks(this);


		// The launching intent must carry a parcelable "item"; its title fills the action bar on
		// the next line.
		item = getIntent().getParcelableExtra("item");
		txt_Action_bar_curunt_tap.setText(item.getTitle());



	}

	public void addItemsToList()
	{
        // The artist and feed objects are reduced to their IDs, and these static lists are rebuilt
        // on every call.
        section_artists = new ArrayList<>();
        for(int i=0;i<item.getArtists().size();i++)
        {
            section_artists.add(item.getArtists().get(i).getArtistID());
        }

        section_feeds = new ArrayList<>();
        for(int i=0;i<item.getFeeds().size();i++)
        {
            section_feeds.add(item.getFeeds().get(i).getFeedID());
        }

		// The first key value must parse as an integer, for example "10" becomes 10, and the list
		// of key values must not be empty.
		list_Of_Feeds = (ArrayList<Table_feeds>) databaseManager.getFilteredFeedsList(item.getCategories(),section_artists,section_feeds,Integer.parseInt(item.getKeyValues().get(0).getValue()));

		// The adapter gets the same list that the click handler indexes, so a row's position
		// matches its feed.
		adapter1=new FavoriteFeedAdapter(Favorite_Feeds_Activity.this,list_Of_Feeds);
		listView_feeds.setAdapter(adapter1);
		String Lang = getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language", "");
		listView_feeds.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id)
			{

				Intent intent=new Intent(Favorite_Feeds_Activity.this,Favorite_Feed_Page.class);
				intent.putExtra("imgPreview",databaseManager.getFeedImagesById(list_Of_Feeds.get(position).getFeedId()));
				// Prefixing with "" turns each value into a String, so a null field arrives as
				// "null"; the brief is passed without this conversion.
				intent.putExtra("txtTitle",""+list_Of_Feeds.get(position).getFeedNameAr());
				intent.putExtra("txtDescription",""+list_Of_Feeds.get(position).getFeedDetailsAr());
				intent.putExtra("txtDate",""+list_Of_Feeds.get(position).getPublishedDate());
				intent.putExtra("txtBrief",list_Of_Feeds.get(position).getBrief());
				intent.putExtra("Id",""+list_Of_Feeds.get(position).getFeedId());
				startActivity(intent);

			}
		});
	}







	/**
	 * Builds a translucent wait dialog with a rotating loader image; its cancel button closes the
	 * dialog and finishes the activity as well.
	 */
	protected void showCustomDialog() {

		dialog = new Dialog(this, android.R.style.Theme_Translucent);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.layout_dialog);
		TextView text = (TextView) dialog.findViewById(R.id.dialog_text);
		text.setText(getResources().getString(R.string.wait_download));

		btnCancel = (Button) dialog.findViewById(R.id.btncancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
				Favorite_Feeds_Activity.this.finish();
			}
		});

		ImageView image = (ImageView) dialog.findViewById(R.id.loader);
		Animation animRotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
		image.startAnimation(animRotate);
		// Semi-transparent black background
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(0x7F000000));
		dialog.show();

	}
	private void Onclick() {

	}



}
