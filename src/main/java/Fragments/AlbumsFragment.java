/*
 * Shows a grid of albums filtered by the artists, categories and albums carried in a sideMenuItem,
 * and opens a Single_Album screen when an album is tapped. onCreateView inflates the layout and
 * runs init, then replaces the placeholder item with the "item" argument. Only after that does it
 * call setData, which builds the filter id lists, queries DatabaseManager and wires the click
 * handler. A tap loads the album's songs, stores them in PlayerConstants.Next_list_Of_Tracks and
 * sums their durations. It then pushes the new fragment onto MainActivity.fragmentStack and hides
 * the current top one.
 */
package Fragments;

import Adapters.Album_Fragment_Item_Adapter;
import Adapters.Albums_Adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_albums;

import DravaNia.AlbumsEntity;
import DravaNia.ArtistsEntity;
import DravaNia.sideMenuItem;

import Utils.PlayerConstants;
import Utils.Utils_2;

import activities.MainActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.evranix.badawi.MyApp;
import com.evranix.badawi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class AlbumsFragment extends Fragment {
        int SIZE_DIP =170;
        int SPACING_DIP =10;
        int mSizePx;
        int mSpacingPx;

        GridView gridView_list;
        SwingRightInAnimationAdapter Animationadapter;
        ArrayList<table_albums> Albums;
        View rootView;
        Context c;
        sideMenuItem item;
        DatabaseManager db;
        /**
         * These lists are static, so any other code reading them sees the ids built by the latest
         * setData call.
         */
        public static ArrayList<Integer> section_artists;
        public static ArrayList<Integer> section_albums;

        /**
         * Needs rootView already inflated. The sideMenuItem created here is only a placeholder
         * until onCreateView reads the real one from the arguments.
         */
        private void init()
        {
                gridView_list=(GridView)rootView.findViewById(R.id.gridView_list);
                item=new sideMenuItem();
                db=new DatabaseManager(getActivity());
                c=getActivity().getApplicationContext();
        }

        /**
         * Converts the item's artist and album entities into plain id lists, because
         * getFilteredAlbumsList takes ids. The categories are passed through as the item holds
         * them.
         */
        private void setData()
                {

                section_artists=new ArrayList<Integer>();


                for(int i=0;i <item.getArtists().size();i++)
                {
                        section_artists.add(((ArtistsEntity) item.getArtists().get(i)).getArtistID());
                }

                section_albums=new ArrayList<Integer>();
                for(int i=0;i <item.getAlbums().size();i++)
                {
                        section_albums.add(((AlbumsEntity) item.getAlbums().get(i)).getAlbumID());
                }

                // The cast requires the database call to return an ArrayList.
                Albums = (ArrayList<table_albums>) db.getFilteredAlbumsList(section_artists, item.getCategories(), section_albums);
                Animationadapter = new SwingRightInAnimationAdapter(new Albums_Adapter(getActivity(), Albums));
                Animationadapter.setAbsListView(gridView_list);
                Animationadapter.getViewAnimator().setInitialDelayMillis(500);
                gridView_list.setAdapter(new Album_Fragment_Item_Adapter(getActivity(),Albums));
                gridView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                ((MyApp)getActivity().getApplication()).getDefaultTracker().send(new HitBuilders.EventBuilder().
                                        setCategory("AlbumsFragment").
                                        setAction("Album Id="+Albums.get(position).getSongAlbumId()).
                                        build());
                                // position indexes Albums directly, so the grid's adapter must
                                // present albums in the same order as this list.
                                ArrayList<Table_songs> albumsSongs = db.getAlbumSongsList(Albums.get(position).getSongAlbumId());
                                if (albumsSongs.size() > 0)
                                {
                                        // This reuses the fragment's own argument bundle, so the
                                        // Single_Album screen also receives the "item" entry
                                        // alongside the album values added here.
                                        Bundle args=getArguments() ;
                                        args.putString("album_name", Albums.get(position).getAlbumNameAr());
                                        args.putInt("album_count", albumsSongs.size());
                                        args.putString("image_url", Albums.get(position).getAlbumImagePath());
                                        // Despite its name, this accumulates milliseconds. Each
                                        // "mm:ss" value parsed in UTC gives its offset from the
                                        // epoch, so "03:25" adds 205000 and "04:10" adds 250000, a
                                        // total of 455000.
                                        long minutes =0;
                                        for(int i=0;i<albumsSongs.size();i++)
                                        {
                                                String vale_duration=albumsSongs.get(i).getSongDuration();
                                                // A new formatter is built for each song. Setting
                                                // UTC keeps the parsed time free of the device's
                                                // zone offset.
                                                SimpleDateFormat df = new SimpleDateFormat("mm:ss");
                                                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                                                Date date = null;
                                                try {

                                                        date = df.parse(vale_duration);

                                                } catch (ParseException e) {
                                                        // A duration that fails to parse is logged and
                                                        // leaves date null, so that song adds nothing to the
                                                        // total.
                                                        e.printStackTrace();
                                                }
                                                if (date != null) {
                                                        long time_mills= date.getTime();
                                                        minutes+=time_mills;
                                                }

                                        }
                                                args.putString("album_time",Utils_2.milliSecondsToTimer(minutes));
                                        PlayerConstants.Next_list_Of_Tracks = albumsSongs;
                                        Fragment fragment = new Single_Album();

                                        fragment.setArguments(args);
                                        // add fragments in containers on demand
                                        String ArabicTitle;

                                        // The stored language is read on each tap. A value
                                        // containing "ar" selects the Arabic album name; any other
                                        // value, including the default when none is stored,
                                        // selects the English name.
                                        String languagePreference = c.getSharedPreferences("CommonPrefs",
                                                Context.MODE_PRIVATE).getString("Language", "");


                                        if (languagePreference.contains("ar"))
                                        {

                                                ArabicTitle = Albums.get(position).getAlbumNameAr();

                                        } else
                                        {
                                                ArabicTitle = Albums.get(position).getAlbumNameEn();
                                        }

                                        //begin fragment manager transaction
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();

                                        //set Title of screen
                                        MainActivity.setNavgationName(ArabicTitle);

                                        // add the fragment to the container (frame_container)
                                        ft.add(R.id.frame_container, fragment ,ArabicTitle);

                                        // Requires at least one fragment already on
                                        // MainActivity.fragmentStack. The current top gets onPause
                                        // called directly and is hidden rather than removed, so it
                                        // stays in place beneath the new screen.
                                        MainActivity.fragmentStack.lastElement().onPause();        //fragment stack
                                        ft.hide(MainActivity.fragmentStack.lastElement());

                                        //add fragment to stack
                                        MainActivity.fragmentStack.push(fragment);
                                        //increment
                                        MainActivity.increment++;
                                        //commit fragment
                                        ft.commit();
                                }else
                                {
                                        // An album with no songs shows a long toast, and no
                                        // navigation happens.
                                        Toast.makeText(getActivity(),"عفوا هذا الالبوم فارغ",Toast.LENGTH_LONG).show();
                                }


                        }
                });
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                rootView=inflater.inflate(R.layout.albums_fragments, container, false);
                  init();
                  Onclick();
                // Must run after init, which sets item to a placeholder, and before setData, which
                // reads it. getArguments must supply the "item" parcelable.
                item=getArguments().getParcelable("item");
                setData();
                return rootView;
        }

        private void Onclick()
                {
        }
}
