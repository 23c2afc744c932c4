/*
 * Pairs a media path with a description string, both package-private and null until set.
 */
package Model;

public class images {

    String path;
    String MediaDescription;

    public String getMediaDescription() {
        return MediaDescription;
    }

    public void setMediaDescription(String mediaDescription) {
        MediaDescription = mediaDescription;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
