/*
 * Builds the home screen at runtime from the ordered section list in Constant.Home_Sections,
 * stacking a header and a list for each section into one vertical container taken from the
 * inflated layout. onCreateView inflates the layout and runs init, which caches the controls, the
 * DatabaseManager, the application context and the container. It then starts the registration
 * service, picks a set of pixel sizes from the screen density and passes them to designbycode.
 * designbycode dispatches each section by its type id to a builder that turns the section's ids
 * into database rows and an adapter. Album, artist and playlist clicks push a detail fragment onto
 * MainActivity.fragmentStack, while feed clicks open Feed_Page.
 */
package Fragments;

import Adapters.Albums_Adapter;
import Adapters.AnotherFeedItem;
import Adapters.Artists_Adapter;
import Adapters.CoverFlowAdapter;
import Adapters.FeedItem;
import Adapters.HomePlaylist_Adapter;
import Adapters.RecycleViewAdapter;
import Adapters.Video_Adapter;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;
import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_albums;
import GreenDAO.table_artist;

import Model.GameEntity;

import DravaNia.AlbumsEntity;
import DravaNia.ArtistsEntity;
import DravaNia.KeyValuesEntity;
import DravaNia.sideMenuItem;

import UI.GESSTWOMEDIUM;

import Utils.Constant;
import Utils.Controls;
import Utils.PlayerConstants;
import Utils.Utils_2;

