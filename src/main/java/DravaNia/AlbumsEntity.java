/*
 * Holds one album reference for a section as an int id and a ShowOnHome string, each set and read
 * through plain accessors.
 */
package DravaNia;

import java.io.Serializable;

public class AlbumsEntity implements Serializable {
    private int AlbumID;
    private String ShowOnHome;

    public int getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(int albumID) {
        AlbumID = albumID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
