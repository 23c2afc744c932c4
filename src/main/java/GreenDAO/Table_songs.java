/*
 * Holds one row of the TABLE_SONGS table as a plain mutable object: eighteen boxed fields, each
 * mapped to one column by Table_songsDao, with one getter and one setter per field. Table_songsDao
 * builds instances with the full constructor when reading a cursor, or refills an existing
 * instance through the setters. It reads the fields back through the getters when binding an
 * insert or update. Every field is a boxed type so that a SQL NULL can be held as Java null, and
 * the class itself validates nothing.
 */
package GreenDAO;

public class Table_songs {

    /**
     * Primary key mapped to SONG_ID, which SQLite treats as the rowid alias. It may be null before
     * an insert; the database then picks the id and Table_songsDao writes it back here through
     * setSongId.
     */
    private Long SongId;
    private String SongNameEn;
    private String SongNameAr;
    private String SongDuration;
    /**
     * This and the other Integer fields are bound with bindLong on write and read back with
     * getInt. A null field is stored as SQL NULL and comes back as null, not 0.
     */
    private Integer SongSize;
    private String SongPath;
    private String SongRingPath;
    private Integer SongAlbumId;
    /**
     * isDownloaded, isFav, isUpdated and IsPublished are kept as nullable Integer, not boolean,
     * matching their INTEGER columns. This class puts no limit on the values they hold.
     */
    private Integer isDownloaded;
    private Integer isFav;
    private Integer Rating;
    private Integer UserListen;
    private Integer SystemListen;
    private Integer Likes;
    private Integer isUpdated;
    private String UploadedBy;
    private Integer IsPublished;
    private String IsVideo;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public Table_songs() {
    }

    /**
     * Sets only the key, leaving the other seventeen fields null.
     */
    public Table_songs(Long SongId) {
        this.SongId = SongId;
    }

    /**
     * Parameter order follows the column ordinals 0 to 17 in Table_songsDao.Properties, and
     * Table_songsDao.readEntity passes cursor values to it by position in that order. Reordering
     * these parameters without changing that call puts values into the wrong fields, and
     * same-typed pairs such as SongNameEn and SongNameAr would swap without a compile error.
     */
    public Table_songs(Long SongId, String SongNameEn, String SongNameAr, String SongDuration, Integer SongSize, String SongPath, String SongRingPath, Integer SongAlbumId, Integer isDownloaded, Integer isFav, Integer Rating, Integer UserListen, Integer SystemListen, Integer Likes, Integer isUpdated, String UploadedBy, Integer IsPublished, String IsVideo) {
        this.SongId = SongId;
        this.SongNameEn = SongNameEn;
        this.SongNameAr = SongNameAr;
        this.SongDuration = SongDuration;
        this.SongSize = SongSize;
        this.SongPath = SongPath;
        this.SongRingPath = SongRingPath;
        this.SongAlbumId = SongAlbumId;
        this.isDownloaded = isDownloaded;
        this.isFav = isFav;
        this.Rating = Rating;
        this.UserListen = UserListen;
        this.SystemListen = SystemListen;
        this.Likes = Likes;
        this.isUpdated = isUpdated;
        this.UploadedBy = UploadedBy;
        this.IsPublished = IsPublished;
        this.IsVideo = IsVideo;
    }

    public Long getSongId() {
        return SongId;
    }

    /**
     * Table_songsDao calls this after an insert to store the row id SQLite assigned.
     */
    public void setSongId(Long SongId) {
        this.SongId = SongId;
    }

    public String getSongNameEn() {
        return SongNameEn;
    }

    public void setSongNameEn(String SongNameEn) {
        this.SongNameEn = SongNameEn;
    }

    public String getSongNameAr() {
        return SongNameAr;
    }

    public void setSongNameAr(String SongNameAr) {
        this.SongNameAr = SongNameAr;
    }

    public String getSongDuration() {
        return SongDuration;
    }

    public void setSongDuration(String SongDuration) {
        this.SongDuration = SongDuration;
    }

    public Integer getSongSize() {
        return SongSize;
    }

    public void setSongSize(Integer SongSize) {
        this.SongSize = SongSize;
    }

    public String getSongPath() {
        return SongPath;
    }

    public void setSongPath(String SongPath) {
        this.SongPath = SongPath;
    }

    public String getSongRingPath() {
        return SongRingPath;
    }

    public void setSongRingPath(String SongRingPath) {
        this.SongRingPath = SongRingPath;
    }

    public Integer getSongAlbumId() {
        return SongAlbumId;
    }

    public void setSongAlbumId(Integer SongAlbumId) {
        this.SongAlbumId = SongAlbumId;
    }

    public Integer getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(Integer isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public Integer getIsFav() {
        return isFav;
    }

    public void setIsFav(Integer isFav) {
        this.isFav = isFav;
    }

    public Integer getRating() {
        return Rating;
    }

    public void setRating(Integer Rating) {
        this.Rating = Rating;
    }

    public Integer getUserListen() {
        return UserListen;
    }

    public void setUserListen(Integer UserListen) {
        this.UserListen = UserListen;
    }

    public Integer getSystemListen() {
        return SystemListen;
    }

    public void setSystemListen(Integer SystemListen) {
        this.SystemListen = SystemListen;
    }

    public Integer getLikes() {
        return Likes;
    }

    public void setLikes(Integer Likes) {
        this.Likes = Likes;
    }

    public Integer getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(Integer isUpdated) {
        this.isUpdated = isUpdated;
    }

    public String getUploadedBy() {
        return UploadedBy;
    }

    public void setUploadedBy(String UploadedBy) {
        this.UploadedBy = UploadedBy;
    }

    public Integer getIsPublished() {
        return IsPublished;
    }

    public void setIsPublished(Integer IsPublished) {
        this.IsPublished = IsPublished;
    }

    public String getIsVideo() {
        return IsVideo;
    }

    public void setIsVideo(String IsVideo) {
        this.IsVideo = IsVideo;
    }

}
