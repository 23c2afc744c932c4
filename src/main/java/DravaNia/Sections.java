/*
 * Describes one menu section: its int SectionUID, the int GroupUID it belongs to, a string
 * ParentID, a view order, a type, two access flags and one list per content kind. Every accessor
 * reads or replaces a single field with no checks, so lists are shared with the caller rather than
 * copied. section has the same eighteen fields and accessor names.
 */
package DravaNia;

import java.util.List;

public class Sections {
    /**
     * Each content list is null until its setter runs, so code that iterates one must check for
     * null first.
     */
    private List<AlbumsEntity> Albums;
    private List<ArtistsEntity> Artists;
    private List<CategoriesEntity> Categories;
    private List<FeedsEntity> Feeds;
    private List<GalleriesEntity> Galleries;
    private List<KeyValuesEntity> KeyValues;
    private List<NavigationSectionGroupsEntity> NavigationSectionGroups;
    private List<PlaylistsEntity> Playlists;
    private List<Sectioncultures> Sectioncultures;
    private List<Sectionimages> Sectionimages;
    private List<TracksEntity> Tracks;
    /**
     * Unset int ids read as 0, so here an id of 0 cannot be told apart from one that was never
     * set.
     */
    private int GroupUID;
    private int SectionUID;
    private int ViewOrder;
    private SectionType SectionType;
    /**
     * ParentID is a string while SectionUID is an int, so linking a section to its parent needs a
     * conversion, for example Integer.parseInt("12") to match a SectionUID of 12.
     */
    private String ParentID;
    /**
     * Both access flags are strings, not booleans; this class stores whatever text it is given and
     * does not interpret it.
     */
    private String SubsIsRequired;
    private String LoginIsRequired;
    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public int getSectionUID() {
        return SectionUID;
    }

    public void setSectionUID(int sectionUID) {
        SectionUID = sectionUID;
    }

    public List<ArtistsEntity> getArtists() {
        return Artists;
    }

    /**
     * The setter stores the list reference itself, so later adds or removes on the caller's list
     * change what getArtists returns.
     */
    public void setArtists(List<ArtistsEntity> artists) {
        Artists = artists;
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

    public List<AlbumsEntity> getAlbums() {
        return Albums;
    }

    public void setAlbums(List<AlbumsEntity> albums) {
        Albums = albums;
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

    public void setSectioncultures(List<Sectioncultures> sectioncultures) {
        Sectioncultures = sectioncultures;
    }

    public List<Sectionimages> getSectionimages() {
        return Sectionimages;
    }

    public void setSectionimages(List<Sectionimages> sectionimages) {
        Sectionimages = sectionimages;
    }

    /**
     * SectionType is a single object rather than a list, and it is null until set.
     */
    public SectionType getSectionType() {
        return SectionType;
    }

    public void setSectionType(SectionType sectionType) {
        SectionType = sectionType;
    }

    public int getGroupUID() {
        return GroupUID;
    }

    public void setGroupUID(int groupUID) {
        GroupUID = groupUID;
    }

    /**
     * ViewOrder is only stored; nothing in this class sorts by it, so callers that need order must
     * sort for themselves.
     */
    public int getViewOrder() {
        return ViewOrder;
    }

    public void setViewOrder(int viewOrder) {
        ViewOrder = viewOrder;
    }

    public String getSubsIsRequired() {
        return SubsIsRequired;
    }

    public void setSubsIsRequired(String SubsIsRequired) {
        this.SubsIsRequired = SubsIsRequired;
    }

    public String getLoginIsRequired() {
        return LoginIsRequired;
    }

    public void setLoginIsRequired(String loginIsRequired) {
        LoginIsRequired = loginIsRequired;
    }
    /**
     * The navigation group ids in this list are strings
     * (NavigationSectionGroupsEntity.SectionGroupID), unlike the int GroupUID above.
     */
    public List<NavigationSectionGroupsEntity> getNavigationSectionGroups() {
        return NavigationSectionGroups;
    }

    public void setNavigationSectionGroups(List<NavigationSectionGroupsEntity> navigationSectionGroups) {
        NavigationSectionGroups = navigationSectionGroups;
    }

}
