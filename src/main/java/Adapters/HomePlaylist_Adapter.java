/*
 * Builds one row per playlist with the playlist's Arabic name, its song count and a cover image.
 * getView asks the database manager for the count and for the playlist's songs on every bind. It
 * uses the playlist's own square image when one is set. Otherwise it falls back to the album art
 * of the first song, found through the song's album id. Recycled rows reuse the holder kept in the
 * view's tag.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.List;

public class HomePlaylist_Adapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<table_Playlists> Items = new ArrayList<table_Playlists>();
    int IsDialog;
    DatabaseManager db;
    static ViewHolder viewHolder;
    table_Playlists p;

    public HomePlaylist_Adapter(Context c,
                                ArrayList<table_Playlists> item, int IsDialog) {
        mContext = c;
        this.Items = item;
        db = new DatabaseManager(mContext);
        this.IsDialog = IsDialog;
        p = new table_Playlists();


    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public Object getItem(int i) {
        return Items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.playlist,
                    null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();
        }
        int PlaylistCount = 0;
        // The count comes from the database by playlist id rather than from the size of the song
        // list fetched below.
        PlaylistCount = db.get_Playlist_Count(Items.get(i).getId());
        ArrayList<Integer> playlistIds = new ArrayList<>();
        playlistIds.add(Items.get(i).getId().intValue());
        // The playlist's id is the only entry in the id filter. The result serves only to find the
        // first song for the fallback image.
        List<Table_songs> playlistSongs = db.getFilteredSongsList(null, null, null, playlistIds, null, 0, 0);
        // An empty square image triggers the fallback. A playlist with no song there keeps the
        // placeholder.
        if (Items.get(i).getSquareImage().equals("")) {
            // No playlist image: fall back to the first song's album art
            Picasso.with(mContext).load(playlistSongs.isEmpty() ? null : db.getAlbumById(playlistSongs.get(0).getSongAlbumId().intValue()).getAlbumImagePath()).placeholder(R.drawable.default_playlist).into(viewHolder.playlistImage);
        } else {
            // The playlist's own image URL, with the playlist placeholder shown until it loads.
            Picasso.with(mContext).load(Items.get(i).getSquareImage()).placeholder(R.drawable.default_playlist).into(viewHolder.playlistImage);
        }

        // Always the Arabic name field, whatever the language preference holds.
        viewHolder.playlist_title.setText(Items.get(i).getPlaylistAr());


        // Appending "" turns the count into text. setText(int) would treat the number as a string
        // resource id.
        viewHolder.playlist_count.setText(PlaylistCount + "");

        return view;
    }

    static class ViewHolder {
        ImageView playlistImage;
        ImageView image2;
        ImageView image3;
        ImageView image4;
        TextView playlist_title;
        TextView playlist_count;

        /**
         * The view lookups run once per inflated row; getView then only sets values on them.
         */
        public ViewHolder(View view) {


            playlistImage = (ImageView) view
                    .findViewById(R.id.image1);
            image2 = (ImageView) view.findViewById(R.id.image2);
            image3 = (ImageView) view.findViewById(R.id.image3);
            image4 = (ImageView) view.findViewById(R.id.image4);
            playlist_count = (TextView) view.findViewById(R.id.playlist_count);
            playlist_title = (TextView) view.findViewById(R.id.playlist_name);


        }
    }
}
