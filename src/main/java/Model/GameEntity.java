/*
 * Bundles two public strings and an int album ID, all set by the one constructor.
 */
package Model;

public class GameEntity {

    public String imageResId;
    public String titleResId;
    public int AlbumID;

    public GameEntity(String imageResId, String titleResId, int albumid) {
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.AlbumID = albumid;
    }
}
