/*
 * Pairs a culture string with a track title, one entry per language of a track.
 */
package Model;

public class Tracknames {
    String Culture;
    String TrackTitle;

    public String getCulture() {
        return Culture;
    }

    public void setCulture(String culture) {
        Culture = culture;
    }

    public String getTrackTitle() {
        return TrackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        TrackTitle = trackTitle;
    }
}
