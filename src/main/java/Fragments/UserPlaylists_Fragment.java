/*
 * Shows the saved playlists in a list and opens one when it is tapped. onCreateView calls init,
 * which finds the list view and opens the database, then Onclick and setData. setData loads user
 * playlists followed by system ones into the Playlist_items field and gives that same list to a
 * PlaylistItemAdapter, so a list position indexes it directly. Each row can rename or delete a
 * user playlist, and both paths reload the list through setData. Tapping a playlist with tracks
 * hands them to PlayerConstants.Next_list_Of_Tracks, adds a UserPlaylistTracks_Fragment over this
 * one and pushes it on MainActivity.fragmentStack.
 */
package Fragments;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;

import DravaNia.sideMenuItem;

import UI.Utils_UI;

import Utils.PlayerConstants;
import Utils.Utils_2;

import activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * this class will display the list of saved playlists.
 */
public class UserPlaylists_Fragment extends Fragment {
    /**
     * Static, so it refers to the list view of whichever instance ran init last.
     */
    public static ListView GridView_UserPlaylist;
    sideMenuItem item;
    View rootView;
    Context c;
    DatabaseManager db;
    SweetAlertDialog pDialog;
    /**
     * Rows in display order, user playlists first and then system ones. Each setData call replaces
     * this list rather than clearing it, and the click listener reads it at click time.
     */
    ArrayList<table_Playlists> Playlist_items;
    ArrayList<table_Playlists> TopPlaylist_items;

    /**
     * Must run first in onCreateView, because Onclick and setData both use the list view and db
     * set here. The list stays empty until setData fills it.
     */
    private void init() {
        GridView_UserPlaylist = (ListView) (rootView.findViewById(R.id.gridView_UserPlaylist));
        db = new DatabaseManager(getActivity());
        c = getActivity().getApplicationContext();
        Playlist_items = new ArrayList<>();
    }

