/*
 * Holds one feed's text for a single prefix: an ID, a title, a brief and details, all private
 * Strings. Feeds keeps a list of these, so one feed can carry several entries that differ by
 * prefix. Each is read through plain accessors with no checks.
 */
package Model;

public class FeedCultures {
    private String FeedID;
    private String Prefix;

    public String getFeedTitle() {
        return FeedTitle;
    }

    public void setFeedTitle(String feedTitle) {
        FeedTitle = feedTitle;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    private String FeedTitle;

    public String getFeedID() {
        return FeedID;
    }

    public void setFeedID(String feedID) {
        FeedID = feedID;
    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    private String brief;

    public String getFeedDetails() {
        return FeedDetails;
    }

    public void setFeedDetails(String feedDetails) {
        FeedDetails = feedDetails;
    }

    private String FeedDetails;

}
