/*
 * Holds a pair of nullable Integer ids, GalleryUId and CatId, with a constructor that sets both
 * and accessors that store and return them unchecked.
 */
package GreenDAO;

/**
 * Entity linking a gallery to a category.
 */
public class table_gallary_catogry {

    private Integer GalleryUId;
    private Integer CatId;

    public table_gallary_catogry() {
    }

    /**
     * Both parameters are Integer, so passing them in the wrong order compiles and silently swaps
     * the two ids.
     */
    public table_gallary_catogry(Integer GalleryUId, Integer CatId) {
        this.GalleryUId = GalleryUId;
        this.CatId = CatId;
    }

    public Integer getGalleryUId() {
        return GalleryUId;
    }

    public void setGalleryUId(Integer GalleryUId) {
        this.GalleryUId = GalleryUId;
    }

    public Integer getCatId() {
        return CatId;
    }

    public void setCatId(Integer CatId) {
        this.CatId = CatId;
    }

}
