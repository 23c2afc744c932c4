/*
 * Holds one artist reference: an int id that stays 0 until set, and a ShowOnHome string that is
 * stored exactly as given and is null by default.
 */
package DravaNia;

import java.io.Serializable;

public class ArtistsEntity implements Serializable {
    private int ArtistID;
    private String ShowOnHome;

    public int getArtistID() {
        return ArtistID;
    }

    public void setArtistID(int artistID) {
        ArtistID = artistID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
