/*
 * Holds one link between a feed and a category, with the category's name repeated on each link.
 * DatabaseManager reads these rows to find a feed's first category, a category's name and the list
 * of distinct categories. All fields are nullable boxed values with plain accessors.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_FEEDS__CATEGORIES".
 */
public class Table_feeds_Categories {

    private Integer feedId;
    private Integer categoryId;
    private String categoryname;

    public Table_feeds_Categories() {
    }

    public Table_feeds_Categories(Integer feedId, Integer categoryId, String categoryname) {
        this.feedId = feedId;
        this.categoryId = categoryId;
        this.categoryname = categoryname;
    }

    public Integer getFeedId() {
        return feedId;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    /**
     * DatabaseManager.CatId unboxes this value.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

}
