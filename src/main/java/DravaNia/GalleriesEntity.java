/*
 * Holds one gallery reference: an int id and a ShowOnHome string.
 */
package DravaNia;

import java.io.Serializable;

public class GalleriesEntity implements Serializable {
    private int GalleryID;
    private String ShowOnHome;

    public int getGalleryID() {
        return GalleryID;
    }

    /**
     * The parameter hides the field, so this. is needed to assign the field.
     */
    public void setGalleryID(int GalleryID) {
        this.GalleryID = GalleryID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
