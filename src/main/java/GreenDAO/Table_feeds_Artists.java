/*
 * Holds a feed id and an artist id as nullable Integers, both null after the no-argument
 * constructor; Table_feeds_ArtistsDao moves these objects in and out of its table.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_FEEDS__ARTISTS".
 */
public class Table_feeds_Artists {

    private Integer feedId;
    private Integer artistId;

    public Table_feeds_Artists() {
    }

    public Table_feeds_Artists(Integer feedId, Integer artistId) {
        this.feedId = feedId;
        this.artistId = artistId;
    }

    public Integer getFeedId() {
        return feedId;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    public Integer getArtistId() {
        return artistId;
    }

    public void setArtistId(Integer artistId) {
        this.artistId = artistId;
    }

}
