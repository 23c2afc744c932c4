/*
 * Shows one artist's page from the artist id in the fragment arguments: the database supplies the
 * song list, name and image, the songs fill a vertical RecyclerView, and the header shows the song
 * count and their total time. A button narrows the artist's songs down to videos and, if there are
 * any, opens a Videos fragment on top of the current one through MainActivity's shared fragment
 * stack; otherwise it shows a toast.
 */
package Fragments;

import Adapters.RecycleViewAdapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import DravaNia.sideMenuItem;

import Utils.Controls;
import Utils.Utils_2;

import activities.MainActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class Single_Artist extends Fragment {
    View rootView;
    sideMenuItem item;
    DatabaseManager db;
    Controls controls;

    int id;

    public Single_Artist() {
    }

    /**
     * Creates the database helper, controls and side-menu item from the current activity, so it
     * must run after the fragment is attached and before the database is queried in onCreateView.
     */
    private void init() {
        db = new DatabaseManager(getActivity());
        controls = new Controls(getActivity());
        item = new sideMenuItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.single_artist, container, false);

        TextView title = (TextView) view.findViewById(R.id.single_album_name);
        TextView count = (TextView) view.findViewById(R.id.single_album_count);
        TextView songs_time = (TextView) view.findViewById(R.id.single_album_time);
        CircleImageView artist_image = (CircleImageView) view.findViewById(R.id.single_album_image);

        init();

        /*
        Getting bundle from Activity.
         */
        Bundle b = this.getArguments();

        /*
        Get artist id from Bundle.
         */
        id = b.getInt("artistId");

        // The count shown is the plain size of this list with no word added, and the same list
        // feeds the adapter and the total-time calculation below.
        List<Table_songs> songs_list_artists = db.getArtistSongsList(id);
        count.setText("" + songs_list_artists.size());
        title.setText(db.getArtistById(id).getArtistNameAr());

        /*
        Loading image to the imageView using Picasso.
         */
        Picasso.with(getActivity())
                .load(db.getArtistById(id).getArtistImage())
                .placeholder(R.drawable.default_artists)
                .into(artist_image);

        /*
        Show Songs with RecycleView.
         */
        RecyclerView list_artist_songs = (RecyclerView) view.findViewById(R.id.albums_songs);
        // The cast expects getArtistSongsList to return an ArrayList at runtime; any other List
        // type would throw ClassCastException here.
        RecycleViewAdapter adapter = new
                RecycleViewAdapter(getActivity(), (ArrayList<Table_songs>) songs_list_artists);
        list_artist_songs.setAdapter(adapter);
        list_artist_songs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // If the song times cannot be parsed, the exception is only printed and the time view
        // keeps its layout text.
        try {
            songs_time.setText(Utils_2.totalTime(songs_list_artists));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        /*
        Artist Videos!.
         */
        Button artist_videos = (Button) view.findViewById(R.id.artist_videos);
        artist_videos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The artist id is wrapped in a one-element list because the filter query takes a
                // list of artist ids; the remaining filters are passed as null and zero.
                ArrayList<Integer> artist_id = new ArrayList<>();
                artist_id.add(id);
                List<Table_songs> all_artist = db.getFilteredSongsList
                        (artist_id, null, null, null, null, 0, 0);
                List<Table_songs> video_list = new ArrayList<>();
                // Keeps only songs whose video flag is exactly the string "true"; any other value,
                // such as "false" or a different casing, is left out.
                for (int i = 0; i < all_artist.size(); i++) {
                    if (all_artist.get(i).getIsVideo().equals("true")) {
                        video_list.add(all_artist.get(i));
                    }
                }
                if (video_list.size() != 0) {
                    // The same arguments bundle this fragment received is handed on to the Videos
                    // fragment, with the artist id written back into it.
                    Bundle bundle2 = getArguments();
                    bundle2.putInt("artistId", id);
                    Fragment fragment = new Videos();
                    fragment.setArguments(bundle2);

                    SharedPreferences sp = getActivity().getSharedPreferences("CommonPrefs",
                            Activity.MODE_PRIVATE);
                    String lang = sp.getString("Language", "");
                    String name = "";
                    // The navigation title and fragment tag use the getArtistNameAr value only
                    // when the saved language contains "ar"; for any other or missing language
                    // both stay an empty string.
                    if (lang.contains("ar")) {
                        name = db.getArtistById(id).getArtistNameAr();
                    }
                    /*
                    Creating Fragment Transaction.
                     */
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    /*
                    Setting navigation title.
                     */
                    MainActivity.setNavgationName(name);
                    /*
                                Adding new fragment to FrameLayout.
                     */
                    transaction.add(R.id.frame_container, fragment, name);
                    // Hiding a fragment does not pause it, so onPause is called directly on the
                    // current top before it is hidden; the new fragment is then pushed so it
                    // becomes the top for the next navigation, MainActivity.increment is raised by
                    // one, and the transaction is committed last.
                    MainActivity.fragmentStack.lastElement().onPause();
                    transaction.hide(MainActivity.fragmentStack.lastElement());
                    MainActivity.fragmentStack.push(fragment);
                    MainActivity.increment++;
                    transaction.commit();
                } else {
                    // No videos for this artist: a long toast with a fixed message is shown and
                    // the screen does not change.
                    Toast.makeText(getActivity(), "\u0639\u0641\u0648\u0627 \u0644\u0627\u064a\u0648\u062c\u062f \u0641\u064a\u062f\u064a\u0648\u0647\u0627\u062a \u0644\u0647\u0630\u0627 \u0627\u0644\u0641\u0646\u0627\u0646", Toast.LENGTH_LONG).show();
                }
            }
        });
        return view;
    }
}
