/*
 * Holds a feed id and a category id as nullable Integers; the feed id field is named FeedId with a
 * capital F, matching the property name that Table_feeds_CategoriesculturesDao declares.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_FEEDS__CATEGORIESCULTURES".
 */
public class Table_feeds_Categoriescultures {

    private Integer FeedId;
    private Integer categoryId;

    public Table_feeds_Categoriescultures() {
    }

    public Table_feeds_Categoriescultures(Integer FeedId, Integer categoryId) {
        this.FeedId = FeedId;
        this.categoryId = categoryId;
    }

    public Integer getFeedId() {
        return FeedId;
    }

    public void setFeedId(Integer FeedId) {
        this.FeedId = FeedId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

}