    /**
     * on select any created playlist will display the tracks for selected playlist.
     */
    private void Onclick() {

        GridView_UserPlaylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {


                // A playlist with no tracks only shows a toast; any other opens its track screen.
                if (db.get_Playlist_Count(Playlist_items.get(position).getId()) > 0) {

                    PlayerConstants.Next_list_Of_Tracks = db.getCustomPlaylistsTracks(Playlist_items.get(position).getId());
                    // Sum of all track lengths in milliseconds, later shown as the playlist's
                    // total time.
                    long alltime = 0;
                    for (int i = 0; i < db.getCustomPlaylistsTracks(Playlist_items.get(position).getId()).size(); i++) {
                        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                        String time = db.getCustomPlaylistsTracks(Playlist_items.get(position).getId()).get(i).getSongDuration();
                        Calendar cal = Calendar.getInstance();
                        // Each duration is read as "mm:ss": characters 0-1 are the minutes and 3-4
                        // the seconds, so the string needs at least five characters and two-digit
                        // minutes. The fixed date fields do not enter the result. For "03:25" this
                        // gives (3*60+25)*1000 = 205000 ms. Calendar is lenient by default, so
                        // "75:10" rolls into hour 1, minute 15, which still gives 4510000 ms.
                        cal.set(2016, 0, 0, 0, Integer.parseInt(time.substring(0, 2)), Integer.parseInt(time.substring(3, 5)));
                        // The track's length: the time of day that its minutes and seconds set.
                        long t = (cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND)) * 1000L;
                        alltime = alltime + t;
                    }


                    Fragment newFragment = new UserPlaylistTracks_Fragment();

                    //this to get the fragment Tag name of the basic fragment to back to it
                    Bundle bundlePar = getArguments();

                    // This fragment's own arguments, so the keys below are also written into
                    // them. Arguments must be set and must hold "fragmentTag".
                    Bundle bundle = getArguments();
                    // The title passed on is the Arabic name field, whatever the language
                    // preference.
                    bundle.putString("playlistname", Playlist_items.get(position).getPlaylistAr());
                    // Numbers travel as strings: the track count here and the formatted total of
                    // alltime below.
                    bundle.putString("playlisttrack_number", String.valueOf(db.get_Playlist_Count(Playlist_items.get(position).getId())));


                    bundle.putString("playlisttrack_duration", Utils_2.milliSecondsToTimer(alltime));


                    bundle.putString("image", "0");
                    // Passed on so the track screen can tell system playlists from user ones.
                    bundle.putInt("IsSystem", Playlist_items.get(position).getIsSystem());
                    bundle.putString("fragmentTag", bundlePar.getString("fragmentTag"));

                    //putting the playlistId
                    bundle.putLong("playlist_id", Playlist_items.get(position).getId());

                    PlayerConstants.Next_list_Of_Tracks = db.getCustomPlaylistsTracks(Playlist_items.get(position).getId());

                    newFragment.setArguments(bundle);
                    // The new fragment is added on top rather than replacing the current one. The
                    // current top of MainActivity.fragmentStack is paused and hidden, so it keeps
                    // its state for going back. The stack must not be empty, because lastElement
                    // throws on an empty Stack. The push and the counter change happen before
                    // commit.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.frame_container, newFragment, "NewFragmentTag");
                    MainActivity.fragmentStack.lastElement().onPause();
                    transaction.hide(MainActivity.fragmentStack.lastElement());
                    MainActivity.fragmentStack.push(newFragment);
                    MainActivity.increment++;
                    transaction.commit();

                    // The navigation name also uses the Arabic name field.
                    MainActivity.setNavgationName(Playlist_items.get(position).getPlaylistAr());

                    getActivity().overridePendingTransition(0, R.anim.exit_slide_down);


                } else {
                    // Nothing is opened; only the toast is shown.
                    Toast.makeText(getActivity(), getString(R.string.Playlist_is_empty), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Rebuilds the list from the database and installs a new adapter. User playlists (IsSystem 0)
     * come first and system playlists (IsSystem 1) are appended after them. With 2 user and 3
     * system playlists, positions 0-1 are user playlists and 2-4 are system ones. It runs on
     * creation and again after a rename or a delete.
     */
    public void setData() {
        Playlist_items = new ArrayList<>();
        TopPlaylist_items = db.getListPlaylistsByIsSystem(1, 0);
        Playlist_items = db.getListPlaylistsByIsSystem(0, 0);
        Playlist_items.addAll(TopPlaylist_items);

        // The adapter holds this same list object, so a tapped position names the same playlist in
        // the click listener.
        GridView_UserPlaylist.setAdapter(new PlaylistItemAdapter(getActivity(), Playlist_items, 1));
        Utils_UI.setListViewHeightBasedOnChildren(GridView_UserPlaylist);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.playlist_view, container,
                false);
        init();

        Onclick();
        setData();
        return rootView;
    }


    /**
     * Builds one row per playlist with its title, track count, total time and cover image, plus
     * rename and delete icons for user playlists. As an inner class it calls the fragment's
     * getActivity, getArguments and setData directly.
     */
    public class PlaylistItemAdapter extends BaseAdapter {
        private ArrayList<table_Playlists> Items = new ArrayList<>();
        private Context mContext;
        DatabaseManager db;
        /**
         * Scratch reference that the delete handler points at the row's playlist before saving it.
         */
        table_Playlists p;
        /**
         * One field shared by all rows and overwritten on each getView call. The click listeners
         * capture position instead.
         */
        ViewHolder viewHolder;
        int IsDialog;
        UserPlaylists_Fragment userPlaylists_fragment;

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
            // Row ids are positions, not database ids.
            return position;
        }

        public PlaylistItemAdapter(Context context, ArrayList<table_Playlists> Items, int IsDialog) {

            this.mContext = context;
            this.Items = Items;
            db = new DatabaseManager(mContext);
            this.IsDialog = IsDialog;
            this.p = new table_Playlists();

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new view and holder are made only when no old row is passed in;
            // otherwise the holder stored in the view's tag is reused.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_playlist_gridview, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // User playlists always show the English name and the delete icon. System playlists
            // hide it, and pick the Arabic name only when the "Language" preference contains "ar".
            // The default "" gives English.
            if (Items.get(position).getIsSystem() == 0) {
                viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deleteIcon.setVisibility(View.INVISIBLE);
                SharedPreferences mPrefs = mContext.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
                String lang = mPrefs.getString("Language", "");
                if (lang.contains("ar")) {
                    viewHolder.Playlist_title.setText(Items.get(position).getPlaylistAr());

                } else {
                    viewHolder.Playlist_title.setText(Items.get(position).getPlaylistEn());

                }
            }

            // Rename is hidden only for IsSystem 1, while the delete icon above shows only for
            // IsSystem 0. Any other value hides delete but still shows rename.
            if (Items.get(position).getIsSystem() == 1)
                viewHolder.imageView_editName.setVisibility(View.INVISIBLE);
            else
                viewHolder.imageView_editName.setVisibility(View.VISIBLE);

            viewHolder.imageView_editName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new name must be 2 to 20 characters, and empty input is not accepted.
                    new MaterialDialog.Builder(getActivity())
                            .backgroundColorRes(R.color.off_white)
                            .title(R.string.Edit_Playlist_Name)
                            .titleColor(getResources().getColor(R.color.song_title_active))
                            .content(R.string.add_new_playlist_content)
                            .contentColor(getResources().getColor(R.color.song_title_active))
                            .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                            .inputRange(2, 20)
                            .positiveText(R.string.add_new_playlist_submit)
                            .input(R.string.add_new_playlist_input_hint, R.string.add_new_playlist_input_hint, false, new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                     // Re-reads the playlist from the database by its id narrowed
                                     // to int. The same text goes into both the English and Arabic
                                     // names, and the row is marked as updated before saving.
                                     table_Playlists p = db.GetPlaylistBylocalId(Items.get(position).getId().intValue());
                                    String playlistTitle = input.toString();
                                    p.setPlaylistEn(playlistTitle);
                                    p.setPlaylistAr(playlistTitle);

                                    p.setIsUpdated(1);
                                    db.UpdatePlaylist(p);
                                    dialog.dismiss();

                                    // The arguments must hold a "fragmentTag" naming a
                                    // UserPlaylists_Fragment known to the fragment manager;
                                    // otherwise the cast or the setData call fails.
                                    Bundle bundle2 = getArguments();
                                    //getting basic fragment tage to repeat changing in it
                                    userPlaylists_fragment = (UserPlaylists_Fragment) (getFragmentManager().findFragmentByTag(bundle2.getString("fragmentTag")));
                                    userPlaylists_fragment.setData();
                                }
                            }).show();
                }
            });
            // Count and tracks are queried from the database each time the row is drawn, e.g. "5 "
            // followed by the localized Tracks word.
            viewHolder.TextView_Tracksnumber.setText(db.get_Playlist_Count(Items.get(position).getId()) + " " + mContext.getString(R.string.Tracks));
            // If a duration fails to parse, the exception is only printed, and a recycled row
            // keeps its previous time text.
            try {
                viewHolder.TextView_alltime.setText(Utils_2.totalTime(db.getCustomPlaylistsTracks(Items.get(position).getId())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Deleting asks for confirmation first; cancel only closes the dialog.
                    new SweetAlertDialog(PlaylistItemAdapter.this.mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("تنبيه")
                            .setContentText("هل تريد حذف هذه القائمة")
                            .setCancelText("رجوع")
                            .setConfirmText("تأكيد")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Soft delete: the playlist is flagged as deleted and updated,
                                    // then saved, not removed. p is the list's own object, so the
                                    // in-memory item changes too. setData is the enclosing
                                    // fragment's method and reloads the list.
                                    p = Items.get(position);
                                    p.setIs_Deleted(1);
                                    p.setIsUpdated(1);
                                    db.UpdatePlaylist(p);
                                    setData();
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            /**
             * to allow showing the images in the front of playlist.
             */
            int playlistId = Items.get(position).getId().intValue();
            db.get_Playlist_Count(Items.get(position).getId());

            // The cover is the album image of the playlist's first song, found through the
            // playlist-id slot of the filter; a playlist with none keeps the placeholder.
            ArrayList<Integer> playlistIds = new ArrayList<>();
            playlistIds.add(playlistId);
            List<Table_songs> playlistSongs = db.getFilteredSongsList(null, null, null, playlistIds, null, 0, 0);
            Picasso.with(mContext).load(playlistSongs.isEmpty() ? null : db.getAlbumById(playlistSongs.get(0).getSongAlbumId().intValue()).getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(viewHolder.playlistImage);

            return convertView;
        }


        /**
         * Converts dp to pixels using the screen's horizontal dpi over the 160 baseline. At xdpi
         * 320, 10 dp gives 20 px. getContext belongs to the enclosing fragment.
         */
        public int dpToPx(int dp) {
            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
            return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        }

        /**
         * Holds a row's child views so they are looked up once per inflated row.
         */
        class ViewHolder {
            TextView Playlist_title, TextView_Tracksnumber, TextView_alltime;
            ImageView deleteIcon;
            public ImageView playlistImage;
            ImageView icon, newicon;
            ImageView imageView_editName;
            RelativeLayout relativeLayout;

            public ViewHolder(View base) {
                this.Playlist_title = (TextView) base.findViewById(R.id.Playlist_title);
                this.TextView_Tracksnumber = (TextView) base.findViewById(R.id.TextView_Tracksnumber);
                this.deleteIcon = (ImageView) base.findViewById(R.id.imageView_remove_playlist);
                this.TextView_alltime = (TextView) base.findViewById(R.id.TextView_alltime);
                this.playlistImage = (ImageView) base.findViewById(R.id.playlistimage);
                this.imageView_editName = (ImageView) base.findViewById(R.id.imageView_editName);
                this.relativeLayout = (RelativeLayout) base.findViewById(R.id.playlist_images_relativ);
            }
        }

    }

    /**
     * Offers a retry: confirm calls requestDataHomeData and then closes, while cancel only closes.
     */
    private void ErrorNonetwork() {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.Error_onloading_1))
                .setContentText(getString(R.string.Check_internet_connection))
                .setCancelText(getString(R.string.Error_onloading_4))
                .setConfirmText(getString(R.string.Error_onloading_3))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        requestDataHomeData();
                        sDialog.cancel();
                    }
                })
                .show();

    }

    private void requestDataHomeData() {

    }


}
