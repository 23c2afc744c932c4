/*
 * Shows every artist from DatabaseManager in a grid and opens a Single_Artist screen for a tapped
 * artist that has songs. init sizes the grid's padding from the screen width, then setData binds
 * the artist list and the click handler. A tap stores the artist's songs in
 * PlayerConstants.Next_list_Of_Tracks and passes the artist id as an argument. It then pushes the
 * new fragment onto MainActivity.fragmentStack, hiding the one below.
 */
package Fragments;

import Adapters.Artist_Fragment_Adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_artist;

import DravaNia.sideMenuItem;

import Utils.PlayerConstants;

import activities.MainActivity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.evranix.badawi.R;

import java.util.ArrayList;

public class Artists_fragment extends Fragment {
        int SIZE_DIP =170;
        int SPACING_DIP =10;
        int mSizePx;
        int mSpacingPx;

        GridView gridView_list;
        SwingRightInAnimationAdapter Animationadapter;
        Artist_Fragment_Adapter Artistadapter;
        ArrayList<table_artist>Artists;
        DatabaseManager db;
        Context c;

        sideMenuItem item;
        View rootView;

        private void init()
                {

                gridView_list=(GridView)rootView.findViewById(R.id.gridView_list);
                item=new sideMenuItem();
                DisplayMetrics dm = new DisplayMetrics();
                //Its setting gridview as per screen size
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Cell size and spacing are given in dip, converted with the scaled density, then
                // floored to whole pixels.
                mSizePx = (int) Math.floor(SIZE_DIP * dm.scaledDensity);
                mSpacingPx = (int) Math.floor(SPACING_DIP * dm.scaledDensity);

                Rect rect = new Rect();
                gridView_list.getSelector().getPadding(rect);
                int requestedSpace = rect.left + rect.right;
                // Counts how many cells fit across the width; one spacing is added before dividing
                // because the last cell needs no trailing gap. With scaledDensity 2, a width of
                // 1080 and no selector padding, cells are 340 and spacing is 20, so floor(1100 /
                // 360) gives 3.
                int numCells = (int) Math.floor((dm.widthPixels - requestedSpace + mSpacingPx)
                                                * 1.0f / (mSizePx + mSpacingPx));
                int actualSpace = mSizePx * numCells + (numCells - 1) * mSpacingPx + requestedSpace;
                // The leftover width becomes padding. In the example 340*3 + 2*20 = 1060, leaving
                // 20, so each side gets 10, and the same value is applied to the top and bottom.
                int extraPadding = dm.widthPixels - actualSpace;
                gridView_list.setPadding(extraPadding / 2, extraPadding / 2, extraPadding / 2, extraPadding / 2);

                db=new DatabaseManager(getActivity());
                c=getActivity().getApplicationContext();


        }

        private void setData()
                {

                Artists =new ArrayList<table_artist>();
                // getListArtists must return an ArrayList for the cast to succeed.
                Artists = (ArrayList<table_artist>) db.getListArtists();
                Artistadapter = new Artist_Fragment_Adapter(getActivity(), Artists);
                gridView_list.setAdapter(Artistadapter);
                gridView_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                int final_position=position;
                                // Songs are looked up by the tapped artist's id. An artist with no
                                // songs produces no action.
                                ArrayList<Table_songs> Artist = db.getArtistSongsList(Artists.get(position).getArtistId());
                                if(Artist.size() > 0)
                                {
                                        PlayerConstants.Next_list_Of_Tracks=Artist ;

                                        // A fresh bundle carries only the artist id to
                                        // Single_Artist.
                                        Bundle args = new Bundle();
                                        args.putInt("artistId", Artists.get(position).getArtistId());
                                        Fragment fragment = new Single_Artist();

                                        fragment.setArguments(args);
                                        // add fragments in containers on demand
                                        String ArabicTitle="";

                                        // Only a language value containing "ar" fills the title.
                                        // For any other value, the title and the fragment tag keep
                                        // their initial value.
                                        String languagePreference = c.getSharedPreferences("CommonPrefs",Context.MODE_PRIVATE)
                                                .getString("Language", "");


                                        if (languagePreference.contains("ar")){
                                                ArabicTitle = Artists.get(final_position).getArtistNameAr();
                                        }

                                        //begin fragment manager transaction
                                        FragmentTransaction ft = getFragmentManager().beginTransaction();

                                        //set Title of screen
                                        MainActivity.setNavgationName(ArabicTitle);

                                        // add the fragment to the container (frame_container)
                                        ft.add(R.id.frame_container, fragment,ArabicTitle);

                                        // MainActivity.fragmentStack must not be empty. Its top
                                        // gets onPause and is hidden, and it stays in place below
                                        // the new screen.
                                        MainActivity.fragmentStack.lastElement().onPause();		//fragment stack
                                        ft.hide(MainActivity.fragmentStack.lastElement());

                                        //add fragment to stack
                                        MainActivity.fragmentStack.push(fragment);
                                        //increment
                                        MainActivity.increment++ ;
                                        //commit fragment
                                        ft.commit();
                                }


                        }
                });
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
                 rootView=inflater.inflate(R.layout.genral_gridview_fregment, container, false);
                 init();
                 Onclick();
                 // setData needs the grid and the database created by init, so this order matters.
                 setData();

                return rootView;
        }
        private void Onclick()
                        {

        }


}
