/*
 * Holds one TABLE_GALLARY_ALBUM row pairing a GalleryUId with an AlbumId; both are Integer so
 * either can be null.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_GALLARY_ALBUM".
 */
public class table_gallary_album {

    private Integer GalleryUId;
    private Integer AlbumId;

    public table_gallary_album() {
    }

    /**
     * Parameter order follows the column order used by table_gallary_albumDao.readEntity; as both
     * are Integer, swapping them would compile and exchange the ids.
     */
    public table_gallary_album(Integer GalleryUId, Integer AlbumId) {
        this.GalleryUId = GalleryUId;
        this.AlbumId = AlbumId;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public Integer getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(Integer AlbumId) {
        this.AlbumId = AlbumId;
    }

}
