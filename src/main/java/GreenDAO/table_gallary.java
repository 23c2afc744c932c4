/*
 * Holds one TABLE_GALLARY row: GalleryUId, GalleryTitleEn, GalleryTitleAr, Brief, IsPublished and
 * IsFavorite. Every field is an Integer or String, so a column that was NULL in the database stays
 * null here. The accessors only store and return fields, with no checks.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_GALLARY".
 */
public class table_gallary {

    private Integer GalleryUId;
    private String GalleryTitleEn;
    private String GalleryTitleAr;
    private String Brief;
    private Integer IsPublished;
    /**
     * Stored as an Integer, not a boolean; nothing here limits it to any range of values.
     */
    private Integer IsFavorite;

    public table_gallary() {
    }

    /**
     * Parameter order must match the order table_gallaryDao.readEntity passes columns in; swapping
     * two of the three String parameters would silently swap those fields on every load.
     */
    public table_gallary(Integer GalleryUId, String GalleryTitleEn, String GalleryTitleAr, String Brief, Integer IsPublished, Integer IsFavorite) {
        this.GalleryUId = GalleryUId;
        this.GalleryTitleEn = GalleryTitleEn;
        this.GalleryTitleAr = GalleryTitleAr;
        this.Brief = Brief;
        this.IsPublished = IsPublished;
        this.IsFavorite = IsFavorite;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public String getGalleryTitleEn() {
        return GalleryTitleEn;
    }

    public void setGalleryTitleEn(String GalleryTitleEn) {
        this.GalleryTitleEn = GalleryTitleEn;
    }

    public String getGalleryTitleAr() {
        return GalleryTitleAr;
    }

    public void setGalleryTitleAr(String GalleryTitleAr) {
        this.GalleryTitleAr = GalleryTitleAr;
    }

    public String getBrief() {
        return Brief;
    }

    public void setBrief(String Brief) {
        this.Brief = Brief;
    }

    public Integer getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(Integer IsPublished) {
        this.IsPublished = IsPublished;
    }

    public Integer getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(Integer IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

}
