/*
 * Holds one row of TABLE_ALBUMS, which table_albumsDao fills through the all-fields constructor
 * and reads through the getters. Every field is a boxed type, so null stands for a SQL NULL column
 * and leaves that column unbound on insert.
 */
package GreenDAO;

public class table_albums {

    private Integer SongAlbumId;
    private String AlbumNameEn;
    private String AlbumNameAr;
    private String AlbumCategory;
    private String AlbumImagePath;
    /**
     * Written to a REAL column. If it is null the column stays NULL rather than becoming 0.0.
     */
    private Double Rating;
    /**
     * Written to an INTEGER column.
     */
    private Integer Follow;

    public table_albums() {
    }

    /**
     * The argument order is the order in which table_albumsDao.readEntity passes columns. Swapping
     * two parameters of the same type, such as the name, category and path strings, would silently
     * store values in the wrong fields.
     */
    public table_albums(Integer SongAlbumId, String AlbumNameEn, String AlbumNameAr, String AlbumCategory, String AlbumImagePath, Double Rating, Integer Follow) {
        this.SongAlbumId = SongAlbumId;
        this.AlbumNameEn = AlbumNameEn;
        this.AlbumNameAr = AlbumNameAr;
        this.AlbumCategory = AlbumCategory;
        this.AlbumImagePath = AlbumImagePath;
        this.Rating = Rating;
        this.Follow = Follow;
    }

    public Integer getSongAlbumId() {
        return SongAlbumId;
    }

    public void setSongAlbumId(Integer SongAlbumId) {
        this.SongAlbumId = SongAlbumId;
    }

    public String getAlbumNameEn() {
        return AlbumNameEn;
    }

    public void setAlbumNameEn(String AlbumNameEn) {
        this.AlbumNameEn = AlbumNameEn;
    }

    public String getAlbumNameAr() {
        return AlbumNameAr;
    }

    public void setAlbumNameAr(String AlbumNameAr) {
        this.AlbumNameAr = AlbumNameAr;
    }

    public String getAlbumCategory() {
        return AlbumCategory;
    }

    public void setAlbumCategory(String AlbumCategory) {
        this.AlbumCategory = AlbumCategory;
    }

    public String getAlbumImagePath() {
        return AlbumImagePath;
    }

    public void setAlbumImagePath(String AlbumImagePath) {
        this.AlbumImagePath = AlbumImagePath;
    }

    public Double getRating() {
        return Rating;
    }

    public void setRating(Double Rating) {
        this.Rating = Rating;
    }

    public Integer getFollow() {
        return Follow;
    }

    public void setFollow(Integer Follow) {
        this.Follow = Follow;
    }

}
