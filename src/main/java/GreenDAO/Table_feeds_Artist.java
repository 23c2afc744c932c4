/*
 * Holds one pairing of a feed id and an artist id as nullable Integers; the no-argument
 * constructor leaves both null, and Table_feeds_ArtistDao reads and writes these objects.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_FEEDS__ARTIST".
 */
public class Table_feeds_Artist {

    private Integer feedId;
    private Integer artistId;

    public Table_feeds_Artist() {
    }

    public Table_feeds_Artist(Integer feedId, Integer artistId) {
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
