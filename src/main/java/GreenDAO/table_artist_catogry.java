/*
 * Holds one TABLE_ARTIST_CATOGRY row, an artist id paired with a category id, read and written by
 * table_artist_catogryDao.
 */
package GreenDAO;

public class table_artist_catogry {

    private Integer ArtistId;
    private Integer CatId;

    public table_artist_catogry() {
    }

    public table_artist_catogry(Integer ArtistId, Integer CatId) {
        this.ArtistId = ArtistId;
        this.CatId = CatId;
    }

    public Integer getArtistId() {
        return ArtistId;
    }

    public void setArtistId(Integer ArtistId) {
        this.ArtistId = ArtistId;
    }

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer CatId) {
        this.CatId = CatId;
    }

}
