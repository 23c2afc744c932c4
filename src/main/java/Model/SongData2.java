/*
 * Mutable description of one track: ids, duration, size, paths, counters, and lists of
 * classification ids, artist ids, artist names, localized titles and codes. Nested entries such as
 * Tracknames and Trackcodes sit in lists, so one track can carry several titles and several codes.
 * Each accessor stores or returns the reference as is, and every list is null until set.
 */
package Model;

import java.util.ArrayList;
import java.util.List;

public class SongData2 {
    /**
     * Fields are package-private, so other Model classes can read them without the getters.
     */
    int TrackUID;
    List<Integer> ClassifyIds;
    /**
     * Duration is text while Size is an int, so any arithmetic on duration needs parsing first.
     */
    String Duration;
    /**
     * Held as a String, not a boolean, so its meaning depends on the text values callers put in
     * it.
     */
    String IsVideo;
    int Size;
    String fullPath;
    String ringtonepath;
    int AlbumID;
    /**
     * Plain int counters with no bounds or update logic, set directly by callers.
     */
    int fav;
    int ulisten;
    int slisten;
    List<Integer> artistIds;
    /**
     * These three lists are declared as ArrayList while ClassifyIds and artistIds are List, so
     * their setters accept only ArrayList instances.
     */
    ArrayList<Artistnames> artistnames;
    ArrayList<Tracknames> tracknames;
    /**
     * Each Trackcodes entry also stores its own TrackID, and nothing here checks that it equals
     * TrackUID.
     */
    ArrayList<Trackcodes> trackcodes;

    public int getTrackUID() {
        return TrackUID;
    }

    public void setTrackUID(int trackUID) {
        TrackUID = trackUID;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getRingtonepath() {
        return ringtonepath;
    }

    public void setRingtonepath(String ringtonepath) {
        this.ringtonepath = ringtonepath;
    }

    public int getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(int albumID) {
        AlbumID = albumID;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getUlisten() {
        return ulisten;
    }

    public void setUlisten(int ulisten) {
        this.ulisten = ulisten;
    }

    public int getSlisten() {
        return slisten;
    }

    public void setSlisten(int slisten) {
        this.slisten = slisten;
    }

    public List<Integer> getArtistIds() {
        return artistIds;
    }

    public void setArtistIds(List<Integer> artistIds) {
        this.artistIds = artistIds;
    }

    public ArrayList<Artistnames> getArtistnames() {
        return artistnames;
    }

    public void setArtistnames(ArrayList<Artistnames> artistnames) {
        this.artistnames = artistnames;
    }

    public ArrayList<Tracknames> getTracknames() {
        return tracknames;
    }

    public void setTracknames(ArrayList<Tracknames> tracknames) {
        this.tracknames = tracknames;
    }

    public ArrayList<Trackcodes> getTrackcodes() {
        return trackcodes;
    }

    public void setTrackcodes(ArrayList<Trackcodes> trackcodes) {
        this.trackcodes = trackcodes;
    }

    public List<Integer> getClassifyIds() {
        return ClassifyIds;
    }

    public void setClassifyIds(List<Integer> classifyIds) {
        ClassifyIds = classifyIds;
    }

    public String getIsVideo() {
        return IsVideo;
    }

    public void setIsVideo(String isVideo) {
        IsVideo = isVideo;
    }
}
