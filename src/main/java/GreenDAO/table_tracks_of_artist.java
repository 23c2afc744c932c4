/*
 * Links a song id (trackid) to an artist id. DatabaseManager filters songs by artist through a
 * subquery on these two columns. Both fields are nullable Integers with plain accessors.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_TRACKS_OF_ARTIST".
 */
public class table_tracks_of_artist {

    private Integer trackid;
    private Integer artistid;

    public table_tracks_of_artist() {
    }

    public table_tracks_of_artist(Integer trackid, Integer artistid) {
        this.trackid = trackid;
        this.artistid = artistid;
    }

    public Integer getTrackid() {
        return trackid;
    }

    public void setTrackid(Integer trackid) {
        this.trackid = trackid;
    }

    public Integer getArtistid() {
        return artistid;
    }

    public void setArtistid(Integer artistid) {
        this.artistid = artistid;
    }

}
