/*
 * Groups an album's data: a list of Albumtitle entries, lists of artist and classify IDs, a
 * release year, an int ID and a cover path. Setters keep the passed references and getters return
 * those same lists, so a change made through a returned list is seen by every holder of this
 * object.
 */
package Model;

import java.util.ArrayList;
import java.util.List;

public class Albums {
    /**
     * Package-private, like most fields here, so code in the Model package can read it without the
     * getter. Only ClassifyIds is private.
     */
    ArrayList<Albumtitle> albumtitle;
    ArrayList<Integer> artistIds;
    int ReleaseYear;

    public int getAlbumUID() {
        return AlbumUID;
    }

    public void setAlbumUID(int albumUID) {
        AlbumUID = albumUID;
    }

    int AlbumUID;
    String coverPath;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public ArrayList<Albumtitle> getAlbumtitle() {
        return albumtitle;
    }

    public void setAlbumtitle(ArrayList<Albumtitle> albumtitle) {
        this.albumtitle = albumtitle;
    }

    public ArrayList<Integer> getArtistIds() {
        return artistIds;
    }

    public void setArtistIds(ArrayList<Integer> artistIds) {
        this.artistIds = artistIds;
    }

    public int getReleaseYear() {
        return ReleaseYear;
    }

    public void setReleaseYear(int releaseYear) {
        ReleaseYear = releaseYear;
    }

    public List<Integer> getClassifyIds() {
        return ClassifyIds;
    }

    public void setClassifyIds(List<Integer> classifyIds) {
        ClassifyIds = classifyIds;
    }

    private List<Integer> ClassifyIds;
}
