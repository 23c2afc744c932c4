/*
 * Binds playlist rows (table_Playlists) to the item_playlist_gridview layout, showing a title, a
 * track count, a total play time and a cover. getView chooses the title from IsSystem and the
 * Language preference, gets the count from DatabaseManager, and passes the playlist's tracks to
 * Utils_2.totalTime. A cover from the first track's album is loaded only when SquareImage is
 * non-empty and the playlist has tracks; otherwise the playlist_item placeholder is used. Child
 * views are cached in a ViewHolder kept as the row tag and in a static field shared by every
 * instance.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

import Utils.Utils_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PlaylistItemAdapter extends BaseAdapter {

    DatabaseManager db;
    private ArrayList<table_Playlists> Items = new ArrayList();
    private Context mContext;
    /**
     * Shared by all instances; it only refers to the holder of the row being bound inside getView.
     */
    static ViewHolder viewHolder;
    int IsDialog;


    public PlaylistItemAdapter(Context context, ArrayList<table_Playlists> items, int IsDialog) {
        this.mContext = context;
        Items = items;
        db = new DatabaseManager(mContext);
        this.IsDialog=IsDialog;
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public Object getItem(int position) {
        return Items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater layoutInflator = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflator.inflate(R.layout.item_playlist_gridview, null);
            viewHolder = new PlaylistItemAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PlaylistItemAdapter.ViewHolder) view.getTag();
        }

        // User playlists (IsSystem 0) always show the En name; for system ones the Language
        // preference decides.
        if(Items.get(position).getIsSystem()==0) {
            viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());
        }
        else {
            SharedPreferences language =  this.mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
            String locale = language.getString("Language", "");
            // Substring match: "ar" or "ar-EG" select the Ar name, and the empty default falls
            // back to En.
            if (locale.contains("ar")) {
                viewHolder.Playlist_title.setText(Items.get(position).getPlaylistAr());
            }
            else {
                viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());
            }
        }

        // The count is followed by a space and the Tracks string, e.g. 5 gives "5 " plus that
        // text.
        viewHolder.TextView_Tracksnumber.setText(db.get_Playlist_Count(Items.get(position).getId().longValue())+" "+mContext.getString(R.string.Tracks));
        // If totalTime throws ParseException, the trace is printed and the time label keeps
        // whatever text it already had.
        try {
            viewHolder.TextView_alltime.setText(Utils_2.totalTime(db.getCustomPlaylistsTracks(Items.get(position).getId().longValue())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // SquareImage is only checked for emptiness, never loaded. A non-empty value selects the
        // album-cover path when the playlist has a track.
        List<Table_songs> songslist=db.getCustomPlaylistsTracks(Items.get(position).getId());
        if(!Items.get(position).getSquareImage().isEmpty() && !songslist.isEmpty()){
            // First track to its track record, then to the album through the track's album id.
            GreenDAO.Tracks tracks =db.getTrackById(songslist.get(0).getSongId().intValue());
            GreenDAO.Albums album=db.getAlbumById(tracks.getSongAlbumId().intValue());
            Picasso.with(mContext).load(album.getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(viewHolder.icon);
            List<Table_songs> songslist2=db.getCustomPlaylistsTracks(Items.get(position).getId().longValue());
            // This lookup takes the album id straight from the song row and uses the
            // default_playlist placeholder. Because Picasso keeps only the latest request for a
            // given ImageView, this load is the one that ends up in the icon.
            GreenDAO.Albums album2=db.getAlbumById(songslist2.get(0).getSongAlbumId().intValue());
            Picasso.with(mContext).load(album2.getAlbumImagePath()).placeholder(R.drawable.default_playlist).into(viewHolder.icon);
        }
        else{
            // The image is never taken from this load; the playlist_item placeholder is what fills
            // the icon.
            Picasso.with(mContext).load("0").placeholder(R.drawable.playlist_item).into(viewHolder.icon);
        }

        return view;
    }

    static class ViewHolder {
        /**
         * All four views are looked up once, when the row is inflated, and reused on every later
         * bind of that view.
         */
        public TextView Playlist_title,TextView_Tracksnumber,TextView_alltime;
        ImageView icon;

        public ViewHolder(View v)
        {
            Playlist_title = (TextView)v.findViewById(R.id.Playlist_title);
            TextView_Tracksnumber = (TextView)v.findViewById(R.id.TextView_Tracksnumber);
            icon = (ImageView) v.findViewById(R.id.playlistimage);
            TextView_alltime = (TextView)v.findViewById(R.id.TextView_alltime);
        }

    }

}
