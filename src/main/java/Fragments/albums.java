/*
 * Shows a grid of albums read from the local database, filtered by the "id" passed in the fragment
 * arguments. The grid is sized to fit the screen width. When an album is tapped, it opens a track
 * list. onCreateView inflates the layout, then init sizes the columns and padding and picks the
 * layout direction. The arguments are read next, and setData then queries the albums and binds the
 * adapter. A tap logs an analytics event, loads that album's songs into the static PlayerConstants
 * track list, and pushes a new RecycleviewFragment over the top of MainActivity's fragment stack.
 */
package Fragments;

import Adapters.Album_Fragment_Item_Adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_albums;

import DravaNia.sideMenuItem;

import Utils.PlayerConstants;

import activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.evranix.badawi.MyApp;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.Locale;

public class albums extends Fragment {
    View rootView;
    sideMenuItem item;
    Context context;
    GridView gridView_list;
    ArrayList<table_albums> Albums;
    /**
     * Target cell width and gap in dip; init turns both into pixels using the display's
     * scaledDensity.
     */
    int SIZE_DIP = 170;
    int SPACING_DIP = 10;
    int mSizePx;
    int id;
    DatabaseManager db;
    int mSpacingPx;
    SwingRightInAnimationAdapter Animationadapter;
    private void init(){
        gridView_list=(GridView)rootView.findViewById(R.id.gridView_list);
        item=new sideMenuItem();
                // re-jigger the gridview to maximize column width given device specs.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // now adjust padding to suit given column sprecs.
        mSizePx = (int) Math.floor(SIZE_DIP * metrics.scaledDensity);
        mSpacingPx = (int) Math.floor(SPACING_DIP * metrics.scaledDensity);
        Rect selectorRect = new Rect();
        gridView_list.getSelector().getPadding(selectorRect);

        int selectorWidth = selectorRect.left + selectorRect.right;

        // A row of n cells needs n*size + (n-1)*spacing pixels, so adding one spacing to the width
        // gives n*(size+spacing). For example, a width of 1080 with zero selector padding gives
        // floor((1080+30)/540) = 2 columns.
        int numColumns = (int) Math.floor((metrics.widthPixels -
                selectorWidth + mSpacingPx) * 1f / (mSizePx + mSpacingPx));
        // With the numbers above this is 2*510 + 1*30 + 0 = 1050, leaving a gutter of 30 px.
        int adjustedGridWidth = numColumns * mSizePx + (numColumns - 1) *
                mSpacingPx + selectorWidth;
        int adjustedGutterWidth = metrics.widthPixels - adjustedGridWidth;

        gridView_list.setNumColumns(numColumns);
        // The leftover width is split in half and used for all four paddings, which centres the
        // columns; the 30 px gutter gives 15 px on each side and at top and bottom. Integer
        // division drops an odd pixel.
        gridView_list.setPadding(adjustedGutterWidth / 2, adjustedGutterWidth / 2,
                adjustedGutterWidth / 2, adjustedGutterWidth / 2);
        db=new DatabaseManager(getActivity());
        context=getActivity().getApplicationContext();
        // The "Language" entry in "CommonPrefs" holds the language the user chose; an empty string
        // means none was saved.
        SharedPreferences prefs = getActivity().getSharedPreferences("CommonPrefs", context.MODE_PRIVATE);
        String lang= prefs.getString("Language","");
        if(lang.isEmpty())
        {
            // no saved language, so the layout direction follows the device locale
            String currentLanguage = Locale.getDefault().getLanguage();
            // A device language of "ar" turns on RTL. setLayoutDirection only exists from
            // API 17, so older devices stay LTR.
            if(currentLanguage.toLowerCase().contains("ar") && Build.VERSION.SDK_INT>=17)
                gridView_list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else
        {
            // A saved language turns on RTL only when it equals "ar" exactly, while the click
            // handler below tests with contains("ar").
            if(lang.equals("ar") && Build.VERSION.SDK_INT>=17)
                gridView_list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Wraps the single id in a list for getFilteredAlbumsList and passes null for its other two
     * arguments. The result is cast to ArrayList. On an empty result no adapter or click listener
     * is set, so the grid stays empty.
     */
    private void setData(){
        ArrayList<Integer> ID= new ArrayList<>();
        ID.add(id);
        Albums=(ArrayList<table_albums>)db.getFilteredAlbumsList(ID,null,null);
       if(Albums.size()!=0) {
           Album_Fragment_Item_Adapter a = new Album_Fragment_Item_Adapter(getActivity(), Albums);
           // The animation adapter wraps the album adapter. It is given the grid through
           // setAbsListView before it is set as the grid's adapter, and its first item animation
           // waits 500 ms.
           Animationadapter = new SwingRightInAnimationAdapter(a);
           Animationadapter.setAbsListView(gridView_list);
           Animationadapter.getViewAnimator().setInitialDelayMillis(500);
           gridView_list.setAdapter(Animationadapter);
           gridView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               // position indexes Albums, the same list the adapter was built from. The id
               // parameter here hides the fragment's id field.
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // Get the shared Tracker instance.
                   MyApp application = (MyApp) getActivity().getApplication();
                   Tracker t = application.getDefaultTracker();
                   // Send an event.
                   t.send(new HitBuilders.EventBuilder()
                           .setCategory("AlbumsFragment")
                           .setAction("Album Id=" + Albums.get(position).getSongAlbumId())
                           .build());
                   // Replaces the static shared track list with the songs of the tapped album
                   // before the new fragment is added.
                   PlayerConstants.list_Of_Tracks = db.getAlbumSongsList(Albums.get(position).getSongAlbumId());

                   RecycleviewFragment CurrentItemFragment = new RecycleviewFragment();
                   String fragmentNamee = null;
                   SharedPreferences prefs = context.getSharedPreferences("CommonPrefs", context.MODE_PRIVATE);
                   String lang = prefs.getString("Language", "");
                   // The chosen album name also becomes the navigation title and the tag of the
                   // added fragment.
                   if (lang.contains("ar")) {
                       fragmentNamee = Albums.get(position).getAlbumNameAr();
                   } else {
                       fragmentNamee = Albums.get(position).getAlbumNameEn();
                   }
                   FragmentTransaction t2 = getFragmentManager().beginTransaction();
                   MainActivity.setNavgationName(fragmentNamee);
                   t2.add(R.id.frame_container, CurrentItemFragment, fragmentNamee);
                   // The top of MainActivity.fragmentStack is the fragment being shown. It is
                   // paused by a direct onPause call and hidden rather than removed. The new
                   // fragment is then pushed so the top of the stack again matches what is shown,
                   // and increment is bumped with it.
                   MainActivity.fragmentStack.lastElement().onPause();
                   t2.hide(MainActivity.fragmentStack.lastElement());
                   MainActivity.fragmentStack.push(CurrentItemFragment);
                   MainActivity.increment++;
                   t2.commit();


               }
           });

       }

    }
   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: init needs rootView, and setData needs db from init and id from the
        // arguments. getArguments must be non-null and hold "item" and "id".
        rootView = inflater.inflate(R.layout.genral_gridview_fregment, container, false);
        init();
        Onclick();
        // Replaces the sideMenuItem that init created with the one passed in.
        item = getArguments().getParcelable("item");
        id=getArguments().getInt("id");
        setData();

        return rootView;
    }

    private void Onclick(){}

}
