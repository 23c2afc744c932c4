/*
 * Covers the playlists section, reached by section type 6. There, user playlists are listed before
 * system ones, can be renamed or deleted, and open a tracks screen when tapped. Rows are read by
 * asking the ListView's adapter for a fresh row view, so the checks see the adapter's data at that
 * moment rather than what happens to be laid out. Rename and delete go through a MaterialDialog
 * and a SweetAlert confirmation found with ShadowDialog.
 */
package Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import DatabaseManagment.DatabaseManager;

import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;

import activities.MainActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evranix.badawi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest extends AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Device.mainScreen();
    }

    /**
     * The list is read from the fragment on top of the stack after the section opens; it returns
     * the ListView, not the fragment.
     */
    private ListView openPlaylists() throws Exception {
        Device.openSection(main, 6);
        return (ListView) MainActivity.fragmentStack.peek().getView().findViewById(R.id.gridView_UserPlaylist);
    }

    /**
     * Passing null as the convertView makes the adapter build a new row for the given position
     * each time this is called.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void userPlaylistsComeFirstAndCanBeRenamedDeletedAndOpened() throws Exception {
        ListView list = openPlaylists();
        // Four rows: the user playlist at position 0, then system playlists starting at position
        // 1.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Picks", text(list, 0, R.id.Playlist_title));
        assertEquals("2 أغنية", text(list, 0, R.id.TextView_Tracksnumber));
        assertEquals("6:40", text(list, 0, R.id.TextView_alltime));
        assertEquals("الأكثر استماعا", text(list, 1, R.id.Playlist_title));

        list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_editName).performClick();
        MaterialDialog rename = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A one-character name must leave the positive button disabled; the two-word name then
        // enables it and saves.
        rename.getInputEditText().setText("A");
        assertFalse(rename.getActionButton(DialogAction.POSITIVE).isEnabled());
        rename.getInputEditText().setText("My picks");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        // Fetched again from the top fragment so the assertion reads the list the screen shows
        // after the rename.
        list = (ListView) MainActivity.fragmentStack.peek().getView().findViewById(R.id.gridView_UserPlaylist);
        assertEquals("My picks", text(list, 0, R.id.Playlist_title));

        // Row 0's view is passed as the convertView for row 1, so the system row is built on top
        // of a user row and must hide its remove button even though the recycled view showed one.
        View system = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals(View.INVISIBLE, system.findViewById(R.id.imageView_remove_playlist).getVisibility());
        list.getAdapter().getView(0, null, list).findViewById(R.id.imageView_remove_playlist).performClick();
        // Confirming in the SweetAlert dialog deletes the user playlist, and the same list
        // object's adapter drops from 4 to 3 rows.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(3, list.getAdapter().getCount());

        // With the user playlist gone, row 0 is the first system playlist, so its tracks screen is
        // flagged with IsSystem 1 in its arguments.
        list.performItemClick(null, 0, 0);
        Device.waitUntil(() -> true);
        View tracks = MainActivity.fragmentStack.peek().getView();
        assertEquals("الأكثر استماعا", ((TextView) tracks.findViewById(R.id.Playlist_title)).getText().toString());
        assertEquals("4 أغان", ((TextView) tracks.findViewById(R.id.TextView_Tracksnumber)).getText().toString());
        assertEquals(4, ((RecyclerView) tracks.findViewById(R.id.listView_songs)).getAdapter().getItemCount());
        assertEquals(1, MainActivity.fragmentStack.peek().getArguments().getInt("IsSystem"));
    }

    @Test
    public void newUserPlaylistsShowWithTheirOwnSongs() throws Exception {
        DatabaseManager db = new DatabaseManager(main);
        for (String name : new String[]{"Morning", "Night walk", "Road"}) {
            // Three user playlists each get track 104, and a fourth is left empty. Together with
            // the four rows shown at the start, that makes 8 rows.
            long id = db.addNewPlayList(new table_Playlists(null, "0", name, name, "", "", 0, 1, 0, 0, 0, 0, 0, 0));
            db.insertSingleTrackInPlaylist(new table_PlaylistsTracks(null, "" + id, "104"));
        }
        db.addNewPlayList(new table_Playlists(null, "0", "Empty", "Empty", "", "", 0, 1, 0, 0, 0, 0, 0, 0));
        ListView list = openPlaylists();
        assertEquals(8, list.getAdapter().getCount());
        assertEquals("Road", text(list, 3, R.id.Playlist_title));
        assertEquals("1 أغنية", text(list, 3, R.id.TextView_Tracksnumber));
    }
}
