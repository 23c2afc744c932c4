/*
 * Holds one TABLE_GALLARY_ARTIST row pairing a GalleryUId with an ArtistId, both nullable Integer
 * values.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_GALLARY_ARTIST".
 */
public class table_gallary_artist {

    private Integer GalleryUId;
    private Integer ArtistId;

    public table_gallary_artist() {
    }

    /**
     * Parameter order follows the column order table_gallary_artistDao.readEntity uses; both being
     * Integer, a swap would compile and exchange the ids.
     */
    public table_gallary_artist(Integer GalleryUId, Integer ArtistId) {
        this.GalleryUId = GalleryUId;
        this.ArtistId = ArtistId;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public Integer getArtistId() {
        return ArtistId;
    }

    public void setArtistId(Integer ArtistId) {
        this.ArtistId = ArtistId;
    }

}
