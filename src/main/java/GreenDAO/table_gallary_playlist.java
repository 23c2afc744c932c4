/*
 * Plain holder for one row of TABLE_GALLARY_PLAYLIST: two nullable Integer fields with getters and
 * setters that store any value, including null, unchecked. The constructor takes GalleryUId then
 * PlaylistId, the same order the matching DAO reads columns.
 */
package GreenDAO;

/**
 * Entity mapped to table TABLE_GALLARY_PLAYLIST.
 */
public class table_gallary_playlist {

    private Integer GalleryUId;
    private Integer PlaylistId;

    public table_gallary_playlist() {
    }

    public table_gallary_playlist(Integer GalleryUId, Integer PlaylistId) {
        this.GalleryUId = GalleryUId;
        this.PlaylistId = PlaylistId;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public Integer getPlaylistId() {
        return PlaylistId;
    }

    public void setPlaylistId(Integer PlaylistId) {
        this.PlaylistId = PlaylistId;
    }

}
