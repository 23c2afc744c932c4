/*
 * Holds one feed reference as an int id and a ShowOnHome string; neither value is checked or
 * converted when set.
 */
package DravaNia;

import java.io.Serializable;

public class FeedsEntity implements Serializable {
    private int FeedID;
    private String ShowOnHome;

    public int getFeedID() {
        return FeedID;
    }

    public void setFeedID(int feedID) {
        FeedID = feedID;
    }

    public String getShowOnHome() {
        return ShowOnHome;
    }

    public void setShowOnHome(String showOnHome) {
        ShowOnHome = showOnHome;
    }
}
