/*
 * Pairs a playlist id with a track id, the playlist id held as a long and the track id as an int.
 */
package Model;

public class Playlist_Tracks {

    long idPlaylist;
    int id_Track;

    public long getIdPlaylist() {
        return idPlaylist;
    }

    public void setIdPlaylist(long idPlaylist) {
        this.idPlaylist = idPlaylist;
    }

    public int getId_Track() {
        return id_Track;
    }

    public void setId_Track(int id_Track) {
        this.id_Track = id_Track;
    }
}
