/*
 * Shows a grid of videos and starts playback of the tapped one. onCreate loads the list from
 * db.getVideos once, before onCreateView gives it to a Video_Adapter. A tap publishes that list as
 * PlayerConstants.list_Of_Tracks and stops the playback service. It then opens Player_Activity at
 * the tapped index for a video entry, or steps the shared ad counter otherwise, and in both cases
 * asks Controls to change to that song.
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
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evranix.badawi.R;

import java.util.ArrayList;

public class Videos_Fragment extends Fragment {
    ArrayList<Table_songs> videos = new ArrayList<Table_songs>();
    DatabaseManager db;
    GridView videos_list;
    Controls controls;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DatabaseManager(getActivity());
        videos = db.getVideos();
        controls=new Controls(getActivity());


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.genral_gridview_fregment, container, false);


        videos_list = (GridView) rootView.findViewById(R.id.gridView_list);


        videos_list.setAdapter(new Video_Adapter(getActivity(), videos));
        videos_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The global list is this fragment's own list object, so the player indexes the
                // same positions as the grid.
                PlayerConstants.list_Of_Tracks = videos;


                // IsVideo is compared as text; only the exact string "true" opens the player.
                if (PlayerConstants.list_Of_Tracks.get(i).getIsVideo().equals("true")) {
                    Intent serviceIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    serviceIntent.setPackage(Constant.Package_Name);
                    getActivity().stopService(serviceIntent);
                    Intent intent = new Intent(getActivity(), Player_Activity.class);
                    intent.putExtra("Song_number", i);
                    intent.putExtra("activities", "playlist_Fragment");

                    startActivity(intent);
                }else {
                    Intent serviceIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    serviceIntent.setPackage(Constant.Package_Name);
                    getActivity().stopService(serviceIntent);
                    final String adFreshValue = Constant.GetAppConfig(getActivity())
                            .getAppConfig().get(0).getAdsclicksno();
                    // The counter counts up on each such tap until it equals the configured
                    // adsclicksno, then resets to 0. With "2" it goes 0, 1, 2, 0.
                    if (Constant.AdFreq == Integer.parseInt(adFreshValue)) {
                        Constant.AdFreq = 0;
                    }else
                        Constant.AdFreq++;
                }
                controls.ChangeSongControl(getActivity(), i);

            }
        });
        return rootView;

    }
}
