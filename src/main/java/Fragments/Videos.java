/*
 * Shows one artist's videos in a grid and starts playback of the tapped one. onCreate reads the
 * artist id from the arguments, keeps that artist's songs that are marked as video, and stores
 * them in artistVideos. onCreateView runs after it and hands that list to a Video_Adapter. A tap
 * publishes the list as PlayerConstants.list_Of_Tracks and stops the playback service. It then
 * opens Player_Activity at that index for a video entry, or steps the ad counter otherwise, and
 * finally asks Controls to change to that song.
 */
package Fragments;

import Adapters.Video_Adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import Utils.Constant;
import Utils.Controls;
import Utils.PlayerConstants;

import activities.Player_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evranix.badawi.R;

import java.util.ArrayList;

public class Videos extends Fragment {
    ArrayList<Table_songs> artistsong = new ArrayList<Table_songs>();
    ArrayList<Table_songs> artistVideos = new ArrayList<Table_songs>();
    int id;
    DatabaseManager db;
    GridView videos_list;
    Controls controls;

    /**
     * Requires an "artistId" int in the arguments, and must run before the query in onCreate.
     */
    public void init() {
        id = getArguments().getInt("artistId");
        controls = new Controls(getActivity());
        db = new DatabaseManager(getActivity());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        ArrayList<Integer> ids = new ArrayList<Integer>();
        ids.add(id);
        // The artist id goes in the first filter slot. The cast needs the returned list to be an
        // ArrayList.
        artistsong = (ArrayList<Table_songs>) db.getFilteredSongsList(ids, null, null, null, null, 0, 0);
        for (int i = 0; i < artistsong.size(); i++) {
            // IsVideo is stored as text, so only the exact string "true" counts.
            if (artistsong.get(i).getIsVideo().equals("true")) {

                artistVideos.add(artistsong.get(i));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.genral_gridview_fregment, container, false);


        videos_list = (GridView) rootView.findViewById(R.id.gridView_list);


        videos_list.setAdapter(new Video_Adapter(getActivity(), artistVideos));
        videos_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Shares the list object globally, so the player reads the same positions as the
                // grid.
                PlayerConstants.list_Of_Tracks = artistVideos;


                if (PlayerConstants.list_Of_Tracks.get(i).getIsVideo().equals("true")) {
                    Intent serviceIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    serviceIntent.setPackage(Constant.Package_Name);
                    getActivity().stopService(serviceIntent);
                    Intent intent = new Intent(getActivity(), Player_Activity.class);
                    intent.putExtra("Song_number", i);
                    intent.putExtra("activities", "playlist_Fragment");

                    startActivity(intent);
                } else {
                    Intent serviceIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    serviceIntent.setPackage(Constant.Package_Name);
                    getActivity().stopService(serviceIntent);
                    final String adFreshValue = Constant.GetAppConfig(getActivity())
                            .getAppConfig().get(0).getAdsclicksno();
                    // Ad counter: it counts up on each such tap until it equals the configured
                    // adsclicksno, then resets to 0. With "3" it goes 0, 1, 2, 3, 0.
                    if (Constant.AdFreq == Integer.parseInt(adFreshValue)) {
                        Constant.AdFreq = 0;
                    }else
                      Constant.AdFreq++;
                }
                // Runs in both branches with the tapped index.
                controls.ChangeSongControl(getActivity(), i);

            }
        });
        return rootView;

    }
}
