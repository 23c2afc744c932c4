/*
 * Holds one track reference: an int id that is 0 until set, and a ShowOnHome string kept as given.
 */
package DravaNia;

import java.io.Serializable;

public class TracksEntity implements Serializable {
    private String ShowOnHome;
    private int TrackID;

    public int getTrackID() {
        return TrackID;
    }

    public void setTrackID(int trackID) {
        TrackID = trackID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
