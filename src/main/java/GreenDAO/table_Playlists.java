/*
 * Holds one playlist as a mutable bean: a Long Id, five String fields and eight Integer fields,
 * all nullable, with only constructors and accessors. Nothing here maps it to storage or checks
 * values, so any allowed range for the Integer fields is set by the code that fills them.
 */
package GreenDAO;

public class table_Playlists {

    private Long Id;
    private String PlaylistUid;
    private String PlaylistEn;
    private String PlaylistAr;
    /**
     * Stored as a String, not a number, so summing or comparing durations needs parsing first.
     */
    private String TotalDuration;
    private String SquareImage;
    /**
     * The Integer fields are boxed and start as null; unboxing an unset one into an int throws
     * NullPointerException.
     */
    private Integer IsSystem;
    private Integer IsUpdated;
    /**
     * The only field named with an underscore, which carries into its accessors getIs_Deleted and
     * setIs_Deleted.
     */
    private Integer Is_Deleted;
    private Integer UserListen;
    private Integer SystemListen;
    private Integer IsFavorite;
    private Integer Follow;
    private Integer Rating;

    public table_Playlists() {
    }

    /**
     * Sets the key alone; every other field stays null.
     */
    public table_Playlists(Long Id) {
        this.Id = Id;
    }

    /**
     * Parameters run Id, then the five Strings, then the eight Integers. Values of the same type
     * can be swapped without a compile error, for example UserListen and SystemListen, which would
     * put each value in the other's field.
     */
    public table_Playlists(Long Id, String PlaylistUid, String PlaylistEn, String PlaylistAr, String TotalDuration, String SquareImage, Integer IsSystem, Integer IsUpdated, Integer Is_Deleted, Integer UserListen, Integer SystemListen, Integer IsFavorite, Integer Follow, Integer Rating) {
        this.Id = Id;
        this.PlaylistUid = PlaylistUid;
        this.PlaylistEn = PlaylistEn;
        this.PlaylistAr = PlaylistAr;
        this.TotalDuration = TotalDuration;
        this.SquareImage = SquareImage;
        this.IsSystem = IsSystem;
        this.IsUpdated = IsUpdated;
        this.Is_Deleted = Is_Deleted;
        this.UserListen = UserListen;
        this.SystemListen = SystemListen;
        this.IsFavorite = IsFavorite;
        this.Follow = Follow;
        this.Rating = Rating;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getPlaylistUid() {
        return PlaylistUid;
    }

    public void setPlaylistUid(String PlaylistUid) {
        this.PlaylistUid = PlaylistUid;
    }

    public String getPlaylistEn() {
        return PlaylistEn;
    }

    public void setPlaylistEn(String PlaylistEn) {
        this.PlaylistEn = PlaylistEn;
    }

    public String getPlaylistAr() {
        return PlaylistAr;
    }

    public void setPlaylistAr(String PlaylistAr) {
        this.PlaylistAr = PlaylistAr;
    }

    public String getTotalDuration() {
        return TotalDuration;
    }

    public void setTotalDuration(String TotalDuration) {
        this.TotalDuration = TotalDuration;
    }

    public String getSquareImage() {
        return SquareImage;
    }

    public void setSquareImage(String SquareImage) {
        this.SquareImage = SquareImage;
    }

    public Integer getIsSystem() {
        return IsSystem;
    }

    public void setIsSystem(Integer IsSystem) {
        this.IsSystem = IsSystem;
    }

    public Integer getIsUpdated() {
        return IsUpdated;
    }

    public void setIsUpdated(Integer IsUpdated) {
        this.IsUpdated = IsUpdated;
    }

    public Integer getIs_Deleted() {
        return Is_Deleted;
    }

    public void setIs_Deleted(Integer Is_Deleted) {
        this.Is_Deleted = Is_Deleted;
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

    public Integer getIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(Integer IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public Integer getFollow() {
        return Follow;
    }

    public void setFollow(Integer Follow) {
        this.Follow = Follow;
    }

    public Integer getRating() {
        return Rating;
    }

    /**
     * No range check: any Integer, including null or a negative value, is stored as given.
     */
    public void setRating(Integer Rating) {
        this.Rating = Rating;
    }

}
