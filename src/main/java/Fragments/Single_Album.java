/*
 * Shows one album's header and its songs: onCreateView binds the header views, builds a
 * RecycleViewAdapter over the shared PlayerConstants.Next_list_Of_Tracks, and fills the name, song
 * count, duration and cover from the fragment arguments. The header is filled only when that
 * shared list is non-empty. onResume attaches the adapter to the song list, so it relies on
 * onCreateView having built the adapter first.
 */
package Fragments;

import Adapters.RecycleViewAdapter;

import Utils.Controls;
import Utils.PlayerConstants;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

public class Single_Album extends Fragment {

    ImageView imageView;

    RecycleViewAdapter single_album_songs;

    TextView name;
    TextView count;
    TextView time;
    RecyclerView songs;
    int lastpostion = 0;
    Controls controls;
    static boolean first = true;

    public Single_Album() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.single_album, container, false);

        imageView = (ImageView) view.findViewById(R.id.single_album_image);
        name = (TextView) view.findViewById(R.id.single_album_name);
        count = (TextView) view.findViewById(R.id.single_album_count);
        time = (TextView) view.findViewById(R.id.single_album_time);
        songs = (RecyclerView) view.findViewById(R.id.albums_songs);
        songs.setLayoutManager(new LinearLayoutManager(getActivity()));
        songs.setAdapter(single_album_songs);

        /*
        Creating adapter.
         */
        single_album_songs = new RecycleViewAdapter(getActivity(),
                PlayerConstants.Next_list_Of_Tracks);
        controls = new Controls(getActivity());

        // An empty shared list skips all header binding, so the arguments bundle is not read and
        // the views keep their layout defaults; a non-empty list expects the arguments to be
        // present.
        if (PlayerConstants.Next_list_Of_Tracks.size() > 0) {

            /*
            Getting bundle from Activity.
             */
            Bundle b = this.getArguments();

            /*
            Getting data.
             */
            name.setText(b.getString("album_name"));
            int count_t = b.getInt("album_count");
            // Picks the count label by number: exactly 1 shows a fixed word with no number, 2 to 9
            // put the number before a second word form, and anything else, including 0 and 10 or
            // more, puts it before the first form; for example 5 gives "5 " plus the second form
            // and 12 gives "12 " plus the first.
            if (count_t == 1) {
                count.setText("\u0627\u063a\u0646\u064a\u0629");
            } else if (count_t >= 2 && count_t <= 9) {
                count.setText(count_t + " \u0627\u063a\u0627\u0646\u0649");
            } else {
                count.setText(count_t + " \u0627\u063a\u0646\u064a\u0629");
            }

            /*
            Getting data.
             */
            time.setText(b.getString("album_time"));

            /*
            Loading image to the imageView using Picasso.
             */
            Picasso.with(getActivity())
                    .load(b.getString("image_url"))
                    .into(imageView);
        }

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the adapter created in onCreateView each time the fragment resumes.
        songs.setAdapter(single_album_songs);
    }

}
