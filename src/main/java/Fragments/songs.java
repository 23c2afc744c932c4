/*
 * Lists songs from the local database, filtered by the "id" fragment argument, in a vertical
 * RecyclerView. The query runs once in onCreate, so if onCreateView runs again it reuses the
 * loaded list instead of querying again.
 */
package Fragments;

import Adapters.RecycleViewAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import Utils.Controls;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evranix.badawi.R;

import java.util.ArrayList;

public  class  songs extends Fragment {
    ArrayList<Table_songs> artistsong=new ArrayList<>();
    DatabaseManager db;
    int id;
    Controls controls;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id=getArguments().getInt("id");
        controls=new Controls(getActivity());
        db=new DatabaseManager(getActivity());
        ArrayList<Integer> ID= new ArrayList<>();
        ID.add(id);
        // The id goes in as a one-element list; the remaining filter arguments are null or 0.
        artistsong=(ArrayList<Table_songs>) db.getFilteredSongsList(ID,null,null,null,null,0,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.single_artist_songs, container, false);
        RecyclerView recyclerViewlist=(RecyclerView)view.findViewById(R.id.songslist) ;
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerViewlist.setLayoutManager(manager);

        // When the query returns no songs, no adapter is attached and the list shows nothing.
        if(artistsong.size()>0)
        {
            RecycleViewAdapter sAdapter= new RecycleViewAdapter(getActivity(),artistsong);
            recyclerViewlist.setAdapter(sAdapter);
        }

        return view;
    }
}
