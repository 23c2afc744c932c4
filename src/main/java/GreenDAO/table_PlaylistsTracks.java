/*
 * Holds one row of TABLE__PLAYLISTS_TRACKS as plain fields: a nullable Long Id and the PlaylistId
 * and SongId strings it pairs. table_PlaylistsTracksDao builds it with the three-argument
 * constructor when reading and fills it through the setters when refreshing.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE__PLAYLISTS_TRACKS".
 */
public class table_PlaylistsTracks {

    private Long Id;
    private String PlaylistId;
    private String SongId;

    public table_PlaylistsTracks() {
    }

    public table_PlaylistsTracks(Long Id) {
        this.Id = Id;
    }

    public table_PlaylistsTracks(Long Id, String PlaylistId, String SongId) {
        this.Id = Id;
        this.PlaylistId = PlaylistId;
        this.SongId = SongId;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getPlaylistId() {
        return PlaylistId;
    }

    public void setPlaylistId(String PlaylistId) {
        this.PlaylistId = PlaylistId;
    }

    public String getSongId() {
        return SongId;
    }

    public void setSongId(String SongId) {
        this.SongId = SongId;
    }

}
