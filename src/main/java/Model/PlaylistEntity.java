/*
 * Plain data holders for a list of playlists, each with flags, counters, localized names and an
 * ordered list of track ids. A PlaylistEntity owns a list of nested Playlist objects, and each
 * Playlist owns lists of Playlistnames and PlaylistTrackId. Every accessor stores or returns the
 * given reference without copying or checking, so a caller that changes a returned list changes
 * the stored one. Every list stays null until its setter is called.
 */
package Model;

import java.util.ArrayList;
import java.util.List;

public class PlaylistEntity {

    /**
     * Null until setPlaylist is called, and getPlaylist then returns this same list object.
     */
    private List<Playlist> Playlist;

    /**
     * The return type is spelled Model.PlaylistEntity.Playlist, which names the nested class
     * rather than the field that has the same name.
     */
    public List<Model.PlaylistEntity.Playlist> getPlaylist() {
        return Playlist;
    }

    public void setPlaylist(List<Model.PlaylistEntity.Playlist> Playlist) {
        this.Playlist = Playlist;
    }

    /**
     * Static, so a Playlist can be built and filled on its own without an enclosing
     * PlaylistEntity.
     */
    public static class Playlist {

        private int IsSystem;
        private int PlaylistUID;
        private String squareimage;
        /**
         * Set independently of tracks, so nothing here keeps trackno equal to tracks.size().
         */
        private int trackno;
        private String totalduration;
        private int fav;
        private int slisten;
        private int ulisten;
        /**
         * Declared as List while tracks below is an ArrayList, so the two setters accept different
         * argument types.
         */
        private List<Playlistnames> playlistnames;
        private ArrayList<PlaylistTrackId> tracks;

        public ArrayList<PlaylistTrackId> getTracks() {
            return tracks;
        }

        public void setTracks(ArrayList<PlaylistTrackId> tracks) {
            this.tracks = tracks;
        }

        public int getPlaylistUID() {
            return PlaylistUID;
        }

        public void setPlaylistUID(int PlaylistUID) {
            this.PlaylistUID = PlaylistUID;
        }

        public String getSquareimage() {
            return squareimage;
        }

        public void setSquareimage(String squareimage) {
            this.squareimage = squareimage;
        }

        public int getTrackno() {
            return trackno;
        }

        public void setTrackno(int trackno) {
            this.trackno = trackno;
        }

        public String getTotalduration() {
            return totalduration;
        }

        public void setTotalduration(String totalduration) {
            this.totalduration = totalduration;
        }

        public List<Playlistnames> getPlaylistnames() {
            return playlistnames;
        }

        public void setPlaylistnames(List<Playlistnames> playlistnames) {
            this.playlistnames = playlistnames;
        }

        public int getFav() {
            return fav;
        }

        public void setFav(int fav) {
            this.fav = fav;
        }

        public int getSlisten() {
            return slisten;
        }

        public void setSlisten(int slisten) {
            this.slisten = slisten;
        }

        public int getUlisten() {
            return ulisten;
        }

        public void setUlisten(int ulisten) {
            this.ulisten = ulisten;
        }

        public int getIsSystem() {
            return IsSystem;
        }

        public void setIsSystem(int isSystem) {
            IsSystem = isSystem;
        }

        /**
         * Pairs a prefix string with a title string, with no link between the two fields.
         */
        public static class Playlistnames {

            private String Prefix;
            private String Title;

            public String getPrefix() {
                return Prefix;
            }

            public void setPrefix(String Prefix) {
                this.Prefix = Prefix;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }


}
