package DravaNia;

import java.util.List;

/**
 * This class has the same fields as Sections but is its own type, so each must be changed
 * separately.
 */
public class section {
    private List<PlaylistsEntity> Playlists;

    public int getSectionUID() {
        return SectionUID;
    }

    public void setSectionUID(int sectionUID) {
        SectionUID = sectionUID;
    }

    /**
     * SectionUID, ViewOrder and GroupUID are ints that default to 0. An unset value reads the same
     * as a real 0.
     */
    private int SectionUID;
    private List<CategoriesEntity> Categories;
    private List<GalleriesEntity> Galleries;
    private List<KeyValuesEntity> KeyValues;
    private int ViewOrder;
    private List<Sectionimages> Sectionimages;
    private List<TracksEntity> Tracks;
    private List<FeedsEntity> Feeds;
    private List<ArtistsEntity> Artists;
    private List<AlbumsEntity> Albums;
    /**
     * LoginIsRequired and SubsIsRequired are Strings, not booleans. They are null until set and
     * must be compared with equals.
     */
    private String LoginIsRequired;
    private SectionType SectionType;
    private String SubsIsRequired;
    private int GroupUID;
    private List<NavigationSectionGroupsEntity> NavigationSectionGroups;
    private List<Sectioncultures> Sectioncultures;
    /**
     * ParentID is a String, while SectionUID is an int.
     */
    private String ParentID;

    /**
     * The list getters return the stored reference, so edits through them change this object. They
     * return null when the setter was never called.
     */
    public List<NavigationSectionGroupsEntity> getNavigationSectionGroups() {
        return NavigationSectionGroups;
    }

    public void setNavigationSectionGroups(List<NavigationSectionGroupsEntity> navigationSectionGroups) {
        NavigationSectionGroups = navigationSectionGroups;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public List<ArtistsEntity> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsEntity> artists) {
        Artists = artists;
    }

    public List<AlbumsEntity> getAlbums() {
        return Albums;
    }

    public void setAlbums(List<AlbumsEntity> albums) {
        Albums = albums;
    }

    public List<GalleriesEntity> getGalleries() {
        return Galleries;
    }

    public void setGalleries(List<GalleriesEntity> galleries) {
        Galleries = galleries;
    }

    public List<FeedsEntity> getFeeds() {
        return Feeds;
    }

    public void setFeeds(List<FeedsEntity> feeds) {
        Feeds = feeds;
    }

    public List<TracksEntity> getTracks() {
        return Tracks;
    }

    public void setTracks(List<TracksEntity> tracks) {
        Tracks = tracks;
    }

    public List<CategoriesEntity> getCategories() {
        return Categories;
    }

    public void setCategories(List<CategoriesEntity> categories) {
        Categories = categories;
    }

    public List<PlaylistsEntity> getPlaylists() {
        return Playlists;
    }

    public void setPlaylists(List<PlaylistsEntity> playlists) {
        Playlists = playlists;
    }

    public List<KeyValuesEntity> getKeyValues() {
        return KeyValues;
    }

    public void setKeyValues(List<KeyValuesEntity> keyValues) {
        KeyValues = keyValues;
    }

    public List<Sectioncultures> getSectioncultures() {
        return Sectioncultures;
    }

    public void setSectioncultures(List<Sectioncultures> Sectioncultures) {
        this.Sectioncultures = Sectioncultures;
    }

    public List<Sectionimages> getSectionimages() {
        return Sectionimages;
    }

    public void setSectionimages(List<Sectionimages> Sectionimages) {
        this.Sectionimages = Sectionimages;
    }

    /**
     * The qualified name refers to the class, not to the field named SectionType.
     */
    public DravaNia.SectionType getSectionType() {
        return SectionType;
    }

    public void setSectionType(DravaNia.SectionType SectionType) {
        this.SectionType = SectionType;
    }

    public int getGroupUID() {
        return GroupUID;
    }

    public void setGroupUID(int groupUID) {
        GroupUID = groupUID;
    }

    public int getViewOrder() {
        return ViewOrder;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }

    public String getLoginIsRequired() {
        return LoginIsRequired;
    }

    public void setLoginIsRequired(String loginIsRequired) {
        LoginIsRequired = loginIsRequired;
    }

    public String getSubsIsRequired() {
        return SubsIsRequired;
    }

    public void setSubsIsRequired(String subsIsRequired) {
        SubsIsRequired = subsIsRequired;
    }
}
