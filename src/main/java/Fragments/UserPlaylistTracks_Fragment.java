/*
 * Shows a user playlist: init reads the playlist id from the fragment arguments, fills the header
 * name, count, time and image from the database, and sets a playlist flag in PlayerConstants.
 * onCreateView then builds the song list adapter over the shared
 * PlayerConstants.Next_list_Of_Tracks rather than over the playlist rows it loaded. onPause clears
 * the playlist flag again. UpDataFragment rebuilds the count and total time from the database and
 * can be called again to refresh them.
 */
package Fragments;

import Adapters.RecycleViewAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import Utils.Controls;
import Utils.Networks;
import Utils.PlayerConstants;
import Utils.Utils_2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.text.ParseException;
import java.util.List;

public class UserPlaylistTracks_Fragment extends Fragment {

    View rootView;

    TextView textView_songname;
    SeekBar seekBar_SongProgress;
    static DatabaseManager db;

    ImageView imageView_editName;
    ImageView imageView_playlistImage;

    RecyclerView ListViewSongs;
    RecycleViewAdapter adapter;

    Controls controls;
    ImageView playlistImage;

    TextView playlistname;
    TextView playlistcount;
    TextView playlisttime;

    ImageView imageview_full_playlist_image;
    public static ImageView imageView_playlist_shuffle;

    String Image;
    SwingRightInAnimationAdapter Animationadapter;

    TextView textView_Playlist_title;
    TextView textView_Albumname;
    TextView textView_TotalDuration;
    TextView textView_number;

    FrameLayout shuffle;

    public UserPlaylistTracks_Fragment() {
    }


    Networks net;
    /**
     * IsSystem and playlist_id are static, like db, so every instance shares them and they hold
     * whatever the most recently created instance read; UpDataFragment relies on playlist_id being
     * set before it runs.
     */
    static int IsSystem;
    static long playlist_id;

    public static Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.playlist_user_tracks, container, false);

        init();

        controls = new Controls(getActivity());
        UpdateCurrentPlayUI();

        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every findViewById here goes through it; with no
     * arguments, only the flag, helpers and views are set up and the header stays at its layout
     * defaults.
     */
    private void init() {
        /*
        Getting bundle from Activity.
         */
        Bundle b = this.getArguments();
        // Set each time the view is created and cleared again in onPause.
        PlayerConstants.playlist = true;
        db = new DatabaseManager(getActivity());
        net = new Networks(getActivity());

        ListViewSongs = (RecyclerView) rootView.findViewById(R.id.listView_songs);
        ListViewSongs.setLayoutManager(new LinearLayoutManager(getActivity()));
        seekBar_SongProgress = (SeekBar) rootView.findViewById(R.id.seekBar_Song_playlistProgress);
        textView_Albumname = (TextView) rootView.findViewById(R.id.textView_Albumname);
        textView_songname = (TextView) rootView.findViewById(R.id.textView_songname);

        playlistImage = (ImageView) rootView.findViewById(R.id.playlistimage);
        playlistname = (TextView) rootView.findViewById(R.id.Playlist_title);
        playlistcount = (TextView) rootView.findViewById(R.id.TextView_Tracksnumber);
        playlisttime = (TextView) rootView.findViewById(R.id.TextView_alltime);

        if (b != null) {
            String number_of_songs = "";
            // The track count arrives as a string and is parsed, so a missing or non-numeric value
            // throws NumberFormatException.
            int current_count = Integer.parseInt(b.getString("playlisttrack_number"));
            if (current_count > 1) {
                number_of_songs = current_count + " " + getString(R.string.tracks_num);
            } else if (current_count == 1) {
                number_of_songs = current_count + " " + getString(R.string.track_num);
            }
            // A missing playlist_id defaults to 0; the same id is read again for the name and
            // count lookups below.
            playlist_id = b.getLong("playlist_id", 0);
            IsSystem = b.getInt("IsSystem");
            Log.d("playlist_id", "" + b.getLong("playlist_id"));
            playlistname.setText(db.getPlaylistById(b.getLong("playlist_id", 0)).getPlaylistAr());
            // This raw count is replaced at the end of init, when UpDataFragment writes a worded
            // count.
            playlistcount.setText("" + db.get_Playlist_Count(b.getLong("playlist_id", 0)));

            final List<Table_songs> songs_list = db.getCustomPlaylistsTracks(playlist_id);

            /*
            The playlist image is the album image of its first track.
             */
            if (!songs_list.isEmpty()) {
                // Follows the first track's song id to its track row, then that row's album id to
                // the album, and loads the album's image path; the placeholder shows while
                // loading.
                Picasso.with(getActivity())
                        .load(db.getAlbumById(db.getTrackById(songs_list.get(0).getSongId().intValue())
                                .getSongAlbumId().intValue()).getAlbumImagePath())
                        .placeholder(R.drawable.default_playlist)
                        .into(playlistImage);
            } else {
                playlistImage.setImageResource(R.drawable.default_playlist);
            }
            UpDataFragment();
        }
    }

    /**
     * Replaces the adapter on each call with one over the shared track list, so the view reflects
     * that list's current contents.
     */
    private void UpdateCurrentPlayUI() {

        adapter = new RecycleViewAdapter(getActivity(), PlayerConstants.Next_list_Of_Tracks);
        ListViewSongs.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the playlist's database count into a label: 0 gives an empty string, 1 gives "1 " plus
     * the track_num string, and 3 gives "3 " plus tracks_num; the total time is computed from the
     * same playlist's tracks, and a ParseException leaves the time text unchanged.
     */
    public void UpDataFragment() {
        String number_of_songs = "";
        int song_count = db.get_Playlist_Count(playlist_id);
        if (song_count > 1) {
            number_of_songs = song_count + " " + getString(R.string.tracks_num);
        } else if (song_count == 1) {
            number_of_songs = song_count + " " + getString(R.string.track_num);
        }
        playlistcount.setText(number_of_songs);

        try {
            playlisttime.setText(Utils_2.totalTime(db.getCustomPlaylistsTracks(playlist_id)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerConstants.playlist = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void View_Ads() {
    }
}
