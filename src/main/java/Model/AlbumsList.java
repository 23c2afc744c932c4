/*
 * Wraps one list of Albums objects. The getter returns the stored list itself, which is null until
 * it is set.
 */
package Model;

import java.util.ArrayList;

public class AlbumsList {
    public ArrayList<Albums> getAlbums() {
        return Albums;
    }

    public void setAlbums(ArrayList<Albums> albums) {
        Albums = albums;
    }

    ArrayList<Albums> Albums;

}
