/*
 * Plain holder for one row of TABLE_TRACKS_OF_CATOGRY: nullable Integer SongId and CatId with
 * getters and setters that accept any value unchecked. The constructor's SongId-then-CatId order
 * matches the column order its DAO reads.
 */
package GreenDAO;

/**
 * Entity mapped to table TABLE_TRACKS_OF_CATOGRY.
 */
public class table_tracks_of_catogry {

    private Integer SongId;
    private Integer CatId;

    public table_tracks_of_catogry() {
    }

    public table_tracks_of_catogry(Integer SongId, Integer CatId) {
        this.SongId = SongId;
        this.CatId = CatId;
    }

    public Integer getSongId() {
        return SongId;
    }

    public void setSongId(Integer SongId) {
        this.SongId = SongId;
    }

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer CatId) {
        this.CatId = CatId;
    }

}
