/*
 * Hosts the app's navigation: onCreate builds the side menu from the saved sections, prepares the
 * home section, adds the home and mini-player fragments, then handles any push extras. Section
 * screens and album, playlist or artist pages are added over the visible fragment by show, which
 * hides it and pushes the new one onto the static fragmentStack. Back and backToHome pop that
 * stack and remove fragments, keeping increment equal to the depth above home. The static instance
 * lets the static openers reach this activity, so they work only while one exists.
 */
package activities;

import DatabaseManagment.DatabaseManager;

import DravaNia.sideMenuItem;

import Adapters.NavDrawerListAdapter;

import Fragments.AlbumsFragment;
import Fragments.Artists_fragment;
import Fragments.QuickControlsFragment;
import Fragments.Single_Album;
import Fragments.Single_Artist;
import Fragments.UserPlaylistTracks_Fragment;
import Fragments.UserPlaylists_Fragment;
import Fragments.Videos_Fragment;
import Fragments.home_Fragment;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_albums;

import Utils.Constant;
import Utils.PlayerConstants;
import Utils.Utils_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import chat.GroupChatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evranix.badawi.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The main screen: a side menu of the saved sections, the fragments of the chosen section in
 * frame_container over the home screen, and the mini player. Side-menu section types: 1 home,
 * 3 albums, 4 galleries, 5 feeds, 6 playlists, 7 videos, 8 feed categories, 9 artists,
 * 10 favourite feeds, 11 booking, 12 events, 13 feedback, 14 search, 15 chat.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Role passed to get_sections to pick the side-menu entries.
     */
    public static final int SIDE_MENU_ROLE = 1;
    /** The shown fragments, home at the bottom and the visible one on top. */
    public static Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Counts the fragments above home: show adds one and each pop subtracts one, so it stays at
     * fragmentStack.size() - 1.
     */
    public static int increment;
    /**
     * Static handle to the recently played list, set in onCreate over
     * PlayerConstants.list_Of_Tracks.
     */
    public static RecyclerView recentlyPlayed;
    public static SweetAlertDialog pDialog3;
    /**
     * The running activity, set in onCreate and cleared in onDestroy only while it still points
     * here; the static helpers use it for the fragment manager, the title and toasts.
     */
    private static MainActivity instance;

    private DrawerLayout drawer;
    private TextView navigationName;
    private ArrayList<sideMenuItem> menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // Resets the static navigation state, because statics outlive a destroyed activity; the
        // old stack and its fragments are dropped.
        fragmentStack = new Stack<>();
        increment = 0;
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationName = (TextView) findViewById(R.id.navigation_name);
        recentlyPlayed = (RecyclerView) findViewById(R.id.recently_played);
        recentlyPlayed.setLayoutManager(new LinearLayoutManager(this));
        recentlyPlayed.setAdapter(new Adapters.RecycleViewAdapter(this, PlayerConstants.list_Of_Tracks));
        Constant.GetSetAsicon(this);

        menu = new Constant().get_sections(SIDE_MENU_ROLE, this);
        ListView menuList = (ListView) findViewById(R.id.list_slidermenu);
        menuList.setAdapter(new NavDrawerListAdapter(this, menu));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries of type 0 are ignored and leave the drawer open.
                if (menu.get(position).getSectionTypeId() != 0) {
                    drawer.closeDrawer(GravityCompat.START);
                    open(menu.get(position));
                }
            }
        });
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Only the first home-type section has its groups loaded, and this happens before the home
        // fragment is created.
        for (sideMenuItem item : menu) {
            if (item.getSectionTypeId() == 1) {
                new Constant().get_Home_Section(item.getNavigationSectionGroups(), this);
                break;
            }
        }
        home_Fragment home = new home_Fragment();
        // commitNow attaches both fragments before home is pushed and before notification may show
        // another fragment over it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, home, "home_fragment")
                .add(R.id.quick_controls, new QuickControlsFragment())
                .commitNow();
        fragmentStack.push(home);
        setNavgationName(getString(R.string.app_name));
        // The launching Intent may carry a push target; later ones arrive through onNewIntent.
        notification(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notification(intent);
    }

    /**
     * A push message's album, playlist or home page.
     */
    private void notification(Intent intent) {
        // The targets are an album id, a playlist's backend id or home; any other value, or none,
        // does nothing.
        String target = intent.getStringExtra("GCM_Notification");
        if ("Album_Playlist".equals(target)) {
            ChangeAlbumsFragment(new DatabaseManager(this), Integer.parseInt(intent.getStringExtra("album_id")));
        } else if ("Playlist_tracks".equals(target)) {
            // The push names the backend's playlist id (PlaylistUid), not the local row.
            DatabaseManager db = new DatabaseManager(this);
            List<table_Playlists> found = db.getFilteredPlaylistsList(null,
                    Collections.singletonList(Integer.parseInt(intent.getStringExtra("playlist_id"))), 0);
            // With no match, -1 is passed as the id, and ChangePlaylistFragment shows its
            // empty-playlist toast when that lookup finds nothing.
            ChangePlaylistFragment(db, found.isEmpty() ? -1L : found.get(0).getId());
        } else if ("home_page".equals(target)) {
            backToHome();
        }
    }

    /**
     * Opens a side-menu section: a screen of this activity over home, or another activity.
     */
    private void open(sideMenuItem item) {
        Bundle arguments = new Bundle();
        Fragment fragment = null;
        Class<?> activity = null;
        // Types 1, 3, 6, 7 and 9 stay in this activity; 4, 5, 8 and 10 to 15 launch their own
        // activity; any other type, 2 included, does nothing.
        switch (item.getSectionTypeId()) {
            case 1:
                backToHome();
                return;
            case 3:
                fragment = new AlbumsFragment();
                arguments.putParcelable("item", item);
                break;
            case 6:
                fragment = new UserPlaylists_Fragment();
                arguments.putString("fragmentTag", item.getTitle());
                break;
            case 7:
                fragment = new Videos_Fragment();
                break;
            case 9:
                fragment = new Artists_fragment();
                break;
            case 4:
                activity = GallaryActivity.class;
                break;
            case 5:
                activity = Feeds_Activity.class;
                break;
            case 8:
                activity = Feeds_Catogries_Activity.class;
                break;
            case 10:
                activity = Favorite_Feeds_Activity.class;
                break;
            case 11:
                activity = Booking_Activity.class;
                break;
            case 12:
                activity = Events_Activity.class;
                break;
            case 13:
                activity = Feedback_Activity.class;
                break;
            case 14:
                activity = SearchActivity.class;
                break;
            case 15:
                activity = GroupChatActivity.class;
                break;
            default:
                return;
        }
        if (activity != null) {
            // The menu item goes in as a Parcelable extra, and the fragment stack is left as it
            // is.
            startActivity(new Intent(this, activity).putExtra("item", item));
            return;
        }
        // A section fragment replaces any deeper pages: the stack is cut back to home first, so
        // the new one sits directly above it.
        backToHome();
        fragment.setArguments(arguments);
        show(fragment, item.getTitle());
    }

    private void backToHome() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Pops every fragment above home into one transaction, decrementing increment for each so
        // that it ends at 0.
        while (fragmentStack.size() > 1) {
            transaction.remove(fragmentStack.pop());
            increment--;
        }
        // commitNow makes the fragment manager match the stack before the caller pushes another
        // fragment.
        transaction.show(fragmentStack.peek()).commitNow();
        setNavgationName(getString(R.string.app_name));
    }

    /**
     * Puts a fragment over the visible one, as the other screens do.
     */
    private static void show(Fragment fragment, String title) {
        // The title is also used as the fragment's tag, which onBackPressed later reads back as
        // the header.
        setNavgationName(title);
        FragmentTransaction transaction = instance.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment, title);
        // Called by hand because hiding a fragment does not pause it; onBackPressed calls onResume
        // on the fragment it reveals.
        fragmentStack.lastElement().onPause();
        transaction.hide(fragmentStack.lastElement());
        fragmentStack.push(fragment);
        increment++;
        // Plain commit, so the add is applied later while the stack already holds the new
        // fragment.
        transaction.commit();
    }

    public static void setNavgationName(String name) {
        // Ignores calls made before onCreate or after onDestroy.
        if (instance != null) {
            instance.navigationName.setText(name);
        }
    }

    /**
     * Opens an album's songs, as the album strips do.
     */
    public static void ChangeAlbumsFragment(DatabaseManager db, int albumId) {
        table_albums album = db.getAlbumById(albumId);
        ArrayList<Table_songs> tracks = db.getAlbumSongsList(albumId);
        // A missing album, or one without songs, gets a toast and the screen stays as it is.
        if (album == null || tracks.isEmpty()) {
            Toast.makeText(instance, "عفوا هذا الالبوم فارغ", Toast.LENGTH_LONG).show();
            return;
        }
        // The page's tracks travel through this shared field, not through the bundle.
        PlayerConstants.Next_list_Of_Tracks = tracks;
        Bundle bundle = new Bundle();
        bundle.putString("album_name", album.getAlbumNameAr());
        bundle.putInt("album_count", tracks.size());
        bundle.putString("image_url", album.getAlbumImagePath());
        // An unparsable duration leaves the time text empty instead of failing the screen.
        bundle.putString("album_time", totalTime(tracks));
        Fragment fragment = new Single_Album();
        fragment.setArguments(bundle);
        show(fragment, album.getAlbumNameAr());
    }

    /**
     * Opens a playlist's tracks, as the playlist screen does.
     */
    public static void ChangePlaylistFragment(DatabaseManager db, Long id) {
        table_Playlists playlist = db.getPlaylistById(id);
        ArrayList<Table_songs> tracks = db.getCustomPlaylistsTracks(id);
        if (playlist == null || tracks.isEmpty()) {
            Toast.makeText(instance, instance.getString(R.string.Playlist_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        PlayerConstants.Next_list_Of_Tracks = tracks;
        Bundle bundle = new Bundle();
        bundle.putString("playlistname", playlist.getPlaylistAr());
        bundle.putString("playlisttrack_number", String.valueOf(tracks.size()));
        bundle.putString("playlisttrack_duration", totalTime(tracks));
        bundle.putString("image", "0");
        bundle.putInt("IsSystem", playlist.getIsSystem());
        bundle.putString("fragmentTag", "home_fragment");
        // The playlist id also goes in the bundle, next to the shared track list.
        bundle.putLong("playlist_id", id);
        Fragment fragment = new UserPlaylistTracks_Fragment();
        fragment.setArguments(bundle);
        show(fragment, playlist.getPlaylistAr());
    }

    /**
     * Opens an artist's songs, as the artist strips do.
     */
    public static void ChangeArtistFragment(DatabaseManager db, Integer id) {
        // The artist's songs become the next list, and only the id goes in the bundle.
        PlayerConstants.Next_list_Of_Tracks = db.getArtistSongsList(id);
        Bundle bundle = new Bundle();
        bundle.putInt("artistId", id);
        Fragment fragment = new Single_Artist();
        fragment.setArguments(bundle);
        show(fragment, db.getArtistById(id).getArtistNameAr());
    }

    /**
     * Maps the ParseException from a malformed duration to an empty string; e.g. songs of 3:20 and
     * 4:05 give 445 seconds, written as 7:25, while a value of 3m20 gives an empty string.
     */
    private static String totalTime(ArrayList<Table_songs> tracks) {
        try {
            return Utils_2.totalTime(tracks);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Back closes the drawer, then steps down the fragment stack, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (fragmentStack.size() > 1) {
            // Removes the top fragment, reveals the one below and applies the change at once,
            // before onResume is called on the revealed fragment.
            getSupportFragmentManager().beginTransaction().remove(fragmentStack.pop()).show(fragmentStack.peek()).commitNow();
            increment--;
            // Matches the onPause that show called when this fragment was covered.
            fragmentStack.peek().onResume();
            String tag = fragmentStack.peek().getTag();
            // Home's tag is home_fragment, so the size check makes home show the app name; any
            // other page shows its tag, which show set to its title.
            setNavgationName(fragmentStack.size() == 1 || tag == null ? getString(R.string.app_name) : tag);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static reference, so it is cleared only
        // while it still points to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