import activities.Feed_Page;
import activities.MainActivity;
import activities.Player_Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import gcm.RegistrationIntentService;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class home_Fragment extends Fragment {
    /**
     * Created in init and queried by every builder and by the click listeners, so init must run
     * before designbycode.
     */
    DatabaseManager db;
    Controls controls;
    /**
     * Application context, used by the album and artist click listeners to read the "Language"
     * preference.
     */
    Context c;
    /**
     * Static and set in onCreateView; the feed headers read "APILINK" from it as the image URL
     * prefix, so it must be assigned before designbycode runs.
     */
    public static SharedPreferences APIPrefs;
    /**
     * Id lists and result lists shared across builders; each builder call replaces them, so after
     * onCreateView they hold the values of the last section of that kind that was built.
     */
    ArrayList<Integer> tracks;
    ArrayList<Integer> albums;
    ArrayList<Table_songs> TracksList;
    /**
     * Replaced by each PLAYLISTS_design call; the playlist click listener reads this field when
     * the click happens.
     */
    ArrayList<table_Playlists> playlis_list;
    ArrayList<Integer> artists;
    ArrayList<Integer> playlists;
    ArrayList<table_artist> artistlist;
    ArrayList<Integer> feeds;
    ArrayList<Table_songs> videos;


    HListView list_albums;
    RecyclerView list_Tracks;
    HListView list_playlist;
    ListView list_Feeds;
    ListView list_Another_Feeds;
    HListView list_Artists;
    /**
     * Vertical container from the inflated layout. Every builder appends to it, so sections appear
     * on screen in the order designbycode visits them.
     */
    LinearLayout Big_Container;

    View rootView;
    public ArrayList<GameEntity> mData = new ArrayList<GameEntity>();
    public CoverFlowAdapter mAdapter;
    public TextSwitcher mTitle;
    public static GameEntity item = new GameEntity("", "", 0);


    /**
     * Android recreates fragments through a public no-argument constructor, so it must stay even
     * though it is empty.
     */
    public home_Fragment() {
    }

    /**
     * Must run after rootView is inflated, because Big_Container is looked up in it, and while the
     * fragment is attached, because getActivity() is dereferenced.
     */
    private void init() {
        Big_Container = (LinearLayout) rootView.findViewById(R.id.Big_Container);
        controls = new Controls(getActivity());
        db = new DatabaseManager(getActivity());
        c = getActivity().getApplicationContext();

    }

    //    Helper Functions---------------------------------------------------
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // Pre-condition
            return;
        }

        int height = 0;
        // UNSPECIFIED mode means the width value puts no bound on how wide each row measures
        // itself.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passes the previous row view back as the convert view, so an adapter that recycles
            // views measures every row in a single view object.
            view = listAdapter.getView(i, view, listView);
            // Only the first row gets explicit layout params; a recycled view keeps them for the
            // following rows.
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            height += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();

        height += 40;
        // Dividers are counted between rows only, so count − 1 of them. With zero rows the loop
        // does nothing and the height becomes 40 minus one divider height.
        params.height = height + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
    //    --------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.homeview, container, false);
        // Assigned before designbycode because the feed builders read it while building their
        // headers.
        APIPrefs = getActivity().getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);


        init();

        // Token generation
        Intent intent = new Intent(getActivity(), RegistrationIntentService.class);
        // Starts RegistrationIntentService every time this view is created.
        getActivity().startService(intent);

        // Section sizes are chosen per screen density
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Each case passes the same nine values in order: list height, track list height, scale,
        // album image width and height, image width and height, and text width and height.
        // Example: an hdpi screen (240) builds with 80, 350, 0.6, 130, 130, 25, 30, 40, 30. Any
        // density not listed falls to the default set.
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW: // ldpi 120
                designbycode(150, 600, 0.6f, 150, 150, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_TV: // tvdpi 213
                designbycode(100, 450, 0.6f, 200, 200, 30, 35, 45, 35);
                break;
            case DisplayMetrics.DENSITY_MEDIUM: // mdpi 160
                designbycode(150, 600, 0.6f, 250, 250, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_HIGH: // hdpi 240
                designbycode(80, 350, 0.6f, 130, 130, 25, 30, 40, 30);
                break;
            case DisplayMetrics.DENSITY_XHIGH: // xhdpi 320
                designbycode(100, 450, 0.6f, 220, 220, 30, 35, 45, 35);
                break;
            case DisplayMetrics.DENSITY_280: //280
                // 280, 360, 400, 420 and 480 dpi share one set; 560 and 640 dpi differ from it
                // only in the album image size (200 instead of 300).
                designbycode(150, 600, 0.6f, 300, 300, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_360://360
                designbycode(150, 600, 0.6f, 300, 300, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_400://400
                designbycode(150, 600, 0.6f, 300, 300, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_420://420
                designbycode(150, 600, 0.6f, 300, 300, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_XXHIGH://480
                designbycode(150, 600, 0.6f, 300, 300, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_560://560
                designbycode(150, 600, 0.6f, 200, 200, 60, 65, 65, 55);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH: //640
                designbycode(150, 600, 0.6f, 200, 200, 60, 65, 65, 55);
                break;
            default:
                designbycode(150, 600, 0.6f, 250, 250, 60, 65, 65, 55);
                break;
        }


        return rootView;

    }

    /**
     * Walks the sections in list order and calls one builder per section according to its type id.
     * Ids other than 2, 3, 5, 6 and 9 match no case and add nothing. The height, image and text
     * sizes go to every builder, while the track list height, scale and album image sizes go only
     * to Albums_Design.
     */
    public void designbycode(int albumlistheight, int tracksListHeight, float scale, int albumimage_width, int albumimage_height, int image_width, int image_heigth, int text_width, int text_high) {
        int section_type_id = 0;
        for (int section_no = 0; section_no < Constant.Home_Sections.size(); section_no++) {
            section_type_id = Constant.Home_Sections.get(section_no).getSectionTypeId();
            switch (section_type_id) {
                //2- Tracks
                //3- albums
                //5- feeds
                //6- playlists
                //9- artists
                case 2:


                    // When a type-2 section has key values, only the first one decides, and the
                    // section is built only when it says is_video with value 1. Example:
                    // [("is_video","0")] adds nothing. Because of short-circuit evaluation,
                    // parseInt runs only when the title matches, and a non-numeric value would
                    // throw NumberFormatException.
                    if (Constant.Home_Sections.get(section_no).getKeyValues().size() > 0) {

                        KeyValuesEntity value = Constant.Home_Sections.get(section_no).getKeyValues().get(0);
                        // "is_video" with value 1 marks a video section
                        if (value.getValueTitle().equals("is_video") && Integer.parseInt(value.getValue()) == 1) {
                            Tracks_Design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));


                        }
                    } else {
                        // A type-2 section with no key values is always built as a track list.
                        Tracks_Design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    }
                    break;
                case 3:
                    Albums_Design(albumlistheight, tracksListHeight, scale, albumimage_width, albumimage_height, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    break;
                case 5:
                    // FIRST_FEED_DESIGN is static, so feed sections alternate between the two feed
                    // layouts, and the alternation carries over to the next onCreateView. Example:
                    // flag true and three feed sections give Feeds, Another, Feeds, leaving the
                    // flag false, so the next build starts with Another_Feeds_Design.
                    if (Constant.FIRST_FEED_DESIGN) {
                        Constant.FIRST_FEED_DESIGN = false;
                        Feeds_Design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    } else {
                        Constant.FIRST_FEED_DESIGN = true;
                        Another_Feeds_Design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    }

                    break;
                case 6:
                    PLAYLISTS_design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    break;
                case 9:
                    ARTISTS_design(albumlistheight, image_width, image_heigth, text_width, text_high, Constant.Home_Sections.get(section_no));
                    break;
            }
        }
    }

    /**
     * Shows the section's albums in a horizontal list under a header. The album ids in the section
     * become a database filter. A click loads that album's songs, works out the total duration and
     * opens Single_Album on top of the fragment stack. An empty album shows a toast instead.
     */
    public void Albums_Design(int albumlist_heigth, int trackslist_heigth, float scale, int AlbumImage_width, int AlbumImage_height, int image_width, int image_height, int text_width, int text_height, sideMenuItem Section) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View Section_Header = layoutInflater.inflate(R.layout.section_header, null);
        View line = layoutInflater.inflate(R.layout.line, null);

        View Albums = layoutInflater.inflate(R.layout.hlistview, null);
        list_albums = (HListView) Albums.findViewById(R.id.hlist);

        TextView Section_Title = (TextView) Section_Header.findViewById(R.id.section_title);
        String title = Section.getTitle();

        Section_Title.setText(title);
        TextView Bottom_Line = (TextView) Section_Header.findViewById(R.id.bottom_line);
        Bottom_Line.setText(title);

        // Ids are collected in section order; the row order that comes back is decided by
        // getFilteredAlbumsList.
        ArrayList<Integer> FilterIds = new ArrayList();
        ArrayList<AlbumsEntity> albumsEntityArrayList = Section.getAlbums();

        for (AlbumsEntity item : albumsEntityArrayList) {
            FilterIds.add(item.getAlbumID());

        }

        // Final local, so the click listener captures this section's own list, and positions line
        // up with what the adapter shows.
        final ArrayList<table_albums> albums = (ArrayList<table_albums>) db.getFilteredAlbumsList(null, null, FilterIds);

        Albums_Adapter Albums_Adapter = new Albums_Adapter(getActivity(), albums);
        list_albums.setAdapter(Albums_Adapter);

        list_albums.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ArrayList<Table_songs> tracks = db.getAlbumSongsList(albums.get(position).getSongAlbumId());

                if (tracks.size() > 0) {

                    // The songs travel through this static slot; the bundle carries only the name,
                    // count, image path and formatted duration.
                    PlayerConstants.Next_list_Of_Tracks = tracks;
                    Fragment fragment = new Single_Album();
                    Bundle bundle = new Bundle();

                    bundle.putString("album_name", albums.get(position).getAlbumNameAr());
                    bundle.putInt("album_count", tracks.size());
                    bundle.putString("image_url", albums.get(position).getAlbumImagePath());

                    // total album duration
                    long duration = 0;
                    // Each duration is parsed as "mm:ss" into a Date, and its epoch milliseconds
                    // are added. Example: "03:25" gives 205000 ms. Strings that fail to parse
                    // print a stack trace and add nothing.
                    for (int i = 0; i < PlayerConstants.Next_list_Of_Tracks.size(); i++) {
                        new SimpleDateFormat("mm:ss");
                        String miliseconds = PlayerConstants.Next_list_Of_Tracks.get(i).getSongDuration();
                        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                        // UTC is required so that getTime returns exactly the minutes and seconds;
                        // a local zone would add its offset to every track.
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = null;
                        try {
                            date = sdf.parse(miliseconds);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (date != null) {
                            duration = duration + date.getTime();
                        }
                    }

                    bundle.putString("album_time", Utils_2.milliSecondsToTimer(duration));
                    fragment.setArguments(bundle);

                    SharedPreferences settings = c.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                    // navname is the album's Arabic name only when the stored language contains
                    // "ar". Otherwise it stays empty and is used as both the fragment tag and the
                    // navigation name.
                    String language = settings.getString("Language", "");

                    // navigation name for the single album fragment
                    String navname = "";
                    if (language.contains("ar")) {
                        navname = albums.get(position).getAlbumNameAr();
                    }


                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();

                    MainActivity.setNavgationName(navname);
                    // The order matters: the new fragment is added, the current top of
                    // MainActivity.fragmentStack is paused and hidden, and only then is the new
                    // one pushed. Pushing first would make lastElement() the new fragment. The
                    // stack must not be empty, or lastElement() throws NoSuchElementException.
                    ft.add(R.id.frame_container, fragment, navname);

                    MainActivity.fragmentStack.lastElement().onPause();
                    ft.hide(MainActivity.fragmentStack.lastElement());

                    MainActivity.fragmentStack.push(fragment);
                    MainActivity.increment = MainActivity.increment + 1;

                    ft.commit();
                } else {
                    // Shown when the album has no songs; no fragment is opened.
                    Toast.makeText(getActivity(), "عفوا هذا الالبوم فارغ", Toast.LENGTH_LONG).show();
                }

            }

        });

        // The header is added before the list so it sits above it in the vertical container.
        Big_Container.addView(Section_Header);
        Big_Container.addView(Albums);
    }


    /**
     * Builds a vertical RecyclerView of songs under a header. The section's album ids and track
     * ids are both passed to getFilteredSongsList with the other filters null or 0, and how they
     * combine is decided by DatabaseManager. It overwrites the shared tracks, albums and
     * TracksList fields and adds no click listener of its own.
     */
    public void Tracks_Design(int lableHeight, int image_width, int image_height, int text_width, int text_height, sideMenuItem Section) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View TrackList = layoutInflater.inflate(R.layout.playlist_tracks, null);
        View Section_Header = layoutInflater.inflate(R.layout.section_header, null);
        View line = layoutInflater.inflate(R.layout.line, null);

        TextView Section_Title = (TextView) Section_Header.findViewById(R.id.section_title);
        String title = Section.getTitle();

        Section_Title.setText(title);
        TextView Bottom_Line = (TextView) Section_Header.findViewById(R.id.bottom_line);
        Bottom_Line.setText(title);


        list_Tracks = (RecyclerView) TrackList.findViewById(R.id.listView_songs);


        TracksList = new ArrayList<>();
        tracks = new ArrayList<>();
        albums = new ArrayList<>();

        for (int track_no = 0; track_no < Section.getTracks().size(); track_no++) {
            tracks.add(Section.getTracks().get(track_no).getTrackID());
        }

        for (int album_no = 0; album_no < Section.getAlbums().size(); album_no++) {
            albums.add(Section.getAlbums().get(album_no).getAlbumID());
        }

        TracksList = (ArrayList<Table_songs>) db.getFilteredSongsList(null, null, albums, null, tracks, 0, 0);

        RecycleViewAdapter adapter = new RecycleViewAdapter(getActivity(), TracksList);

        list_Tracks.setAdapter(adapter);
        // A RecyclerView shows no items until it has a layout manager; this one stacks the rows
        // vertically.
        list_Tracks.setLayoutManager(new LinearLayoutManager(getActivity()));

        Big_Container.addView(Section_Header);
        Big_Container.addView(TrackList);

    }

    /**
     * Builds a feed section in code: a coloured header row with the section image on the right and
     * the title beside it, then a ListView of the feeds marked for home. The list is given the
     * full height of its rows, so the outer container does the scrolling. A row click opens
     * Feed_Page with that feed's fields as string extras.
     */
    public void Feeds_Design(int section_height, int image_width, int image_heigth, int text_width, int text_high, final sideMenuItem Section) {

        list_Feeds = new ListView(getActivity());


        list_Feeds.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        list_Feeds.setPadding(0, 10, 0, 10);

        LinearLayout feedsContainer = new LinearLayout(getActivity());
        LinearLayout.LayoutParams feedsContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        feedsContainer.setOrientation(LinearLayout.VERTICAL);
        feedsContainer.setLayoutParams(feedsContainerParams);
        feeds = new ArrayList<>();
        for (int feed_no = 0; feed_no < Section.getFeeds().size(); feed_no++) {
            // The flag is compared as the exact string "true", so "True" or "1" leaves the feed
            // out.
            if (Section.getFeeds().get(feed_no).getShowOnHome().equals("true")) {
                feeds.add(Section.getFeeds().get(feed_no).getFeedID());
            }
        }
        // Each feed section keeps its own list, which its click listener reads.
        final ArrayList<Table_feeds> articleList = (ArrayList<Table_feeds>) db.getFilteredFeedsList(null, null, feeds, 0);
        FeedItem adapter = new FeedItem(getActivity(), articleList);
        list_Feeds.setAdapter(adapter);
        // Must follow setAdapter, because the height helper returns early when there is no
        // adapter.
        setListViewHeightBasedOnChildren(list_Feeds);
        list_Feeds.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

                SharedPreferences prefs = getActivity().getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                String language = prefs.getString("Language", "");

                Intent i = new Intent(getActivity(), Feed_Page.class);

                // "" + value turns every extra into a String, so a null field arrives as the text
                // "null" rather than as a missing extra.
                i.putExtra("imgPreview", "" + db.getFeedImagesById(articleList.get(position).getFeedId()));
                i.putExtra("txtTitle", "" + articleList.get(position).getFeedNameAr());
                i.putExtra("txtDescription", "" + articleList.get(position).getFeedDetailsAr());
                i.putExtra("txtDate", "" + articleList.get(position).getPublishedDate());
                i.putExtra("Id", "" + articleList.get(position).getFeedId());
                i.putExtra("CatName", Section.getTitle());
                startActivity(i);

            }
        });


        RelativeLayout feedsHeaderRow = new RelativeLayout(getActivity());
        feedsHeaderRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                section_height));
        feedsHeaderRow.setBackgroundColor(getResources().getColor(R.color.progress_color));

        ImageView feedsImage = new ImageView(getActivity());
        GESSTWOMEDIUM feedsTitle = new GESSTWOMEDIUM(getActivity());


        // The id lets the title's LEFT_OF rule point at the image. Each section builds its own
        // header row, so reusing the id across sections does not clash.
        feedsImage.setId(R.id.ImageFatoa);
        // The URL is the stored "APILINK" prefix plus the section image path, with "0" as the
        // prefix when none is stored. The launcher icon shows until Picasso finishes loading.
        Picasso.with(getActivity()).load(APIPrefs.getString("APILINK", "0") + Section.getImage()).placeholder(R.drawable.ic_launcher).into(feedsImage);

        final RelativeLayout.LayoutParams feedsImageParams = new RelativeLayout.LayoutParams(image_width, image_heigth);

        feedsImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        feedsImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        feedsImageParams.setMargins(0, 0, 25, 0);

        feedsTitle.setText(Section.getTitle());
        feedsTitle.setTextColor(Color.BLACK);
        feedsTitle.setTextSize(18);
        feedsTitle.setGravity(Gravity.CENTER);
        final RelativeLayout.LayoutParams feedsTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        feedsTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        feedsTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_LEFT together with LEFT_OF stretches the title between the left edge and
        // the image, and CENTER gravity centres the text in that span.
        feedsTitleParams.addRule(RelativeLayout.LEFT_OF, R.id.ImageFatoa);
        feedsTitleParams.setMargins(0, 0, 20, 0);

        feedsImage.setLayoutParams(feedsImageParams);
        feedsTitle.setLayoutParams(feedsTitleParams);


        feedsHeaderRow.addView(feedsImage);
        feedsHeaderRow.addView(feedsTitle);
        feedsContainer.addView(feedsHeaderRow);
        feedsContainer.addView(list_Feeds);


        Big_Container.addView(feedsContainer);
    }

    /**
     * Same structure as Feeds_Design, but uses AnotherFeedItem rows separated by 10-pixel
     * transparent dividers, and attaches the header and list to the container before the data is
     * loaded. It is used for every second feed section, as chosen by the FIRST_FEED_DESIGN toggle.
     */
    public void Another_Feeds_Design(int section_height, int image_width, int image_height, int text_width, int text_high, final sideMenuItem Section) {

        list_Another_Feeds = new ListView(getActivity());

        list_Another_Feeds.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        list_Another_Feeds.setPadding(0, 10, 0, 10);
        list_Another_Feeds.setDivider(getActivity().getResources().getDrawable(R.drawable.transperent_color));
        // The divider height is counted by setListViewHeightBasedOnChildren. Example: 4 rows of
        // 120 px give 480 + 40 + 10 × 3 = 550.
        list_Another_Feeds.setDividerHeight(10);

        LinearLayout anotherFeedsContainer = new LinearLayout(getActivity());
        LinearLayout.LayoutParams anotherFeedsContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        anotherFeedsContainer.setOrientation(LinearLayout.VERTICAL);
        anotherFeedsContainer.setLayoutParams(anotherFeedsContainerParams);


        RelativeLayout anotherFeedsHeaderRow = new RelativeLayout(getActivity());
        anotherFeedsHeaderRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                section_height));
        anotherFeedsHeaderRow.setBackgroundColor(getResources().getColor(R.color.progress_color));

        ImageView anotherFeedsImage = new ImageView(getActivity());
        GESSTWOMEDIUM anotherFeedsTitle = new GESSTWOMEDIUM(getActivity());

        anotherFeedsImage.setId(R.id.ImageHades);
        // Uses the same prefix rule as the other feed header: the "APILINK" preference, with "0"
        // as the default, plus the section image path.
        Picasso.with(getActivity()).load(APIPrefs.getString("APILINK", "0") + Section.getImage()).placeholder(R.drawable.ic_launcher).into(anotherFeedsImage);

        final RelativeLayout.LayoutParams anotherFeedsImageParams = new RelativeLayout.LayoutParams(image_width, image_height);

        anotherFeedsImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        anotherFeedsImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        anotherFeedsImageParams.setMargins(0, 0, 25, 0);
        anotherFeedsTitle.setText(Section.getTitle());

        anotherFeedsTitle.setTextColor(Color.BLACK);
        anotherFeedsTitle.setTextSize(18);
        anotherFeedsTitle.setGravity(Gravity.CENTER);
        final RelativeLayout.LayoutParams anotherFeedsTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        anotherFeedsTitleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        anotherFeedsTitleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        anotherFeedsTitleParams.addRule(RelativeLayout.LEFT_OF, R.id.ImageHades);
        anotherFeedsTitleParams.setMargins(0, 0, 20, 0);

        anotherFeedsImage.setLayoutParams(anotherFeedsImageParams);
        anotherFeedsTitle.setLayoutParams(anotherFeedsTitleParams);

        anotherFeedsHeaderRow.addView(anotherFeedsImage);
        anotherFeedsHeaderRow.addView(anotherFeedsTitle);
        anotherFeedsContainer.addView(anotherFeedsHeaderRow);
        anotherFeedsContainer.addView(list_Another_Feeds);

        feeds = new ArrayList<>();
        for (int feed_no = 0; feed_no < Section.getFeeds().size(); feed_no++) {
            if (Section.getFeeds().get(feed_no).getShowOnHome().equals("true")) {
                feeds.add(Section.getFeeds().get(feed_no).getFeedID());
            }
        }
        // This uses its own anotherarticleList, so this section's click listener does not read
        // another section's list.
        final ArrayList<Table_feeds> anotherarticleList = (ArrayList<Table_feeds>) db.getFilteredFeedsList(null, null, feeds, 0);
        AnotherFeedItem adapter = new AnotherFeedItem(getActivity(), anotherarticleList);
        list_Another_Feeds.setAdapter(adapter);
        // Called after setAdapter so the height reflects the loaded rows.
        setListViewHeightBasedOnChildren(list_Another_Feeds);
        list_Another_Feeds.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                    int position, long id) {


                SharedPreferences prefs = getActivity().getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                String language = prefs.getString("Language", "");

                Intent i = new Intent(getActivity(), Feed_Page.class);

                i.putExtra("imgPreview", "" + db.getFeedImagesById(anotherarticleList.get(position).getFeedId()));
                i.putExtra("txtTitle", "" + anotherarticleList.get(position).getFeedNameAr());
                i.putExtra("txtDescription", "" + anotherarticleList.get(position).getFeedDetailsAr());
                i.putExtra("txtDate", "" + anotherarticleList.get(position).getPublishedDate());
                i.putExtra("Id", "" + anotherarticleList.get(position).getFeedId());
                i.putExtra("CatName", Section.getTitle());
                startActivity(i);


            }

        });


        Big_Container.addView(anotherFeedsContainer);

    }

    /**
     * Shows the section's artists in a horizontal list, with an ad placeholder after every third
     * artist. The header is added at once and the list only at the end, so the header stays above
     * the list. A click on an artist with songs opens Single_Artist on the fragment stack; an
     * artist without songs does nothing.
     */
    public void ARTISTS_design(int listheight, int image_width, int image_height, int text_width, int text_height, sideMenuItem Section) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View Section_Artist = layoutInflater.inflate(R.layout.hlistview, null);
        list_Artists = (HListView) Section_Artist.findViewById(R.id.hlist);


        View line = layoutInflater.inflate(R.layout.line, null);
        View Section_Header = layoutInflater.inflate(R.layout.section_header, null);
        String title = Section.getTitle();
        TextView Section_Title = (TextView) Section_Header.findViewById(R.id.section_title);
        Section_Title.setText(title);
        Big_Container.addView(Section_Header);

        artists = new ArrayList<>();
        for (int artist_no = 0; artist_no < Section.getArtists().size(); artist_no++) {
            if (Section.getArtists().get(artist_no).getShowOnHome().equals("true")) {
                artists.add(Section.getArtists().get(artist_no).getArtistID());
            }
        }


        // Collects the id of each artist in the section as the filter for getFilteredArtistsList.
        ArrayList<Integer> FilterIds = new ArrayList();
        ArrayList<ArtistsEntity> artistsEntityArrayList = Section.getArtists();

        for (ArtistsEntity item : artistsEntityArrayList) {

            FilterIds.add(item.getArtistID());

        }

        // after every third artist an ad placeholder (id 0) is inserted
        final ArrayList<table_artist> artistwithads = new ArrayList<>();
        artistlist = (ArrayList<table_artist>) db.getFilteredArtistsList(null, FilterIds);

        // Example: 7 artists give a0 a1 a2 AD a3 a4 a5 AD a6, which is 9 items. Exactly 3 artists
        // end the list with a placeholder.
        for (int i = 0; i < artistlist.size(); i++) {

            artistwithads.add(artistlist.get(i));

            if ((i + 1) % 3 == 0) {
                table_artist temp = new table_artist();
                temp.setArtistId(0);
                artistwithads.add(temp);
            }
        }

        Artists_Adapter adp_artist = new Artists_Adapter(getActivity(), artistwithads);

        list_Artists.setAdapter(adp_artist);

        list_Artists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The position counts placeholders, so it indexes artistwithads, not artistlist. A
                // placeholder click looks up artist id 0.
                ArrayList<Table_songs> tracks = db.getArtistSongsList(artistwithads.get(position).getArtistId());
                if (tracks.size() > 0) {
                    PlayerConstants.Next_list_Of_Tracks = tracks;

                    Bundle b = new Bundle();
                    b.putInt("artistId", artistwithads.get(position).getArtistId());
                    Fragment fragment = new Single_Artist();
                    fragment.setArguments(b);


                    SharedPreferences settings = c.getSharedPreferences("CommonPrefs", Activity.MODE_PRIVATE);
                    String language = settings.getString("Language", "");

                    // The navigation name and fragment tag are the Arabic artist name only when
                    // the language contains "ar"; otherwise both are empty.
                    String navname = "";
                    if (language.contains("ar")) {
                        navname = artistwithads.get(position).getArtistNameAr();
                    }


                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();

                    MainActivity.setNavgationName(navname);
                    // Same push order as the album click: add, pause and hide the current top,
                    // push, count, commit.
                    ft.add(R.id.frame_container, fragment, navname);

                    MainActivity.fragmentStack.lastElement().onPause();
                    ft.hide(MainActivity.fragmentStack.lastElement());

                    MainActivity.fragmentStack.push(fragment);
                    MainActivity.increment = MainActivity.increment + 1;

                    ft.commit();


                }


            }


        });
        Big_Container.addView(Section_Artist);

    }


    /**
     * Shows the section's home-marked playlists in a horizontal list. A click on a non-empty
     * playlist publishes its tracks, adds up their durations and opens UserPlaylistTracks_Fragment
     * on the fragment stack, tagged and named with the English playlist name. An empty playlist
     * shows a toast.
     */
    public void PLAYLISTS_design(int listheight, int icon_width, int icon_height, int text_width, int text_height, sideMenuItem Section) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View section_playlist = layoutInflater.inflate(R.layout.hlist_playlist, null);

        View Section_Header = layoutInflater.inflate(R.layout.section_header, null);
        TextView Section_Title = (TextView) Section_Header.findViewById(R.id.section_title);

        View line = layoutInflater.inflate(R.layout.line, null);

        TextView Bottom_Line1 = (TextView) Section_Header.findViewById(R.id.bottom_line);
        Bottom_Line1.setText(Section.getTitle());

        Section_Title.setText(Section.getTitle());

        list_playlist = (HListView) section_playlist.findViewById(R.id.hlist);
        playlists = new ArrayList<>();
        for (int playlist_no = 0; playlist_no < Section.getPlaylists().size(); playlist_no++) {
            // Only entries whose show-on-home value is exactly "true" are queried.
            if (Section.getPlaylists().get(playlist_no).getShowOnHome().equals("true")) {

                playlists.add(Section.getPlaylists().get(playlist_no).getPlaylistID());
            }
        }
        playlis_list = (ArrayList<table_Playlists>) db.getFilteredPlaylistsList(null, playlists, 0);
        HomePlaylist_Adapter playlistAdapter = new HomePlaylist_Adapter(getActivity(), playlis_list, 0);

        list_playlist.setAdapter(playlistAdapter);

        list_playlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // The count query decides emptiness before any tracks are loaded.
                if (db.get_Playlist_Count(playlis_list.get(position).getId()) > 0) {

                    PlayerConstants.Next_list_Of_Tracks = db.getCustomPlaylistsTracks(playlis_list.get(position).getId());
                    long duration = 0;
                    for (int i = 0; i < db.getCustomPlaylistsTracks(playlis_list.get(position).getId()).size(); i++) {
                        new SimpleDateFormat("mm:ss");
                        String miliseconds = db.getCustomPlaylistsTracks(playlis_list.get(position).getId()).get(i).getSongDuration();
                        // Expects two-digit minutes, a separator and the seconds. Example: "04:07"
                        // gives (4 × 60 + 7) × 1000 = 247000 ms. A shorter string throws
                        // StringIndexOutOfBoundsException, and non-digits throw
                        // NumberFormatException. The 60L and 1000L keep the sum in long
                        // arithmetic.
                        String min = miliseconds.substring(0, 2);
                        String sec = miliseconds.substring(3);
                        duration = duration + (Integer.parseInt(min) * 60L + Integer.parseInt(sec)) * 1000L;
                    }

                    Fragment playlist = new UserPlaylistTracks_Fragment();

                    Bundle previousBundle = getArguments();
                    Bundle bundle = new Bundle();


                    bundle.putString("playlistname", playlis_list.get(position).getPlaylistAr());
                    bundle.putString("playlisttrack_number", db.get_Playlist_Count(playlis_list.get(position).getId()) + "");
                    bundle.putString("playlisttrack_duration", Utils_2.milliSecondsToTimer(duration));
                    bundle.putString("image", "0");
                    bundle.putString("fragmentTag", "home_fragment");
                    bundle.putLong("playlist_id", playlis_list.get(position).getId());

                    playlist.setArguments(bundle);

                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // The tag and navigation name use the English name regardless of the language
                    // setting, unlike the album and artist clicks.
                    ft.add(R.id.frame_container, playlist, playlis_list.get(position).getPlaylistEn());

                    // The stack must hold the current top fragment; it is paused and hidden before
                    // the new one is pushed.
                    MainActivity.fragmentStack.lastElement().onPause();
                    ft.hide(MainActivity.fragmentStack.lastElement());

                    MainActivity.fragmentStack.push(playlist);
                    MainActivity.increment = MainActivity.increment + 1;

                    ft.commit();

                    MainActivity.setNavgationName(playlis_list.get(position).getPlaylistEn());

                    getActivity().overridePendingTransition(0, R.anim.exit_slide_down);

                } else {
                    Toast.makeText(getActivity(), getString(R.string.Playlist_is_empty), Toast.LENGTH_SHORT).show();
                }


            }


        });

        Big_Container.addView(Section_Header);

        Big_Container.addView(section_playlist);


    }


    /**
     * Shows the section's tracks, matched by track id only, in a horizontal list with a
     * placeholder whose album id is 0 after every third item. A click publishes the whole list,
     * placeholders included, as the current play list and hands the clicked position to the player
     * controls. Video items also open Player_Activity.
     */
    public void Videos_Design(int lableHeight, int image_width, int image_height, int text_width, int text_height, sideMenuItem Section) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View Section_Videos = layoutInflater.inflate(R.layout.hlistview, null);
        View Section_Header = layoutInflater.inflate(R.layout.section_header, null);

        View line = layoutInflater.inflate(R.layout.line, null);
        TextView Section_Title = (TextView) Section_Header.findViewById(R.id.section_title);
        String title = Section.getTitle();

        Section_Title.setText(title);
        TextView Bottom_Line = (TextView) Section_Header.findViewById(R.id.bottom_line);
        Bottom_Line.setText(title);

        HListView list_Videos = (HListView) Section_Videos.findViewById(R.id.hlist);


        videos = new ArrayList<>();
        tracks = new ArrayList<>();

        for (int track_no = 0; track_no < Section.getTracks().size(); track_no++) {
            tracks.add(Section.getTracks().get(track_no).getTrackID());
        }

        // Albums are passed as null here, so only the track ids filter the songs.
        videos = (ArrayList<Table_songs>) db.getFilteredSongsList(null, null, null, null, tracks, 0, 0);

        // song list with an ad placeholder (album id 0) after every third item
        final ArrayList<Table_songs> songswithads = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {

            songswithads.add(videos.get(i));

            // Example: 4 songs give s0 s1 s2 AD s3; the positions seen by the click listener
            // include the placeholder.
            if ((i + 1) % 3 == 0) {
                Table_songs temp = new Table_songs();
                temp.setSongAlbumId(0);
                songswithads.add(temp);
            }
        }

        Video_Adapter Videos_Adapter = new Video_Adapter(getActivity(), songswithads);


        list_Videos.setAdapter(Videos_Adapter);

        list_Videos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The list with placeholders becomes the play list, so the position passed to
                // Player_Activity and ChangeSongControl refers to an index in that list.
                PlayerConstants.list_Of_Tracks = songswithads;


                if (PlayerConstants.list_Of_Tracks.get(position).getIsVideo().equals("true")) {
                    Intent intent = new Intent(Constant.Package_Name + ".action.STOP");
                    // Setting the package makes the service intent explicit; since Android 5.0,
                    // stopService with an implicit intent throws IllegalArgumentException.
                    intent.setPackage(Constant.Package_Name);
                    getActivity().stopService(intent);
                    Intent play = new Intent(getActivity(), Player_Activity.class);
                    play.putExtra("Song_number", position);
                    play.putExtra("activities", "playlist_Fragment");
                    startActivity(play);
                } else {
                    Intent intent = new Intent(Constant.Package_Name + ".action.STOP");
                    intent.setPackage(Constant.Package_Name);
                    getActivity().stopService(intent);
                    // Requires at least one app config entry with a numeric ads-click value.
                    // AdFreq counts non-video clicks and returns to 0 on the click after it equals
                    // that value. Example: with "3" it goes 0, 1, 2, 3, then back to 0.
                    String Ads_no = Constant.GetAppConfig(getActivity()).getAppConfig().get(0).getAdsclicksno();
                    if (Constant.AdFreq == Integer.parseInt(Ads_no)) {
                        Constant.AdFreq = 0;

                    } else {
                        Constant.AdFreq = Constant.AdFreq + 1;
                    }
                }

                // Runs for both video and non-video items, after the video branch has already
                // started Player_Activity.
                controls.ChangeSongControl(getActivity(), position);

            }
        });
        Big_Container.addView(Section_Header);
        Big_Container.addView(Section_Videos);


    }

    /**
     * Only delegates. The sections are built once per onCreateView, so resuming the fragment does
     * not rebuild them or reload the database rows.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
