/*
 * Holds one gallery: a String ID plus lists of images and gallerytitles entries. The images field
 * shares the name of its element type. Java tells the two apart by context, so the getter's return
 * reads the field.
 */
package Model;

import java.util.ArrayList;

public class Galleries {

    public ArrayList<images> getImages() {
        return images;
    }

    public void setImages(ArrayList<images> images) {
        this.images = images;
    }

    ArrayList<images> images;

    public ArrayList<gallerytitles> getGallerytitles() {
        return gallerytitles;
    }

    public void setGallerytitles(ArrayList<gallerytitles> gallerytitles) {
        this.gallerytitles = gallerytitles;
    }

    ArrayList<gallerytitles> gallerytitles;

    private String GalleryID;

    public String getGalleryID() {
        return GalleryID;
    }

    public void setGalleryID(String GalleryID) {
        this.GalleryID = GalleryID;
    }

}
