/*
 * Holds one playlist reference: an int id that is 0 until set, and a ShowOnHome string that is
 * stored as given without parsing.
 */
package DravaNia;

import java.io.Serializable;

public class PlaylistsEntity implements Serializable {
    private int PlaylistID;
    private String ShowOnHome;

    public int getPlaylistID() {
        return PlaylistID;
    }

    public void setPlaylistID(int playlistID) {
        PlaylistID = playlistID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
