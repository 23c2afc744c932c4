/*
 * Binds an int song id to a URL string, set once in the constructor, with getters but no setters.
 */
package Model;

public class RingTone {

    int SongID;
    String URL;

    public RingTone(int id, String url){
        SongID = id;
        URL = url;
    }

    public int getSongID() {
        return SongID;
    }

    public String getURL() {
        return URL;
    }
}
