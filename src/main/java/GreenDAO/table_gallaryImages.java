/*
 * Holds one TABLE_GALLARY_IMAGES row: the GalleryUId it belongs to, a URL and a Description.
 * Fields are boxed or String so NULL columns stay null, and the accessors do no checks.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_GALLARY_IMAGES".
 */
public class table_gallaryImages {

    private Integer GalleryUId;
    private String URL;
    private String Description;

    public table_gallaryImages() {
    }

    /**
     * Argument order matches the order table_gallaryImagesDao.readEntity passes columns in; URL
     * and Description are both Strings, so swapping them here would compile but exchange the two
     * fields.
     */
    public table_gallaryImages(Integer GalleryUId, String URL, String Description) {
        this.GalleryUId = GalleryUId;
        this.URL = URL;
        this.Description = Description;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

}
