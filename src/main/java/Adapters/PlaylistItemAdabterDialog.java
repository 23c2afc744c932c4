/*
 * Binds playlist rows (table_Playlists) to the item_playlist_dialog layout, showing a title, a
 * track count and a cover image. For each position, getView picks the title from the IsSystem flag
 * and the Language preference. It asks DatabaseManager for the track count and the playlist's
 * tracks, then follows the first track to its album to load the cover with Picasso. An IsDialog
 * value of 1 also recolours both text views. Child views are cached in a ViewHolder stored as the
 * row's tag and in a static field shared by all instances.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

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

import java.util.ArrayList;
import java.util.List;

public class PlaylistItemAdabterDialog extends BaseAdapter {

    DatabaseManager db;
    private ArrayList<table_Playlists> Items = new ArrayList();
    private Context mContext;
    static ViewHolder viewHolder;
    /**
     * Only the value 1 has an effect, in getView; it is fixed per adapter, so all its rows are
     * coloured alike.
     */
    int IsDialog;


    public PlaylistItemAdabterDialog(Context context, ArrayList<table_Playlists> items, int IsDialog) {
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            LayoutInflater layoutInflator = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflator.inflate(R.layout.item_playlist_dialog, null);
            // The holder looks up its three views once, when the row is inflated.
            viewHolder = new PlaylistItemAdabterDialog.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PlaylistItemAdabterDialog.ViewHolder) view.getTag();
        }

        // User playlists (IsSystem 0) always show the En name; any other value means the name is
        // chosen by language.
        if(Items.get(position).getIsSystem()==0) {
            viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());
        }
        else {

            SharedPreferences language =  this.mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
            String locale = language.getString("Language", "");

            // A substring match, so values such as "ar" or "ar-EG" pick the Ar name, while the
            // empty default falls back to En.
            if (locale.contains("ar")) {
                viewHolder.Playlist_title.setText(Items.get(position).getPlaylistAr());
            }
            else {
                viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());
            }
        }

        // The count is followed by a space and the Tracks string resource, e.g. 12 gives "12 "
        // plus that text.
        viewHolder.TextView_Tracksnumber.setText(db.get_Playlist_Count(Items.get(position).getId().longValue())+" "+mContext.getString(R.string.Tracks));


        // The cover is the album image of the first track; an empty playlist shows the
        // placeholder.
        List<Table_songs> songslist=db.getCustomPlaylistsTracks(Items.get(position).getId());
        if (songslist.isEmpty()) {
            Picasso.with(mContext).load("0").placeholder(R.drawable.default_tracks).into(viewHolder.icon);
        } else {
            // Song row to track by its song id, then track to album by the track's album id; both
            // ids are narrowed to int for these lookups.
            GreenDAO.Tracks tracks =db.getTrackById(songslist.get(0).getSongId().intValue());
            GreenDAO.Albums album=db.getAlbumById(tracks.getSongAlbumId().intValue());
            Picasso.with(mContext).load(album.getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(viewHolder.icon);
        }


        if(IsDialog==1){
            // Colours are resolved from resources on each bind, not cached in the holder.
            viewHolder.Playlist_title.setTextColor(mContext.getResources().getColor(R.color.song_title_active));
            viewHolder.TextView_Tracksnumber.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        return view;
    }

    static class ViewHolder {
        public TextView Playlist_title,TextView_Tracksnumber;
        ImageView icon;

        public ViewHolder(View v)
        {
            Playlist_title = (TextView)v.findViewById(R.id.Playlist_title);
            TextView_Tracksnumber = (TextView)v.findViewById(R.id.TextView_Tracksnumber);
            icon = (ImageView) v.findViewById(com.facebook.ads.R.id.icon);
        }

    }
}
