/*
 * Holds app-wide static state and preference keys, and rebuilds menu item lists from JSON cached
 * in shared preferences. The static helpers fill PlayerConstants with dialog entries and with the
 * track list from DatabaseManager, and read a Gson-serialized Configuration. The instance methods
 * get_sections and get_Home_Section both parse the "MenuStructure" array from the SECTIONS
 * preferences into SideMenuStructure objects. They then flatten each matching group into a header
 * item followed by one item per section. Both methods reassign the shared instance fields
 * sideMenuStructure and sideMenu, so each call replaces the list that the previous call returned,
 * and get_Home_Section also publishes its result in the static Home_Sections.
 */
package Utils;

import DatabaseManagment.DatabaseManager;

import Model.Configuration;
import Model.Dialog_list;

import SelraNor.OperatorsList;

import DravaNia.AlbumsEntity;
import DravaNia.ArtistsEntity;
import DravaNia.CategoriesEntity;
import DravaNia.FeedsEntity;
import DravaNia.GalleriesEntity;
import DravaNia.NavigationSectionGroupsEntity;
import DravaNia.PlaylistsEntity;
import DravaNia.SideMenuStructure;
import DravaNia.TracksEntity;
import DravaNia.sideMenuItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.evranix.badawi.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class Constant {


    public static final String USER_PREF = "UserPref";
    /**
     * Name of the preferences file whose "operators" entry getoperrators reads.
     */
    public static final String OPERATORS ="OPERATORS" ;
    public static boolean Login;
    public static int APP_ID = 27;
    public static String APP_Version="1.0.7";

    public static String Home_Screen = "home";

    public static String Package_Name = "com.evranix.badawi";


    public static Bitmap currentImage;
    public static Bitmap userImage;
    public static boolean FIRST_FEED_DESIGN = true;

    public static boolean group_chat_activity_is_openning = false;
    public static int unreadmessagecounter = 0;


    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE=1;
    public static final String NotificationNo = "NotificationNo";
    /**
     * Name of the preferences file holding the "configuration" and "Language" entries read in this
     * class.
     */
    public static final String MY_PREFS_NAME="CommonPrefs";
    /**
     * Name of the preferences file holding the "MenuStructure" JSON array that both section
     * methods parse.
     */
    public static final String SECTIONS="SECTIONS";
    public static int lastpostion=0;

    /**
     * Set by get_Home_Section to the list it returns.
     */
    public static ArrayList<sideMenuItem> Home_Sections  = new ArrayList<>();
    public static  ArrayList<sideMenuItem> SideMenu_Sections  = new ArrayList<>();

    public static int SONGS_COUNTER = 0;

    public static final String Referral_PREF = "Referral";
    public static int AdFreq;

    public static final String DEVICE_ID = "DeviceId";

    /**
     * Groups parsed by the most recent section call on this instance; each call replaces it with a
     * new list.
     */
    public ArrayList<SideMenuStructure> sideMenuStructure  = new ArrayList<>();
    /**
     * Output list of the most recent section call; each call replaces it with a new list, so a
     * list returned earlier is not changed by later calls.
     */
    public ArrayList<sideMenuItem> sideMenu  = new ArrayList<>();

      public static final String ENDPOINT = "https://api.service.example/service.asmx";



    /**
     * Builds the entries of the "set as" dialog and the operators dialog.
     * */
    public static void GetSetAsicon(Context context){

        // Three entries, each a string resource, an icon and 0.
        ArrayList<Dialog_list> List_Dg = new ArrayList<>();
        List_Dg.add(new Dialog_list(context.getString(R.string.Set_as_ringtone),R.drawable.set_as_ringtone,0));
        List_Dg.add(new Dialog_list(context.getString(R.string.Set_as_contact_ringtone),R.drawable.set_as_contact,0));
        List_Dg.add(new Dialog_list(context.getString(R.string.Set_as_alert_tone),R.drawable.set_as_alarm,0));
        // A new list is built for the operators so that the list just stored in listSetIcon is
        // left unchanged.
        PlayerConstants.listSetIcon = List_Dg;

        List_Dg = new ArrayList<>();
        // Each operator entry pairs a name and an icon with a string value.
        List_Dg.add(new Dialog_list(context.getString(R.string.Vodafone),R.drawable.ic_op_vodafone,"5555"));
        List_Dg.add(new Dialog_list(context.getString(R.string.Mobinil),R.drawable.ic_op_mobinil,"9999"));
        List_Dg.add(new Dialog_list(context.getString(R.string.Etisalat),R.drawable.ic_op_etisalat,"1500"));
        PlayerConstants.listOperator = List_Dg;

    }

    /**
     * Get tracks db from local database .
     * */
    public static void GetTrackList(Context context){

        // Each call opens a new DatabaseManager and reads the songs again.
        PlayerConstants.list_Of_Tracks =
                new DatabaseManager(context).getListSongs();

        // Both fields refer to the same list object, so a change made through one is seen through
        // the other.
        PlayerConstants.Next_list_Of_Tracks = PlayerConstants.list_Of_Tracks;
    }


    /**
     * Configuration of the app from shared preferences .
     * */
    public static Configuration GetAppConfig(Context context){
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // Reads the "configuration" entry, with an empty string as the default, and maps it onto
        // Configuration with Gson.
        return gson.fromJson(prefs.getString("configuration", ""),Configuration.class);

    }


    /**
     * Twelve month names in order, so index 0 is the first month and index 11 the last.
     */
    public static String[] iMonthNames = { "محرم",
            "صفر",
            "ربيع الأول",
            "ربيع الثاني",
            "جمادي الأول",
            "جمادي الثاني",
            "رجب",
            "شعبان",
            "رمضان",
            "شوال",
            "ذو القعدة",
            "ذو الحجة" };

    /**
     * Returns the flattened items of every group whose role ID equals section_id, with groups in
     * their stored order.
     */
    public ArrayList<sideMenuItem> get_sections(int section_id,Context context){

        // Fresh lists, so items from an earlier call never mix into this result.
        sideMenuStructure  = new ArrayList<>();
        sideMenu  = new ArrayList<>();

        SharedPreferences preferences = context.getSharedPreferences(SECTIONS, Context.MODE_PRIVATE);


        JSONArray Sections = null;
        // get sections
        if(preferences.getString("MenuStructure",null) != null){
            Gson gson=new Gson();
            String json = preferences.getString("MenuStructure", "");
            try {
                // Malformed JSON leaves Sections null, and the method then returns an empty list.
                Sections = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (Sections!=null){

                for (int i = 0; i < Sections.length(); i++) {
                    try {
                        // Each element is mapped with Gson separately; an element that is not a
                        // JSON object throws JSONException and is skipped, and the rest are still
                        // read.
                        SideMenuStructure menuStructure =
                                gson.fromJson(String.valueOf(Sections.getJSONObject(i)), SideMenuStructure.class);
                        sideMenuStructure.add(menuStructure);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        }

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // With the default empty language neither "ar" nor "en" matches, so no titles are set.
        String lang = prefs.getString("Language","");


        for (int i=0;i<sideMenuStructure.size();i++){

            if (sideMenuStructure.get(i).getGroup().getGroupRole().getRoleID()==section_id){

                // get group and section data and put it in object
                sideMenuItem s = new sideMenuItem();

                // Each culture overwrites the title, so when the language contains "ar" or "en"
                // the last culture's title is the one kept.
                for (int k=0;k<sideMenuStructure.get(i).getGroup().getGroupCultures().size();k++){

                    if(lang.contains("ar")){

                        String Title = sideMenuStructure.get(i).getGroup().getGroupCultures().get(k).getTitle();
                        s.setTitle(Title);

                    }
                    else if(lang.contains("en")){

                        String Title = sideMenuStructure.get(i).getGroup().getGroupCultures().get(k).getTitle();
                        s.setTitle(Title);

                    }


                }



                // The group uses the media path of its first image, or "0" when it has none.
                if (sideMenuStructure.get(i).getGroup().getGroupSectionimage().size()>0){

                    String imageUrl =  sideMenuStructure.get(i).getGroup().getGroupSectionimage().get(0).getMediaPath();

                    s.setImage(imageUrl);

                }else {
                    s.setImage("0");
                }

                // A header gets type 0; section items take the type ID of their section.
                s.setSectionTypeId(0);

                // A hidden group loses only its header item: its sections below are still added.
                // For example, a visible group A with two sections yields [A, A1, A2], and a
                // hidden one yields [A1, A2].
                if(sideMenuStructure.get(i).getGroup().isVisible()){
                    sideMenu.add(s);
                }


                // getting sections data

                for (int j=0;j<sideMenuStructure.get(i).getSections().size();j++){

                    sideMenuItem sections = new sideMenuItem();

                    for (int m=0;m<sideMenuStructure.get(i).getSections().get(j).getSectioncultures().size();m++){

                        if(lang.contains("ar")){

                            String Title = sideMenuStructure.get(i).getSections().get(j).getSectioncultures().get(m).getSectionTitle();
                            sections.setTitle(Title);

                        }
                        else if(lang.contains("en")){

                            String Title = sideMenuStructure.get(i).getSections().get(j).getSectioncultures().get(m).getSectionTitle();
                            sections.setTitle(Title);

                        }
                    }


                    ArrayList<ArtistsEntity> artistsEntity = new ArrayList<>();
                    ArrayList<AlbumsEntity> albumsEntities = new ArrayList<>();
                    ArrayList<GalleriesEntity> galleriesEntities  = new ArrayList<>();
                    // Categories are reduced to their IDs, unlike the other entity lists.
                    ArrayList<Integer> categoriesEntities  = new ArrayList<>();
                    ArrayList<PlaylistsEntity> playlistsEntities  = new ArrayList<>();
                    ArrayList<TracksEntity> tracksEntities  = new ArrayList<>();
                    ArrayList<FeedsEntity> feedsEntities  = new ArrayList<>();

                    if(sideMenuStructure.get(i).getSections().get(j).getSectionimages().size()>0){
                        String imageUrl =  sideMenuStructure.get(i).getSections().get(j).getSectionimages().get(0).getMediaPath();
                        sections.setImage(imageUrl);
                    }else {
                        sections.setImage("0");
                    }
                    sections.setSectionTypeId(sideMenuStructure.get(i).getSections().get(j).getSectionType().getSectionTypeID());
                    sections.setSectionUId(sideMenuStructure.get(i).getSections().get(j).getSectionUID());

                    // The casts do not copy, so the item and the parsed structure share these
                    // lists.
                    artistsEntity = (ArrayList<ArtistsEntity>) sideMenuStructure.get(i).getSections().get(j).getArtists();

                    albumsEntities = (ArrayList<AlbumsEntity>) sideMenuStructure.get(i).getSections().get(j).getAlbums();

                    galleriesEntities = (ArrayList<GalleriesEntity>) sideMenuStructure.get(i).getSections().get(j).getGalleries();

                    feedsEntities = (ArrayList<FeedsEntity>) sideMenuStructure.get(i).getSections().get(j).getFeeds();

                    tracksEntities = (ArrayList<TracksEntity>) sideMenuStructure.get(i).getSections().get(j).getTracks();

                    for(CategoriesEntity   c : sideMenuStructure.get(i).getSections().get(j).getCategories()){
                        categoriesEntities.add(c.getCategoryID());
                    }

                    playlistsEntities = (ArrayList<PlaylistsEntity>) sideMenuStructure.get(i).getSections().get(j).getPlaylists();


                    ArrayList<NavigationSectionGroupsEntity> navigationSectionGroupsEntity =
                            (ArrayList<NavigationSectionGroupsEntity>)sideMenuStructure.get(i).getSections().get(j).getNavigationSectionGroups();


                    sections.setArtists(artistsEntity);
                    sections.setAlbums(albumsEntities);
                    sections.setGalleries(galleriesEntities);
                    sections.setFeeds(feedsEntities);
                    sections.setTracks(tracksEntities);
                    sections.setCategories(categoriesEntities);
                    sections.setPlaylists(playlistsEntities);
                    // Key values, login and subscription flags and navigation groups are taken
                    // directly from the section.
                    sections.setKeyValues((ArrayList) sideMenuStructure.get(i).getSections().get(j).getKeyValues());
                    sections.setLoginIsRequired(sideMenuStructure.get(i).getSections().get(j).getLoginIsRequired());
                    sections.setSubsIsRequired(sideMenuStructure.get(i).getSections().get(j).getSubsIsRequired());
                    sections.setNavigationSectionGroups(navigationSectionGroupsEntity);
                    // Section items follow their group's header in their stored order.
                    sideMenu.add(sections);

                }


            }

        }



        return sideMenu;
    }


    /**
     * Builds the home list in the order of Home: for each entry, every group whose GroupUID equals
     * its parsed SectionGroupID is flattened in the same way as in get_sections.
     */
    public ArrayList<sideMenuItem> get_Home_Section(ArrayList<NavigationSectionGroupsEntity> Home,Context context){
        // Fresh lists per call, as in get_sections.
        sideMenuStructure  = new ArrayList<>();
        sideMenu  = new ArrayList<>();

        SharedPreferences preferences = context.getSharedPreferences(SECTIONS, Context.MODE_PRIVATE);


        JSONArray Sections = null;
        // get sections
        if(preferences.getString("MenuStructure",null) != null){
            Gson gson=new Gson();
            String json = preferences.getString("MenuStructure", "");
            try {
                // As in get_sections, malformed JSON leaves Sections null and the result empty.
                Sections = new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (Sections!=null){

                for (int i = 0; i < Sections.length(); i++) {
                    try {
                        SideMenuStructure menuStructure =
                                gson.fromJson(String.valueOf(Sections.getJSONObject(i)), SideMenuStructure.class);
                        sideMenuStructure.add(menuStructure);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

        }

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // With the default empty language no titles are set.
        String lang = prefs.getString("Language","");

        // The outer loop over Home sets the order: Home IDs 7 then 3 give group 7's items, then
        // group 3's. A repeated ID in Home adds that group's items again.
        for (int h =0;h<Home.size();h++){
            for (int i=0;i<sideMenuStructure.size();i++){
                // Integer.parseInt throws NumberFormatException when a SectionGroupID is not a
                // whole number.
                if (sideMenuStructure.get(i).getGroup().getGroupUID()==Integer.parseInt(Home.get(h).getSectionGroupID())){

                    // get group and section data and put it in object
                    sideMenuItem s = new sideMenuItem();

                    // The last culture's title wins, as in get_sections.
                    for (int k=0;k<sideMenuStructure.get(i).getGroup().getGroupCultures().size();k++){

                        if(lang.contains("ar")){

                            String Title = sideMenuStructure.get(i).getGroup().getGroupCultures().get(k).getTitle();
                            s.setTitle(Title);

                        }
                        else if(lang.contains("en")){

                            String Title = sideMenuStructure.get(i).getGroup().getGroupCultures().get(k).getTitle();
                            s.setTitle(Title);

                        }


                    }



                    if (sideMenuStructure.get(i).getGroup().getGroupSectionimage().size()>0){

                        String imageUrl =  sideMenuStructure.get(i).getGroup().getGroupSectionimage().get(0).getMediaPath();

                        s.setImage(imageUrl);

                    }else {
                        // "0" marks a group without images.
                        s.setImage("0");
                    }

                    s.setSectionTypeId(0);

                    // As in get_sections, a hidden group's sections are still added without its
                    // header.
                    if(sideMenuStructure.get(i).getGroup().isVisible()){
                        sideMenu.add(s);
                    }


                    // getting sections data

                    for (int j=0;j<sideMenuStructure.get(i).getSections().size();j++){

                        sideMenuItem sections = new sideMenuItem();

                        for (int m=0;m<sideMenuStructure.get(i).getSections().get(j).getSectioncultures().size();m++){

                            if(lang.contains("ar")){

                                String Title = sideMenuStructure.get(i).getSections().get(j).getSectioncultures().get(m).getSectionTitle();
                                sections.setTitle(Title);

                            }
                            else if(lang.contains("en")){

                                String Title = sideMenuStructure.get(i).getSections().get(j).getSectioncultures().get(m).getSectionTitle();
                                sections.setTitle(Title);

                            }
                        }


                        ArrayList<ArtistsEntity> artistsEntity = new ArrayList<>();
                        ArrayList<AlbumsEntity> albumsEntities = new ArrayList<>();
                        ArrayList<GalleriesEntity> galleriesEntities  = new ArrayList<>();
                        ArrayList<Integer> categoriesEntities  = new ArrayList<>();
                        ArrayList<PlaylistsEntity> playlistsEntities  = new ArrayList<>();
                        ArrayList<TracksEntity> tracksEntities  = new ArrayList<>();
                        ArrayList<FeedsEntity> feedsEntities  = new ArrayList<>();
                        if(sideMenuStructure.get(i).getSections().get(j).getSectionimages().size()>0){
                            String imageUrl =  sideMenuStructure.get(i).getSections().get(j).getSectionimages().get(0).getMediaPath();
                            sections.setImage(imageUrl);
                        }else {
                            sections.setImage("0");
                        }
                        sections.setSectionTypeId(sideMenuStructure.get(i).getSections().get(j).getSectionType().getSectionTypeID());
                        sections.setSectionUId(sideMenuStructure.get(i).getSections().get(j).getSectionUID());

                        artistsEntity = (ArrayList<ArtistsEntity>) sideMenuStructure.get(i).getSections().get(j).getArtists();

                        albumsEntities = (ArrayList<AlbumsEntity>) sideMenuStructure.get(i).getSections().get(j).getAlbums();

                        galleriesEntities = (ArrayList<GalleriesEntity>) sideMenuStructure.get(i).getSections().get(j).getGalleries();

                        feedsEntities = (ArrayList<FeedsEntity>) sideMenuStructure.get(i).getSections().get(j).getFeeds();

                        tracksEntities = (ArrayList<TracksEntity>) sideMenuStructure.get(i).getSections().get(j).getTracks();

                        // Categories are reduced to their IDs.
                        for(CategoriesEntity   c : sideMenuStructure.get(i).getSections().get(j).getCategories()){
                            categoriesEntities.add(c.getCategoryID());
                        }

                        playlistsEntities = (ArrayList<PlaylistsEntity>) sideMenuStructure.get(i).getSections().get(j).getPlaylists();


                        ArrayList<NavigationSectionGroupsEntity> navigationSectionGroupsEntity =
                                (ArrayList<NavigationSectionGroupsEntity>)sideMenuStructure.get(i).getSections().get(j).getNavigationSectionGroups();


                        sections.setArtists(artistsEntity);
                        sections.setAlbums(albumsEntities);
                        sections.setGalleries(galleriesEntities);
                        sections.setFeeds(feedsEntities);
                        sections.setTracks(tracksEntities);
                        sections.setCategories(categoriesEntities);
                        sections.setPlaylists(playlistsEntities);
                        sections.setKeyValues((ArrayList) sideMenuStructure.get(i).getSections().get(j).getKeyValues());
                        sections.setLoginIsRequired(sideMenuStructure.get(i).getSections().get(j).getLoginIsRequired());
                        sections.setSubsIsRequired(sideMenuStructure.get(i).getSections().get(j).getSubsIsRequired());
                        sections.setNavigationSectionGroups(navigationSectionGroupsEntity);
                        // Each section item follows its group's header.
                        sideMenu.add(sections);

                    }

                }
            }
        }


        // The static field and the instance field now refer to the same list until the next call
        // on this instance replaces the instance field.
        Home_Sections = sideMenu;
        return sideMenu;
    }
    /**
     * Operators from shared preferences .
     * */
    public OperatorsList getoperrators(Context context){
        // Returned unchanged when no "operators" entry is stored.
        OperatorsList operatorsList = new OperatorsList();
        SharedPreferences prefs = context.getSharedPreferences(OPERATORS, Context.MODE_PRIVATE);
        if(prefs.getString("operators",null)!=null){
            Gson gson = new Gson();
            // A stored entry replaces the empty default with the Gson mapping of that JSON.
            operatorsList = gson.fromJson(prefs.getString("operators", ""),OperatorsList.class);
        }
        return  operatorsList;
    }

}
