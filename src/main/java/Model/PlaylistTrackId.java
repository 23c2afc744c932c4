/*
 * Wraps a single int track id, whose field is package-private so same-package code can also read
 * it directly.
 */
package Model;

public class PlaylistTrackId {

    int TrackID;

    public int getTrackID() {
        return TrackID;
    }

    public void setTrackID(int trackID) {
        TrackID = trackID;
    }
}
