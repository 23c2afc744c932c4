/*
 * Holds a pair of a song id and a category id as boxed Integers, so either may be null.
 */
package GreenDAO;

public class table_catogries {

    private Integer SongId;
    private Integer CatId;

    public table_catogries() {
    }

    public table_catogries(Integer SongId, Integer CatId) {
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
