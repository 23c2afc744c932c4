/*
 * Plain holder for one row of TABLE_PLAYLIST_CATOGRY: a String PlaylistUid and an Integer CatId,
 * both nullable, with unchecked getters and setters. The two-argument constructor takes them in
 * column order, PlaylistUid first.
 */
package GreenDAO;

/**
 * Entity mapped to table TABLE_PLAYLIST_CATOGRY.
 */
public class table_playlist_catogry {

    private String PlaylistUid;
    private Integer CatId;

    public table_playlist_catogry() {
    }

    public table_playlist_catogry(String PlaylistUid, Integer CatId) {
        this.PlaylistUid = PlaylistUid;
        this.CatId = CatId;
    }

    public String getPlaylistUid() {
        return PlaylistUid;
    }

    public void setPlaylistUid(String PlaylistUid) {
        this.PlaylistUid = PlaylistUid;
    }

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer CatId) {
        this.CatId = CatId;
    }

}
