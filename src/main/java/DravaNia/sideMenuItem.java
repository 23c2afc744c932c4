/*
 * Menu entry that holds a section's title, image, type and unique ids, nine content lists and two
 * requirement flags, and implements Parcelable so it can be written to and read back from a
 * Parcel. The public constructor fills every list with an empty ArrayList and both flags with
 * "false". The private Parcel constructor rebuilds the fields in the order writeToParcel wrote
 * them. Getters hand back the stored list itself and setters keep the caller's reference, so
 * changes made through either side show in the item.
 */
package DravaNia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class sideMenuItem implements Parcelable{
    String title,image ;
    int sectionTypeId , sectionUId ,parentid;
    boolean isgroup;
    /**
     * Each list is sent through writeSerializable, so its element types must be Serializable or
     * writing the parcel fails.
     */
    private ArrayList<PlaylistsEntity> Playlists ;
    private ArrayList<Integer> Categories ;
    private ArrayList<TracksEntity> Tracks ;
    private ArrayList<AlbumsEntity> Albums ;
    private ArrayList<FeedsEntity> Feeds ;
    private ArrayList<GalleriesEntity> Galleries ;
    private ArrayList<ArtistsEntity> Artists ;
    private ArrayList<KeyValuesEntity> KeyValues ;
    private ArrayList<NavigationSectionGroupsEntity> NavigationSectionGroups ;
    String LoginIsRequired , SubsIsRequired ;

    public String getTitle() {
        return title;
    }

    /**
     * Gives a usable empty item: callers can add to any list straight away without a null check,
     * and both ids start at 0.
     */
    public sideMenuItem() {
        this.title = " ";
        this.image = " ";
        this.sectionTypeId = 0;
        this.sectionUId = 0 ;
        Artists = new ArrayList<>() ;
        Galleries = new ArrayList<>() ;
        Feeds = new ArrayList<>() ;
        Albums = new ArrayList<>() ;
        Tracks = new ArrayList<>() ;
        Categories = new ArrayList<>() ;
        Playlists = new ArrayList<>() ;
        KeyValues = new ArrayList<>();
        NavigationSectionGroups = new ArrayList<>() ;
        LoginIsRequired = "false" ;
        SubsIsRequired = "false" ;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSectionTypeId() {
        return sectionTypeId;
    }

    public void setSectionTypeId(int sectionTypeId) {
        this.sectionTypeId = sectionTypeId;
    }


    /**
     * Returns the stored list itself, not a copy, so adding to it changes this item.
     */
    public ArrayList<PlaylistsEntity> getPlaylists() {
        return Playlists;
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes by the caller show
     * here.
     */
    public void setPlaylists(ArrayList<PlaylistsEntity> playlists) {
        Playlists = playlists;
    }

    public ArrayList<Integer> getCategories() {
        return Categories;
    }

    public void setCategories(ArrayList<Integer> categories) {
        Categories = categories;
    }

    public ArrayList<TracksEntity> getTracks() {
        return Tracks;
    }

    public void setTracks(ArrayList<TracksEntity> tracks) {
        Tracks = tracks;
    }

    public ArrayList<AlbumsEntity> getAlbums() {
        return Albums;
    }

    public void setAlbums(ArrayList<AlbumsEntity> albums) {
        Albums = albums;
    }

    public ArrayList<FeedsEntity> getFeeds() {
        return Feeds;
    }

    public void setFeeds(ArrayList<FeedsEntity> feeds) {
        Feeds = feeds;
    }

    public ArrayList<GalleriesEntity> getGalleries() {
        return Galleries;
    }

    public void setGalleries(ArrayList<GalleriesEntity> galleries) {
        Galleries = galleries;
    }

    public ArrayList<ArtistsEntity> getArtists() {
        return Artists;
    }

    public void setArtists(ArrayList<ArtistsEntity> artists) {
        Artists = artists;
    }

    public ArrayList<KeyValuesEntity> getKeyValues() {
        return KeyValues;
    }

    public void setKeyValues(ArrayList<KeyValuesEntity> keyValues) {
        KeyValues = keyValues;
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

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSectionUId() {
        return sectionUId;
    }

    public void setSectionUId(int sectionUId) {
        this.sectionUId = sectionUId;
    }


    public ArrayList<NavigationSectionGroupsEntity> getNavigationSectionGroups() {
        return NavigationSectionGroups;
    }

    public void setNavigationSectionGroups(ArrayList<NavigationSectionGroupsEntity> navigationSectionGroups) {
        NavigationSectionGroups = navigationSectionGroups;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(sectionTypeId);
        dest.writeInt(sectionUId);
        // writeSerializable runs Java serialization over the whole list, so every element type
        // must implement Serializable; otherwise writing throws at runtime.
        dest.writeSerializable(Artists);
        dest.writeSerializable(Galleries);
        dest.writeSerializable(Feeds);
        dest.writeSerializable(Albums);
        dest.writeSerializable(Tracks);
        dest.writeSerializable(Categories);
        dest.writeSerializable(Playlists);
        dest.writeSerializable(KeyValues);
        dest.writeSerializable(NavigationSectionGroups);
        dest.writeString(LoginIsRequired);
        dest.writeString(SubsIsRequired);

    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild items from a parcel
     * and to build typed arrays of them.
     */
    public static final Parcelable.Creator<sideMenuItem> CREATOR = new Parcelable.Creator<sideMenuItem>() {
        public sideMenuItem createFromParcel(Parcel in) {
            return new sideMenuItem(in);
        }

        public sideMenuItem[] newArray(int size) {
            return new sideMenuItem[size];
        }
    };

    /**
     * Reads each field back in exactly the order writeToParcel wrote it; only fields written there
     * are restored, and the rest keep their Java defaults.
     */
    private sideMenuItem(Parcel in){
        title = in.readString();
        image = in.readString();
        sectionTypeId = in.readInt();
        sectionUId = in.readInt();
        // The casts are unchecked: the element type of each list is not verified here, so a
        // mismatch surfaces only when an element is used.
        Artists = (ArrayList<ArtistsEntity>) in.readSerializable();
        Galleries = (ArrayList<GalleriesEntity>) in.readSerializable();
        Feeds = (ArrayList<FeedsEntity>) in.readSerializable();
        Albums = (ArrayList<AlbumsEntity>) in.readSerializable();
        Tracks = (ArrayList<TracksEntity>) in.readSerializable();
        Categories = (ArrayList<Integer>) in.readSerializable();
        Playlists = (ArrayList<PlaylistsEntity>) in.readSerializable();
        KeyValues = (ArrayList<KeyValuesEntity>) in.readSerializable();
        NavigationSectionGroups = (ArrayList<NavigationSectionGroupsEntity>) in.readSerializable();
        LoginIsRequired = in.readString();
        SubsIsRequired = in.readString();
    }



}
