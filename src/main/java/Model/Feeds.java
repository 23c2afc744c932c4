/*
 * Describes one feed: its ID, two date strings, a list of category IDs, and lists of
 * Categoriescultures, ImagesFeed and FeedCultures entries. Getters return the stored lists
 * themselves and setters keep the passed references, so no copy separates a caller from this
 * object.
 */
package Model;

import java.util.ArrayList;

public class Feeds {

    ArrayList<Categoriescultures> Categoriescultures;
    ArrayList<ImagesFeed> Images;
    /**
     * DateCreated and PublishDate are kept as raw Strings. Nothing here parses them, so comparing
     * or sorting by date is up to the caller.
     */
    private String DateCreated;
    private String FeedID;
    ArrayList<FeedCultures> feedCultures;

    public String getFeedID() {
        return FeedID;
    }

    public void setFeedID(String feedID) {
        FeedID = feedID;
    }

    public ArrayList<Categoriescultures> getCategoriescultures() {
        return Categoriescultures;
    }

    public void setCategoriescultures(ArrayList<Categoriescultures> categoriescultures) {
        Categoriescultures = categoriescultures;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public ArrayList<Integer> getCategoryIDs() {
        return CategoryIDs;
    }

    public void setCategoryIDs(ArrayList<Integer> categoryIDs) {
        CategoryIDs = categoryIDs;
    }

    /**
     * Holds boxed Integers, so auto-unboxing a null element into an int throws
     * NullPointerException.
     */
    ArrayList<Integer> CategoryIDs;

    public ArrayList<ImagesFeed> getImages() {
        return Images;
    }

    public void setImages(ArrayList<ImagesFeed> images) {
        Images = images;
    }

    public ArrayList<FeedCultures> getFeedCultures() {
        return feedCultures;
    }

    public void setFeedCultures(ArrayList<FeedCultures> feedCultures) {
        this.feedCultures = feedCultures;
    }

    private String PublishDate;

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

}
