/*
 * Holds one row of TABLE_ARTIST for table_artistDao, which builds it with the five-argument
 * constructor and reads it through the getters. Boxed field types let null stand for a NULL
 * column.
 */
package GreenDAO;

public class table_artist {

    private Integer ArtistId;
    private String ArtistNameAr;
    /**
     * A String kept in a TEXT column, so SQL ordering on it compares text: "10" sorts before "9".
     */
    private String Trackcount;
    private String ArtistImage;
    private Integer Follow;

    public table_artist() {
    }

    /**
     * The parameter order matches the column order that table_artistDao.readEntity passes.
     */
    public table_artist(Integer ArtistId, String ArtistNameAr, String Trackcount, String ArtistImage, Integer Follow) {
        this.ArtistId = ArtistId;
        this.ArtistNameAr = ArtistNameAr;
        this.Trackcount = Trackcount;
        this.ArtistImage = ArtistImage;
        this.Follow = Follow;
    }

    public Integer getArtistId() {
        return ArtistId;
    }

    public void setArtistId(Integer ArtistId) {
        this.ArtistId = ArtistId;
    }

    public String getArtistNameAr() {
        return ArtistNameAr;
    }

    public void setArtistNameAr(String ArtistNameAr) {
        this.ArtistNameAr = ArtistNameAr;
    }

    public String getTrackcount() {
        return Trackcount;
    }

    public void setTrackcount(String Trackcount) {
        this.Trackcount = Trackcount;
    }

    public String getArtistImage() {
        return ArtistImage;
    }

    public void setArtistImage(String ArtistImage) {
        this.ArtistImage = ArtistImage;
    }

    public Integer getFollow() {
        return Follow;
    }

    public void setFollow(Integer Follow) {
        this.Follow = Follow;
    }

}
