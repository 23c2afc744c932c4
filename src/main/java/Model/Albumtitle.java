/*
 * Holds one album title string with its prefix and an int album ID. The ID reads 0 until
 * setAlbumID runs, because int fields default to zero.
 */
package Model;

public class Albumtitle {
    String AlbumTitle;
    public String getAlbumtitle() {
        return AlbumTitle;
    }

    public void setAlbumtitle(String albumTitle) {
        AlbumTitle = albumTitle;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }
    public int getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(int albumID) {
        AlbumID = albumID;
    }

    int AlbumID;
    String Prefix;

}
