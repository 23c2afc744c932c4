/*
 * Pairs a nullable AlbumId with a nullable CatId, each readable and writable through getters and
 * setters, with no id of its own; the two-argument constructor fills both.
 */
package GreenDAO;

/**
 * Entity linking an album to a category.
 */
public class table_album_catogry {

    private Integer AlbumId;
    private Integer CatId;

    public table_album_catogry() {
    }

    public table_album_catogry(Integer AlbumId, Integer CatId) {
        this.AlbumId = AlbumId;
        this.CatId = CatId;
    }

    public Integer getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(Integer AlbumId) {
        this.AlbumId = AlbumId;
    }

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer CatId) {
        this.CatId = CatId;
    }

}
