/*
 * Plain holder for one feed image row: a feed number, a role number and a path string, each
 * nullable. It has no key field, which is why its DAO uses Void as the key type.
 */
package GreenDAO;

/**
 * Entity mapped to table "TABLE_FEED_IMAGES".
 */
public class Table_feed_images {

    private Integer feedId;
    private Integer RoleId;
    private String ImagePath;

    public Table_feed_images() {
    }

    /**
     * Values are stored as given; null is accepted for each.
     */
    public Table_feed_images(Integer feedId, Integer RoleId, String ImagePath) {
        this.feedId = feedId;
        this.RoleId = RoleId;
        this.ImagePath = ImagePath;
    }

    public Integer getFeedId() {
        return feedId;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    public Integer getRoleId() {
        return RoleId;
    }

    public void setRoleId(Integer RoleId) {
        this.RoleId = RoleId;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

}
