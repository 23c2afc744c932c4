/*
 * Groups four lists, TopAlbums, TopTracks, TopArtists and TopPlaylists, each element a small
 * static nested class wrapping one int ID. The lists are stored and returned by reference with no
 * copying. Any list never set reads as null, so callers must check each one before iterating.
 */
package Model;

import java.util.List;

public class HomeContent {

    private List<TopAlbumsEntity> TopAlbums;
    private List<TopTracksEntity> TopTracks;
    private List<TopArtistsEntity> TopArtists;
    private List<TopPlaylistsEntity> TopPlaylists;

    public List<TopAlbumsEntity> getTopAlbums() {
        return TopAlbums;
    }

    public void setTopAlbums(List<TopAlbumsEntity> TopAlbums) {
        this.TopAlbums = TopAlbums;
    }

    public List<TopTracksEntity> getTopTracks() {
        return TopTracks;
    }

    public void setTopTracks(List<TopTracksEntity> TopTracks) {
        this.TopTracks = TopTracks;
    }

    public List<TopArtistsEntity> getTopArtists() {
        return TopArtists;
    }

    public void setTopArtists(List<TopArtistsEntity> TopArtists) {
        this.TopArtists = TopArtists;
    }

    public List<TopPlaylistsEntity> getTopPlaylists() {
        return TopPlaylists;
    }

    public void setTopPlaylists(List<TopPlaylistsEntity> TopPlaylists) {
        this.TopPlaylists = TopPlaylists;
    }

    /**
     * Static nested, so instances need no outer HomeContent. Each wraps one album ID, which reads
     * 0 if never set.
     */
    public static class TopAlbumsEntity {

        private int AlbumUID;

        public int getAlbumUID() {
            return AlbumUID;
        }

        public void setAlbumUID(int AlbumUID) {
            this.AlbumUID = AlbumUID;
        }
    }

    /**
     * Same shape as TopAlbumsEntity but for a track ID. The four entity classes share no base
     * type, so code must handle each one separately.
     */
    public static class TopTracksEntity {

        private int TrackUID;

        public int getTrackUID() {
            return TrackUID;
        }

        public void setTrackUID(int TrackUID) {
            this.TrackUID = TrackUID;
        }
    }

    public static class TopArtistsEntity {

        private int ArtistID;

        public int getArtistID() {
            return ArtistID;
        }

        public void setArtistID(int ArtistID) {
            this.ArtistID = ArtistID;
        }
    }

    /**
     * Wraps one playlist ID. As with the others, an unset ID is 0 and cannot be told apart from a
     * real ID of 0.
     */
    public static class TopPlaylistsEntity {

        private int PlaylistUID;

        public int getPlaylistUID() {
            return PlaylistUID;
        }

        public void setPlaylistUID(int PlaylistUID) {
            this.PlaylistUID = PlaylistUID;
        }
    }
}
