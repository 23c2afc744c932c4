/*
 * Plain holder for one feed record: a Long id, paired En and Ar name and detail strings, two date
 * strings, a brief text and two Integer flags. Every field is boxed and may be null; no method
 * validates or converts a value.
 */
package GreenDAO;

public class Table_feeds {

    /**
     * Boxed Long so an object can exist without an id, as after the no-argument constructor.
     */
    private Long FeedId;
    private String FeedNameEn;
    private String FeedNameAr;
    private String FeedDetailsEn;
    private String FeedDetailsAr;
    /**
     * Dates are kept as strings exactly as set; nothing here parses or checks their format.
     */
    private String PublishedDate;
    private String FeedDateCreated;
    private String brief;
    /**
     * The flags are Integers, not booleans; any value, null included, is stored unchanged.
     */
    private Integer IsPublished;
    private Integer IsFavorite;

    public Table_feeds() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public Table_feeds(Long FeedId) {
        this.FeedId = FeedId;
    }

    /**
     * Arguments are assigned in the field order above, so swapping two String arguments compiles
     * but stores them in the wrong fields.
     */
    public Table_feeds(Long FeedId, String FeedNameEn, String FeedNameAr, String FeedDetailsEn, String FeedDetailsAr, String PublishedDate, String FeedDateCreated, String brief, Integer IsPublished, Integer IsFavorite) {
        this.FeedId = FeedId;
        this.FeedNameEn = FeedNameEn;
        this.FeedNameAr = FeedNameAr;
        this.FeedDetailsEn = FeedDetailsEn;
        this.FeedDetailsAr = FeedDetailsAr;
        this.PublishedDate = PublishedDate;
        this.FeedDateCreated = FeedDateCreated;
        this.brief = brief;
        this.IsPublished = IsPublished;
        this.IsFavorite = IsFavorite;
    }

    public Long getFeedId() {
        return FeedId;
    }

    public void setFeedId(Long FeedId) {
        this.FeedId = FeedId;
    }

    public String getFeedNameEn() {
        return FeedNameEn;
    }

    public void setFeedNameEn(String FeedNameEn) {
        this.FeedNameEn = FeedNameEn;
    }

    public String getFeedNameAr() {
        return FeedNameAr;
    }

    public void setFeedNameAr(String FeedNameAr) {
        this.FeedNameAr = FeedNameAr;
    }

    public String getFeedDetailsEn() {
        return FeedDetailsEn;
    }

    public void setFeedDetailsEn(String FeedDetailsEn) {
        this.FeedDetailsEn = FeedDetailsEn;
    }

    public String getFeedDetailsAr() {
        return FeedDetailsAr;
    }

    public void setFeedDetailsAr(String FeedDetailsAr) {
        this.FeedDetailsAr = FeedDetailsAr;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public void setPublishedDate(String PublishedDate) {
        this.PublishedDate = PublishedDate;
    }

    public String getFeedDateCreated() {
        return FeedDateCreated;
    }

    public void setFeedDateCreated(String FeedDateCreated) {
        this.FeedDateCreated = FeedDateCreated;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public Integer getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(Integer IsPublished) {
        this.IsPublished = IsPublished;
    }

    public Integer getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(Integer IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

}
