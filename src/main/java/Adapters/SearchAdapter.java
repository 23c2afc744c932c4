/*
 * Shows a mixed list of search results (songs, albums, playlists, news feeds, picture galleries,
 * artists, plus string section headers and footer rows) in a RecyclerView, and opens the matching
 * screen when a row is tapped. getItemViewType picks a row type from the Java class of each list
 * element, and onCreateViewHolder inflates one of two layouts for it. onBindViewHolder casts the
 * element back and fills title, subtitle and image, looking up album, song-count and image data
 * through DatabaseManager. ItemHolder.onClick uses the same row type to navigate, sharing db,
 * language, controls and the song fields with the binding code. The list stays empty until
 * updateSearchResults supplies one.
 */
package Adapters;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;
import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_albums;
import GreenDAO.table_artist;
import GreenDAO.table_gallary;
import GreenDAO.table_gallaryImages;

import Model.Search_Footer;

import Utils.Controls;
import Utils.PlayerConstants;

import activities.Feed_Page;
import activities.ArtistGallery;
import activities.MainActivity;
import activities.Player_Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.l4digital.fastscroll.FastScroller;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Custom RecyclerView.Adapter for Searched Items to be Displayed
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ItemHolder> implements FastScroller.SectionIndexer {

    // View types of the search result rows
    private static final int Search_Result_Item_Type_Song = 0;
    private static final int Search_Result_Item_Type_Album = 1;
    private static final int Search_Result_Item_Type_Playlist = 2;
    private static final int Search_Result_Item_Type_News = 3;
    private static final int Search_Result_Item_Type_Album_Pictures = 4;
    private static final int Search_Result_Item_Type_Artist = 5;
    /**
     * Header and footer types are numbered apart from the item types; getItemViewType returns 100
     * for any element class not listed here.
     */
    private static final int SectionHeaderType = 10;
    private static final int Search_Result_Item_Type_Section_Footer = 11;

    /**
     * Kept as a FragmentActivity rather than a plain Context because clicks start activities, set
     * transitions and finish this screen.
     */
    private FragmentActivity mContext;
    /**
     * Raw list of mixed element types; it starts as an immutable empty list, so getItemCount is 0
     * before updateSearchResults is called.
     */
    private List searchResults = Collections.emptyList();
    /**
     * Index into PlayerConstants.list_Of_Tracks of the last tapped song; it persists between
     * clicks, so a song id not found in the track list reuses the previous value, 0 at first.
     */
    int song_postion=0;
    SparseArray<String> names = new SparseArray<>();
    Table_songs song;
    DatabaseManager db;
    String language;
    Controls controls;

    public SearchAdapter(FragmentActivity context) {
        mContext = context;
        db = new DatabaseManager(context);
        // Read once here, with "" as the default, so a missing preference never matches "ar" and
        // English names are shown; only the playlist-title branch in onBindViewHolder reads the
        // preference again on each bind.
        language = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "");
        controls = new Controls(mContext);
        song = new Table_songs();
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row type except section headers and footers reuses the item_song layout. Inflated
        // with a null parent, each row is given the list's width below.
        View v;
        ItemHolder vh;
        switch (viewType) {
            case Search_Result_Item_Type_Song:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case Search_Result_Item_Type_Album:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case Search_Result_Item_Type_Playlist:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case Search_Result_Item_Type_Artist:
                //artist
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case Search_Result_Item_Type_News:
                //news
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case Search_Result_Item_Type_Album_Pictures:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
                break;
            case SectionHeaderType:
            case Search_Result_Item_Type_Section_Footer:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_section_header, null);
                vh = new ItemHolder(v);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
                vh = new ItemHolder(v);
        }
        v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return vh;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        String name;
        // The type is recomputed from the element's class, so each case's cast matches the class
        // getItemViewType tested.
        switch (getItemViewType(position)) {
            case Search_Result_Item_Type_Song:
                Table_songs songs = ((Table_songs) searchResults.get(position));
                // contains("ar") picks the Arabic song name for any language value holding those
                // letters, while the album subtitle below uses equals, so only exactly "ar" gets
                // the Arabic album name.
                if (language.contains("ar"))
                    name = songs.getSongNameAr();
                else
                    name = songs.getSongNameEn();
                holder.title.setText(name);
                // names keeps the name of each bound song or album row by its adapter position, which
                // getSectionText reads.
                names.put(position, name);
                // The song's album must exist, since its names and image path are read with no
                // null check; getAlbumById is queried a second time for the image.
                table_albums album = db.getAlbumById(songs.getSongAlbumId());
                if(language.equals("ar"))
                    holder.songartist.setText(album.getAlbumNameAr());
                else
                    holder.songartist.setText(album.getAlbumNameEn());
                Picasso.with(mContext).load(db.getAlbumById(songs.getSongAlbumId())
                        .getAlbumImagePath()).placeholder(R.drawable.default_albums)
                        .into(holder.albumArt);
                break;
            case Search_Result_Item_Type_Album:
                table_albums albums = ((table_albums) searchResults.get(position));
                if (language.contains("ar"))
                    name = albums.getAlbumNameAr();
                else
                    name = albums.getAlbumNameEn();
                holder.title.setText(name);
                names.put(position, name);
                // Counts 1 and 2 get fixed wording with no number; a count of 5 falls in the 3 to
                // 9 range and shows "5" before one plural form; 0, 10 or more reach the last
                // branch and show the number before a different word.
                int count = db.getAlbumSongsCont(albums.getSongAlbumId());
                if(count == 1)
                    holder.songartist.setText("اغنيه");
                else if(count == 2)
                    holder.songartist.setText("اغنيتين ");
                else if(count >=3 && count <=9)
                    holder.songartist.setText(count + " اغنيات ");
                else
                    holder.songartist.setText(count + " اغنيه  ");
                Picasso.with(mContext).load(albums.getAlbumImagePath()).placeholder(R.drawable.default_albums).into(holder.albumArt);
                break;
            case Search_Result_Item_Type_Playlist:
                table_Playlists playlist = (table_Playlists) searchResults.get(position);
                // The English name set here is always overwritten below: playlists with isSystem 0
                // show the Arabic name whatever the language, the rest follow the preference read
                // fresh from CommonPrefs.
                holder.title.setText(playlist.getPlaylistEn());
                int counts = db.get_Playlist_Count(playlist.getId());
                if(counts == 1)
                    holder.songartist.setText("اغنيه");
                else if(counts == 2)
                    holder.songartist.setText("اغنيتين ");
                else if(counts >=3 && counts <=9)
                    holder.songartist.setText(counts + " اغنيات ");
                else
                    holder.songartist.setText(counts + " اغنيه  ");
                if (playlist.getIsSystem()==0){
                    holder.title.setText(playlist.getPlaylistAr());
                }else {
                    if (mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "")
                            .contains("ar"))
                        holder.title.setText(playlist.getPlaylistAr());
                    else
                    holder.title.setText(playlist.getPlaylistEn());
                }
                // getSquareImage must not be null; whether it is empty only decides which
                // placeholder drawable is shown, default_playlist or playlist_item.
                if (!playlist.getSquareImage().isEmpty()) {
                    mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("API_LINK","");
                    Picasso.with(mContext).load("0").placeholder(R.drawable.default_playlist).into(holder.albumArt);
                } else {
                    Picasso.with(mContext).load("0").placeholder(R.drawable.playlist_item).into(holder.albumArt);
                }
                break;
            case Search_Result_Item_Type_News:
                Table_feeds table_feeds = (Table_feeds) searchResults.get(position);
                // Feeds show the Arabic name as both title and subtitle regardless of the language
                // setting, with the image URL looked up by feed id.
                holder.title.setText(table_feeds.getFeedNameAr());
                holder.songartist.setText(table_feeds.getFeedNameAr());
                Picasso.with(mContext).load(db.getFeedImagesById(table_feeds.getFeedId())).placeholder(R.drawable.default_albums).into(holder.albumArt);
                break;
            case Search_Result_Item_Type_Album_Pictures:
                table_gallary gallary = (table_gallary) searchResults.get(position);
                holder.title.setText(gallary.getGalleryTitleAr());
                // The gallery must have at least one stored image, because the first one supplies
                // the thumbnail and get(0) on an empty list throws.
                List<table_gallaryImages> gallaryImages = db.getGalleryImagesById(gallary.getGalleryUId());
                Picasso.with(mContext).load(gallaryImages.get(0).getURL()).placeholder(R.drawable.default_photos).into(holder.albumArt);
                break;
            case Search_Result_Item_Type_Artist:
                table_artist artist = (table_artist) searchResults.get(position);
                Picasso.with(mContext).load(artist.getArtistImage()).placeholder(R.drawable.default_artists).into(holder.albumArt);
                holder.title.setText(artist.getArtistNameAr());
                // The artist's song list is fetched on every bind just to count it, and the
                // subtitle uses the same count wording as albums and playlists.
                ArrayList<Table_songs> list = db.getArtistSongsList(artist.getArtistId());
                if(list.size() == 1)
                    holder.songartist.setText("اغنيه");
                else if(list.size() == 2)
                    holder.songartist.setText("اغنيتين ");
                else if(list.size() >=3 && list.size() <=9)
                    holder.songartist.setText(list.size() + " اغنيات ");
                else
                    holder.songartist.setText(list.size() + " اغنيه  ");
                break;

            case SectionHeaderType:
                // A section header is the String element itself, placed in the list between groups
                // of results.
                String h = (String) searchResults.get(position);
                holder.sectionHeader.setText(h);
                break;
            case Search_Result_Item_Type_Section_Footer:
                Search_Footer footer = (Search_Footer) searchResults.get(position);
                holder.sectionHeader.setText(footer.getName());
                break;
        }
    }

    /**
     * Names are stored only when song or album rows are bound, so headers, other result types and
     * rows not yet bound show a space in the fast-scroll bubble.
     */
    @Override
    public String getSectionText(int position) {
        // Returns the first character of the stored name at this position, a space for a row with
        // none; a stored name must be non-empty.
        return String.valueOf(names.get(position, " ").charAt(0));
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first matching class wins; an element of any other
        // class gets 100, which inflates item_song and is left unbound.
        if (searchResults.get(position) instanceof Table_songs) {
            return Search_Result_Item_Type_Song;
        } else if (searchResults.get(position) instanceof table_albums) {
            return Search_Result_Item_Type_Album;
        } else if (searchResults.get(position) instanceof table_Playlists) {
            return Search_Result_Item_Type_Playlist;
        }else if (searchResults.get(position) instanceof Table_feeds) {
            return Search_Result_Item_Type_News;
        }else if (searchResults.get(position) instanceof Search_Footer) {
            return Search_Result_Item_Type_Section_Footer;
        } else if (searchResults.get(position) instanceof String) {
            return SectionHeaderType;
        }else if (searchResults.get(position) instanceof table_gallary) {
            return Search_Result_Item_Type_Album_Pictures;
        }else if (searchResults.get(position) instanceof table_artist) {
            return Search_Result_Item_Type_Artist;
        } else {
            return 100;
        }
    }

    /**
     * Keeps the caller's list by reference, without copying, and clears the cached names because
     * the old positions now point at different elements.
     */
    public void updateSearchResults(List searchResults){
        this.searchResults = searchResults;
        names.clear();
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {

    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView albumArt;
        protected TextView title,songartist;
        protected TextView sectionHeader;

        public ItemHolder(View v) {
            super(v);
            // findViewById returns null for ids the inflated layout lacks, so each bind branch
            // touches only the views its layout provides: item rows use title, subtitle and art,
            // header and footer rows use sectionHeader.
            title = (TextView) v.findViewById(R.id.song_title);
            songartist = (TextView) v.findViewById(R.id.song_artist);
            albumArt = (ImageView) v.findViewById(R.id.albumArt);
            sectionHeader = (TextView) v.findViewById(R.id.section_header);
            // Every row gets this listener, including headers and footers, but their types match
            // no case in onClick, so tapping them does nothing.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's view type is the one it was created for, so each case's cast agrees
            // with the element at this position.
            switch (getItemViewType()) {
                case Search_Result_Item_Type_Song:
                    // The work runs 100 ms after the tap, and the adapter position is read only
                    // when the runnable runs, not at the moment of the tap.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            song = (Table_songs) searchResults.get(getAdapterPosition());
                            Long songId = song.getSongId();
                            // The global track list is replaced by every song in the database and
                            // searched linearly; if the tapped song has id 42 at index 7,
                            // song_postion becomes 7, which is passed to ChangeSongControl and
                            // sent as "Song_number".
                            PlayerConstants.list_Of_Tracks = db.getListSongs();
                            for(int i=0 ; i<PlayerConstants.list_Of_Tracks.size();i++){
                                // Long.equals compares the id values, so boxed ids that are
                                // different objects still match.
                                if(PlayerConstants.list_Of_Tracks.get(i).getSongId().equals(songId)){
                                    song_postion= i;
                                    Log.e("Postiton",String.valueOf(song_postion));
                                    break;
                                }
                            }
                            controls.ChangeSongControl(mContext,song_postion);
                            Intent i = new Intent(mContext, Player_Activity.class);
                            i.putExtra("Song_number", song_postion);
                            i.putExtra("activities", "SearchActivity");
                            mContext.startActivity(i);
                            // The player opens with no enter animation while the search screen
                            // slides down, and finish then closes the search screen.
                            mContext.overridePendingTransition(0,R.anim.exit_slide_down);
                            mContext.finish();
                        }
                    }, 100);
                    break;
                case Search_Result_Item_Type_Album:
                    int album_id = ((table_albums) searchResults.get(getAdapterPosition())).getSongAlbumId();
                    // The search screen is finished first, then the static MainActivity method
                    // switches to the album's fragment by album id.
                    mContext.finish();
                    MainActivity.ChangeAlbumsFragment(db,album_id);
                    break;
                case Search_Result_Item_Type_Playlist:
                    int position = getAdapterPosition();
                    table_Playlists playlist = (table_Playlists) searchResults.get(position);
                    // Navigation goes through static MainActivity methods; the header name follows
                    // the cached language, Arabic when it contains "ar".
                    MainActivity.ChangePlaylistFragment(db,playlist.getId());
                    if(language.contains("ar"))
                        MainActivity.setNavgationName(playlist.getPlaylistAr());
                    else
                        MainActivity.setNavgationName(playlist.getPlaylistEn());
                    mContext.finish();
                    break;
                case Search_Result_Item_Type_News:
                    int pos = getAdapterPosition();
                    Table_feeds feeds = (Table_feeds) searchResults.get(pos);
                    // Every feed in the tapped feed's category is loaded and stored globally in
                    // PlayerConstants.list_Of_Feeds for the opened feed page.
                    ArrayList<Table_feeds> model = db.getCatogryFeedsList(db.CatId(feeds
                            .getFeedId()));
                    PlayerConstants.list_Of_Feeds = new ArrayList<>();
                    PlayerConstants.list_Of_Feeds = model;
                    Intent i = new Intent(mContext, Feed_Page.class);
                    // Concatenating with "" turns each value into a String, so the image path, id
                    // and date all arrive as string extras; unlike the other branches, this one
                    // leaves the search screen open.
                    i.putExtra("imgPreview", "" + db.getFeedImagesById(((Table_feeds) searchResults.get(getAdapterPosition()))
                            .getFeedId()));
                    i.putExtra("txtTitle", "" + ((Table_feeds) searchResults
                            .get(getAdapterPosition())).getFeedNameAr());
                    i.putExtra("txtDescription", "" + ((Table_feeds) searchResults
                            .get(getAdapterPosition())).getFeedDetailsAr());
                    i.putExtra("txtDate", "" + ((Table_feeds) searchResults
                            .get(getAdapterPosition())).getPublishedDate());
                    i.putExtra("Id", ""
                            + ((Table_feeds) searchResults.get(getAdapterPosition())).getFeedId());
                    // The category id is looked up again from the feed id to fetch the category
                    // name sent as "CatName".
                    long CatId = db.CatId(((Table_feeds) searchResults
                            .get(getAdapterPosition())).getFeedId());
                    i.putExtra("CatName", (db.getCatogryName(CatId)));
                    mContext.startActivity(i);
                    break;
                case Search_Result_Item_Type_Album_Pictures:
                    // The gallery screen receives the gallery's UId and its Arabic title as
                    // header; the search screen stays open underneath.
                    Intent intent = new Intent(mContext, ArtistGallery.class);
                    table_gallary gallary = (table_gallary) searchResults.get(getAdapterPosition());
                    intent.putExtra("gallery_id", gallary.getGalleryUId());
                    intent.putExtra("header", gallary.getGalleryTitleAr());
                    mContext.startActivity(intent);
                    break;
                case Search_Result_Item_Type_Artist:
                    ArrayList<Table_songs> list = db.getArtistSongsList(
                            ((table_artist) searchResults.get(getAdapterPosition())).getArtistId());
                    // An artist with no songs is not opened: the tap does nothing and the search
                    // screen remains.
                    if(list.size()>0){
                        table_artist artist = (table_artist) searchResults.get(getAdapterPosition());
                        MainActivity.ChangeArtistFragment(db,artist.getArtistId());
                        MainActivity.setNavgationName(artist.getArtistNameAr());
                        mContext.finish();
                    }
                    break;
            }
        }
    }
}
