/*
 * Wraps an ArrayList of SongData2, null until setSongs is called.
 */
package Model;

import java.util.ArrayList;

public class Tracks {
    ArrayList<SongData2> Songs;

    public ArrayList<SongData2> getSongs() {
        return Songs;
    }

    public void setSongs(ArrayList<SongData2> songs) {
        Songs = songs;
    }
}
