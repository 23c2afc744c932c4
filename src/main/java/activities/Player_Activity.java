/*
 * Shows the full-screen player for the track at Song_postion in the shared
 * PlayerConstants.list_Of_Tracks, switching between an album-art audio layout and a surface-backed
 * video layout. onCreate picks the index from the launching intent, init binds the views and icon
 * states, and Onclick wires the controls, which drive playback through Controls and stop requests
 * to the music service. Progress arrives as MusicService broadcasts handled by updateUI, and seeks
 * go back out through the static seekintent. Play state is shared through static fields here, in
 * PlayerConstants and in QuickControlsFragment's flags, and init must run before SetVideo or any
 * receiver touches the views.
 */
package activities;

import Adapters.PlaylistItemAdabterDialog;
import Adapters.RecycleViewAdapter;

import DatabaseManagment.DatabaseManager;

import Fragments.QuickControlsFragment;

import GreenDAO.Table_songs;
import GreenDAO.table_Playlists;
import GreenDAO.table_PlaylistsTracks;
import GreenDAO.table_albums;
import GreenDAO.table_calltones;

import Model.Dialog_list;

import SelraNor.OperatorWithSongCode;
import SelraNor.OperatorsList;

import Retrofit.Retrofit_API;

import Utils.Constant;
import Utils.Controls;
import Utils.Networks;
import Utils.PlayerConstants;
import Utils.SetRingtone;
import Utils.Utils_2;
import Utils.downloadtrack;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import co.mobiwise.library.AnimationCompleteListener;
import co.mobiwise.library.OnProgressDraggedListener;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.evranix.badawi.MyApp;
import com.evranix.badawi.R;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import musicservice.MusicService;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The surface callbacks attach the service player's display to PlayerConstants.mSurfaceHolder once
 * SetVideo registers this activity on the holder. Of the ad, progress-drag, animation and click
 * interface methods, only onError has a body; the rest are empty.
 */
public class Player_Activity extends Activity implements InterstitialAdListener, OnProgressDraggedListener, AnimationCompleteListener, View.OnClickListener, SurfaceHolder.Callback {

    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    /**
     * Action of seekintent; the seek handlers put the target position under the "seekpos" extra
     * and broadcast it for whatever listens for this action.
     */
    public static final String BROADCAST_SEEKBAR = Constant.Package_Name + ".sendseekbar";
    // seekbar time
    public static TextView textView_time, textView_ProgressTime, textView_Title, textView_Album, current_video_time, total_video_time;
    // top linearlayout
    public static LinearLayout prograss_layout, videoControl;
    /**
     * Holds the audio transport row; SetVideo hides it for video tracks and shows it again for
     * audio tracks.
     */
    LinearLayout player_control;
    // time seekbar
    public static SeekArc seekBar_SongProgress, seekBar_SongProgress_second;
    /**
     * Video seek bar: primary progress is the played percentage and secondary progress is the
     * buffered percentage, both set in updateUI.
     */
    public static SeekBar video_prograss;
    public static ProgressBar progressBar_palyer_button, prograss_video;
    /**
     * Lists the whole shared track list through RecycleViewAdapter, set up once in init.
     */
    public static RecyclerView player_listview;
    /**
     * Static copy of the latest instance, set in init; the click handlers load their drawables
     * through it, so it must be set before any handler runs.
     */
    static Activity activity;
    /**
     * Duration is refreshed from each service broadcast and turns a seek percentage into a
     * position; Song_postion is the index into PlayerConstants.list_Of_Tracks of the track whose
     * name, album, favourite and download state are on screen.
     */
    public static int Duration, Song_postion;
    public static String user_id = "", OldCounter = " ";
    public static CircleImageView AlbumImage;
    /**
     * Request code shared by setRingtone's contact picker and onActivityResult, which acts only on
     * this code.
     */
    static final int PICK_CONTACT_REQUEST = 1;
    public static int Ringtone;
    /**
     * ContactRingtone and AlertRingtone hold the same numbers as setRingtone's status cases 1
     * (pick a contact) and 2 (alarm sound).
     */
    public static int ContactRingtone = 1;
    public static int AlertRingtone = 2;
    public final static int CONTACT_CHOOSER_ACTIVITY_CODE = 12;
    private static int songEnded;
    ImageView imageView_fav, imageView_player_shuffle, imageView_down, imageView_next, imageView_playlist, Share, imageView_more_options, imageView_setAs, landscape;
    public static ImageView backward_video, forward_video, play_pause_video;
    FrameLayout Options;
    public static FrameLayout video_view;
    LinearLayout LinearLayout_player_shuffle, LinearLayout_Favourite, LinearLayout_player_repeat, LinearLayout_Download;
    ImageView imageView_player_prevous, imageView_player_repeat;
    private InterstitialAd interstitial;
    // controls for player
    public static ImageView imageView_player_button;
    // back
    ImageView RelativeLayout_back;
    private boolean isReceiverRegistered;
    //dialog progress
    ProgressDialog mProgressDialog;
    private ProgressDialog pDialog;
    /**
     * Set to true each time broadcastReceiver is registered; onPause and onDestroy unregister both
     * receivers only while it is true and then reset it.
     */
    boolean mBroadcastIsRegistered;
    public static View background;
    LinearLayout adContainer;
    AdView adView;
    /**
     * Request code for the write-settings screen or permission prompt opened by checkpermission.
     */
    public static final int WRITE_PERMISSION_REQUEST = 5000;
    //shared preference
    SharedPreferences pref;
    //message dialog
    AlertDialog OpperatorAlertDialog;
    AlertDialog.Builder SetAsDialog;
    //Operators Class
    OperatorsList operatorsList;
    Constant c;
    table_calltones call;
    //found Operator
    OperatorsList foundoperatorsList;
    // database
    DatabaseManager db;
    Controls controls;
    AlertDialog mAlertDialog;
    /**
     * Static store read by showInputDialog for the "deviceid" value sent with a new playlist's
     * name.
     */
    public static SharedPreferences device_id_prefs;
    String caller = "";
    String RingTonepath = "";
    Intent updateview;
    static String number = "";
    private int Buffer = 0;
    private int seekMax;
    int x = 0;
    /**
     * Last buffered percentage (0 to 100) from the service; the arc seek only works when it is
     * exactly 100 and the video seek bar compares it with the chosen percentage.
     */
    int buffer = 0;
    /**
     * Album of the track on screen, reloaded from the database by init and UpdateUINotif.
     */
    private table_albums currentalbum = new table_albums();
    static   Networks net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_layout);
        // Used only by ErrorNonetwork's retry button to test the connection again.
        network = new Networks(this);
        // get device id
        device_id_prefs = getSharedPreferences("DeviceId", MODE_PRIVATE);
        // Registers this instance on Controls and raises PlayerConstants.playeractivity before any
        // control is wired, so shared code can reach the visible player.
        Controls.player_activity = this;
            c = new Constant();
            call = new table_calltones();
            PlayerConstants.playeractivity = true;
            // Get tracker.
            Tracker t = ((MyApp) getApplication()).getDefaultTracker();
            // Set screen name.
            t.setScreenName("Player Screen");
            // Send a screen view.
            t.send(new HitBuilders.ScreenViewBuilder().build());
            controls = new Controls(this);
            // The launching intent must carry extras with an "activities" string. "notification"
            // takes the track from SONG_NUMBER. Every other non-empty value
            // reads the "Song_number" extra. An empty value leaves Song_postion as it was.
            caller = getIntent().getExtras().getString("activities");
            if (!caller.isEmpty()) {
                if (caller.equals("notification")) {
                    // init() below shows the playing track.
                    Song_postion = PlayerConstants.SONG_NUMBER;
                } else if (caller.equals("notificationgcm")) {
                    Song_postion = getIntent().getExtras().getInt("Song_number");
                    Log.d("Song_postion", Song_postion + "");

                } else if (caller.equals("SearchActivity")) {
                    Song_postion = getIntent().getExtras().getInt("Song_number");
                    Log.d("Song_postion", Song_postion + "");
                } else {
                    Song_postion = getIntent().getExtras().getInt("Song_number");
                    Log.d("Song_postion", Song_postion + "");
                }
            }
            // init binds every view that SetVideo, the receivers and the handlers use, so it has
            // to come before them; SetVideo called first would find the static view fields unset
            // or still holding a previous instance's views.
            init();

        // Any "No_Network" broadcast while this receiver is registered opens the ErrorNonetwork
        // dialog.
        registerReceiver(NetworkbroadcastReceiver,new IntentFilter("No_Network"));

        SetVideo(Song_postion);
        // Created before any seek handler can run, because both seek listeners write their
        // "seekpos" extra into this one static intent.
        seekintent = new Intent(BROADCAST_SEEKBAR);
        // if already start ... check
        if (MusicService.isPlaying()){
            updateview = new Intent(Controls.updateuibroadcast);
            updateview.putExtra("id", PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId());
            sendBroadcast(updateview);
        }

    }


    /**
     * Switches the layout for the track at position. For a video track the surface is built only
     * while PlayerConstants.mSurfaceView is null; because updateUI calls this on every service
     * tick, that check keeps the setup from repeating, and later calls only keep the background
     * visible. For an audio track the surface reference is cleared, so the next video track builds
     * a new one.
     */
    public void SetVideo(int position) {

        // The video flag is stored as a string, so only the exact text "true" selects the video
        // layout; any other value, including "TRUE", takes the audio branch.
        if (PlayerConstants.list_Of_Tracks.get(position).getIsVideo().equals("true")) {
            total_video_time.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongDuration() + "");
            if (PlayerConstants.mSurfaceView == null) {
                // The video controls show at once and this posted runnable hides them 5000 ms
                // later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoControl.setVisibility(View.GONE);
                    }
                }, 5000);
                videoControl.setVisibility(View.VISIBLE);
                prograss_video.setVisibility(View.VISIBLE);
                PlayerConstants.imageView_artist_pic.setVisibility(View.GONE);
                player_control.setVisibility(View.GONE);
                prograss_layout.setVisibility(View.VISIBLE);
                current_video_time.setVisibility(View.VISIBLE);
                total_video_time.setVisibility(View.VISIBLE);

                // The surface is looked up and wired 500 ms later rather than at once;
                // surfaceCreated then hands the holder to the service player once the surface
                // exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayerConstants.mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
                        PlayerConstants.mSurfaceView.setVisibility(View.VISIBLE);

                        // Each tap on the video shows the controls again and posts another 5000 ms
                        // hide, so after several taps the earliest pending hide still fires 5 s
                        // after the first tap.
                        PlayerConstants.mSurfaceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        videoControl.setVisibility(View.GONE);
                                    }
                                }, 5000);
                                videoControl.setVisibility(View.VISIBLE);

                            }
                        });

                        // The holder is stored in PlayerConstants before addCallback because
                        // surfaceCreated reads it from there, not from its own argument.
                        PlayerConstants.mSurfaceHolder = PlayerConstants.mSurfaceView.getHolder();
                        PlayerConstants.mSurfaceHolder.addCallback(Player_Activity.this);
                    }
                }, 500);


            }
            // Stays visible on every call for a video track, whether or not the surface was built
            // this time.
            background.setVisibility(View.VISIBLE);

        } else {

            background.setVisibility(View.GONE);
            player_control.setVisibility(View.VISIBLE);
            // The audio layout again, as a video track leaves it: the album art without the
            // surface and the video's controls and time row.
            PlayerConstants.imageView_artist_pic.setVisibility(View.VISIBLE);
            videoControl.setVisibility(View.GONE);
            prograss_layout.setVisibility(View.GONE);
            if (PlayerConstants.mSurfaceView != null) {
                PlayerConstants.mSurfaceView.setVisibility(View.GONE);
                PlayerConstants.mSurfaceView = null;
            }
        }
    }

    /**
     * Reacts only to the "No_Network" action it is registered for; the intent's contents are not
     * read.
     */
    BroadcastReceiver NetworkbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ErrorNonetwork();

        }
    };
    Networks network;
     /**
      * Error dialog with two buttons. Cancel resets the play button to the play icon, hides both
      * loading spinners, closes this dialog and dismisses MainActivity.pDialog3 when it exists.
      * Retry does the same only when Networks reports a connection; otherwise it opens a fresh
      * dialog and closes this one, so the user keeps getting the dialog until the connection
      * returns or they cancel.
      */
     private void ErrorNonetwork() {
        SweetAlertDialog pDialog3 = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        pDialog3.setTitleText(getString(R.string.Error_onloading_1))
                .setContentText(getString(R.string.Check_internet_connection))

                .setCancelText(getString(R.string.Error_onloading_4))
                .setConfirmText(getString(R.string.Error_onloading_3))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        progressBar_palyer_button.setVisibility(View.INVISIBLE);
                        prograss_video.setVisibility(View.GONE);
                        imageView_player_button.setImageResource(android.R.color.transparent);
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.drawable_icon_play);
                        // The play icon lives in the background drawable; setImageResource with a
                        // transparent colour first clears the foreground so it cannot cover that
                        // icon, and the handlers below repeat this same pair.
                        imageView_player_button.setBackgroundDrawable(drawable);
                        sweetAlertDialog.cancel();
                        if (MainActivity.pDialog3 != null)
                            MainActivity.pDialog3.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (network.isInternetAvailable()) {
                            progressBar_palyer_button.setVisibility(View.INVISIBLE);
                            prograss_video.setVisibility(View.GONE);
                            imageView_player_button.setImageResource(android.R.color.transparent);
                            Drawable drawable = activity.getResources().getDrawable(
                                    R.drawable.drawable_icon_play);
                            imageView_player_button.setBackgroundDrawable(drawable);
                            sweetAlertDialog.cancel();
                            if (MainActivity.pDialog3 != null)
                                MainActivity.pDialog3.dismiss();
                        } else {
                            ErrorNonetwork();
                            sweetAlertDialog.cancel();
                        }
                    }
                })
                .show();
    }

    /**
     * Loads an interstitial ad and shows it once it is loaded.
     */
    public void displayInterstitial() {

        // The ad unit id comes from the first app-config entry's getAdsfullcode; the listener
        // shows the ad as soon as it finishes loading. onDestroy calls this, and onError repeats
        // the same steps.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsfullcode());
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });

    }


    /**
     * shows the player progress indicator
     */
    void showCustomDialog() {
        // Raises the shared player_progress flag and shows the spinner over the play button; next
        // and previous call it before stopping the old track and asking for a new one.
        PlayerConstants.player_progress = true;
        progressBar_palyer_button.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view, loads the track and album for Song_postion, and sets the shuffle, repeat,
     * download and favourite icons from shared state and the database. Every lookup here indexes
     * PlayerConstants.list_Of_Tracks at Song_postion, so that index must lie inside the list.
     */
    private void init() {

       // An empty shared list is handed to Constant.GetTrackList before any lookup below indexes
       // it.
       if (PlayerConstants.list_Of_Tracks.isEmpty()) {
                Constant.GetTrackList(this);
        }

        pref = getSharedPreferences("UserPref", MODE_PRIVATE);
        db = new DatabaseManager(this);
        net = new Networks(this);

        // Static activity is set here, before Onclick, because the handlers wired there load
        // drawables through it.
        activity = this;

        imageView_fav = (ImageView) findViewById(R.id.imageView_fav);
        imageView_down = (ImageView) findViewById(R.id.imageView_down);
        imageView_player_shuffle = (ImageView) this.findViewById(R.id.imageView_player_shuffle);
        imageView_player_repeat = (ImageView) this.findViewById(R.id.imageView_player_repeat);
        LinearLayout_player_shuffle = (LinearLayout) findViewById(R.id.LinearLayout_player_shuffle);
        LinearLayout_player_repeat = (LinearLayout) findViewById(R.id.LinearLayout_player_repeat);
        LinearLayout_Favourite = (LinearLayout) findViewById(R.id.LinearLayout_Favourite);
        seekBar_SongProgress = (SeekArc) findViewById(R.id.seekBar_SongProgress);
        background = findViewById(R.id.videoLayoutBackground);
        seekBar_SongProgress_second = (SeekArc) findViewById(R.id.seekBar_SongProgress_second);
        video_prograss = (SeekBar) findViewById(R.id.seekBar2);
        current_video_time = (TextView) findViewById(R.id.current_video_time);
        total_video_time = (TextView) findViewById(R.id.total_video_time);
        Share = (ImageView) findViewById(R.id.imageView_share);
        adContainer = (LinearLayout) findViewById(R.id.adView);

        landscape = (ImageView) findViewById(R.id.landscape);

        // Video
         play_pause_video=(ImageView)findViewById(R.id.play_pasue_video);
        forward_video = (ImageView) findViewById(R.id.forward_video);
        backward_video = (ImageView) findViewById(R.id.backward_video);

        video_view=(FrameLayout)findViewById(R.id.videoLayout);
        videoControl = (LinearLayout) findViewById(R.id.videoControl);
        player_control = (LinearLayout) findViewById(R.id.LinearLayout_player_control);
        prograss_layout = (LinearLayout) findViewById(R.id.progresslayout);
        prograss_layout.setVisibility(View.GONE);

        textView_time = (TextView) findViewById(R.id.textView_TotalSongTime);
        textView_ProgressTime = (TextView) findViewById(R.id.textView_SongTime);
        textView_Title = (TextView) findViewById(R.id.textView_SongName);
        textView_Album = (TextView) findViewById(R.id.textView_Albumname);
        imageView_player_button = (ImageView) findViewById(R.id.imageView_player_play);
        PlayerConstants.imageView_artist_pic = (ImageView) findViewById(R.id.imageView_artist_pic);
        imageView_more_options = (ImageView) findViewById(R.id.more_options);
        Options = (FrameLayout) findViewById(R.id.options);
        imageView_setAs = (ImageView) findViewById(R.id.set_as_ringtone);
        imageView_playlist = (ImageView) findViewById(R.id.image_addPlaylist);
        player_listview = (RecyclerView) findViewById(R.id.player_listview);
        player_listview.setAdapter(new RecycleViewAdapter(this, PlayerConstants.list_Of_Tracks));
        player_listview.setLayoutManager(new LinearLayoutManager(this));
        RelativeLayout_back = (ImageView) findViewById(R.id.Button_Action_bar_menu);
        progressBar_palyer_button = (ProgressBar) findViewById(R.id.progressBar_palyer_button);
        prograss_video = (ProgressBar) findViewById(R.id.progressBar_palyer_video);
        AlbumImage = (CircleImageView) findViewById(R.id.imageView_artist_pic);
        // The album is looked up through the track's album id, so title, album name and cover
        // below all come from the same track.
        currentalbum = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongAlbumId());
        String currentSongName = "", currentAlbumName = "";
        SharedPreferences currentLanguage = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String Lang = currentLanguage.getString("Language", "");
        // A substring test, so any stored language containing "ar" (for example "ar" or "ar-EG")
        // picks the Arabic song and album names; anything else, including the empty default, picks
        // the English ones.
        if (Lang.contains("ar")) {
            currentSongName = PlayerConstants.list_Of_Tracks.get(Song_postion).getSongNameAr();
            currentAlbumName = currentalbum.getAlbumNameAr();
        } else {
            currentSongName = PlayerConstants.list_Of_Tracks.get(Song_postion).getSongNameEn();
            currentAlbumName = currentalbum.getAlbumNameEn();
        }

        textView_time.setText("" + PlayerConstants.list_Of_Tracks.get(Song_postion).getSongDuration() + "");
        textView_Album.setText(currentAlbumName);
        textView_Title.setText(currentSongName);
        // A null or empty image path loads the string "0" instead, so only the default_tracks
        // placeholder is shown; any other path is loaded with that placeholder until the image
        // arrives.
        if(currentalbum.getAlbumImagePath() != null) {
            if (currentalbum.getAlbumImagePath().isEmpty())
                Picasso.with(this).load("0").placeholder(R.drawable.default_tracks).into(AlbumImage);
            else

                Picasso.with(this).load(currentalbum.getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(AlbumImage);
        }else
            Picasso.with(this).load("0").placeholder(R.drawable.default_tracks).into(AlbumImage);
        imageView_next = (ImageView) findViewById(R.id.imageView_player_forward);
        imageView_player_prevous = (ImageView) findViewById(R.id.imageView_player_prevous);

        // Wired after all views are bound, because each listener reads or changes the views found
        // above.
        Onclick();

        // shuffle btn
        if (PlayerConstants.isshuffle) {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.shuffle_active);
            imageView_player_shuffle.setBackgroundDrawable(drawable);
            PlayerConstants.isshuffle = true;
        } else {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.shuffle);
            imageView_player_shuffle.setBackgroundDrawable(drawable);
            PlayerConstants.isshuffle = false;
        }
        // Maps the shared repeat counter to icon and flags: 0 and 3 are off, 1 sets isRepeat with
        // the repeat_active icon, 2 sets Repeat_song with the repeat_once icon. Any other value
        // matches no branch, so both flags and the layout's default icon stay as they were.
        if (PlayerConstants.Repiat == 0) {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.repeat);
            imageView_player_repeat.setBackgroundDrawable(drawable);
            PlayerConstants.isRepeat = false;
            PlayerConstants.Repeat_song = false;

        } else if (PlayerConstants.Repiat == 1) {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.repeat_active);
            imageView_player_repeat.setBackgroundDrawable(drawable);
            PlayerConstants.isRepeat = true;
            PlayerConstants.Repeat_song = false;
            Log.d("repeat", "repeat " + PlayerConstants.isRepeat);
        } else if (PlayerConstants.Repiat == 2) {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.repeat_once);
            imageView_player_repeat.setBackgroundDrawable(drawable);
            PlayerConstants.isRepeat = false;
            PlayerConstants.Repeat_song = true;
            Log.d("repeat", "repeat list " + PlayerConstants.isRepeat);
        } else if (PlayerConstants.Repiat == 3) {
            Drawable drawable = activity.getResources().getDrawable(
                    R.drawable.repeat);
            imageView_player_repeat.setBackgroundDrawable(drawable);
            PlayerConstants.isRepeat = false;
            PlayerConstants.Repeat_song = false;
            Log.d("repeat", "repeat list " + PlayerConstants.isRepeat);
        }
        // A track the database reports as downloaded gets the download drawable; any other track
        // gets download_active.
        if (db.check_is_Song_Downloaded(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {

            imageView_down.setImageResource(R.drawable.download);
        }
        else {

            imageView_down.setImageResource(R.drawable.download_active);
        }
        if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
            imageView_fav.setImageResource(R.drawable.like_active);
        } else {
            imageView_fav.setImageResource(R.drawable.like);
        }



    }

    /**
     * Wires every control. Play state is read and written through QuickControlsFragment.play_flag
     * and pause_flag, and the mini player's icon is updated along with this screen's, so both
     * screens show the same state.
     */
    private void Onclick() {

        imageView_player_button
                .setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        // Four cases. Service playing with play_flag: pause. Service playing with
                        // pause_flag: resume. Service playing with neither flag: start playback
                        // and show the spinner. Service not playing with pause_flag: resume;
                        // otherwise the service is stopped and the track at
                        // PlayerConstants.SONG_NUMBER is started again through ChangeSongControl.
                        if (MusicService.isPlaying()) {
                            if (QuickControlsFragment.play_flag) {

                                imageView_player_button.setImageResource(android.R.color.transparent);
                                Drawable drawable = activity.getResources().getDrawable(
                                        R.drawable.drawable_icon_play);
                                imageView_player_button.setBackgroundDrawable(drawable);
                                controls.pauseControl();
                                QuickControlsFragment.play_flag = false;
                                QuickControlsFragment.pause_flag = true;
                                PlayerConstants.player_progress = false;
                                QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                                QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_play);


                            } else if (QuickControlsFragment.pause_flag) {
                                imageView_player_button.setImageResource(android.R.color.transparent);
                                Drawable drawable = activity.getResources().getDrawable(
                                        R.drawable.drawable_icon_pause);
                                imageView_player_button.setBackgroundDrawable(drawable);
                                controls.Play_After_PauseControl();
                                QuickControlsFragment.play_flag = true;
                                QuickControlsFragment.pause_flag = false;
                                PlayerConstants.player_progress = false;
                                progressBar_palyer_button.setVisibility(View.INVISIBLE);
                                QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                                QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                            } else {
                                progressBar_palyer_button.setVisibility(View.VISIBLE);
                                imageView_player_button.setImageResource(android.R.color.transparent);
                                Drawable drawable = activity.getResources().getDrawable(
                                        R.drawable.drawable_icon_pause);
                                imageView_player_button.setBackgroundDrawable(drawable);
                                controls.playControl();
                                QuickControlsFragment.play_flag = true;
                                QuickControlsFragment.pause_flag = false;
                                PlayerConstants.player_progress = true;
                                QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                                QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                            }
                        }
                            else {

                            if (QuickControlsFragment.pause_flag) {
                                imageView_player_button.setImageResource(android.R.color.transparent);
                                Drawable drawable = activity.getResources().getDrawable(
                                        R.drawable.drawable_icon_pause);
                                imageView_player_button.setBackgroundDrawable(drawable);
                                controls.Play_After_PauseControl();
                                QuickControlsFragment.play_flag = true;
                                QuickControlsFragment.pause_flag = false;
                                PlayerConstants.player_progress = false;
                                progressBar_palyer_button.setVisibility(View.INVISIBLE);
                                QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                                QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                            } else {
                                // The stop action is given an explicit package, so stopService
                                // targets the service inside this app.
                                Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                                stopIntent.setPackage(Constant.Package_Name);
                                stopService(stopIntent);
                                controls.ChangeSongControl(Player_Activity.this, PlayerConstants.SONG_NUMBER);
                            }


                        }


                    }
                });
        imageView_down
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v) {
                        // The cache file name is the Md5FileNameGenerator name of the track's
                        // remote path, the same name isInFolder looks for; only a missing or empty
                        // cached file starts a downloadtrack task, otherwise a toast is shown.
                        if (!isInFolder(new Md5FileNameGenerator().generate(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongPath()))) {

                            new downloadtrack(PlayerConstants.list_Of_Tracks.get(Song_postion), Player_Activity.this,
                                    Song_postion).execute(PlayerConstants.list_Of_Tracks.get(Song_postion)
                                    .getSongPath());
                        } else {
                            Toast.makeText(Player_Activity.this, "تم تحميل الاغنيه سابقا", Toast.LENGTH_LONG).show();

                        }
                    }
                });

        Share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Create the text message with a string
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the Listen string, the title and album from the on-screen
                // views, the share string, and the sharing link from the first app-config entry.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.Listen) + " " + textView_Title.getText() + " "
                        + getResources().getString(R.string.From) + " " + textView_Album.getText().toString() + " " + getResources().getString(R.string.share) + "  " + Constant.GetAppConfig(Player_Activity.this).getAppConfig().get(0).getSharinglink());

                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });

        // Same four cases as the main play button, but with the video control's drawables; each
        // case also hides the video loading spinner.
        play_pause_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MusicService.isPlaying()) {
                    if (QuickControlsFragment.play_flag) {

                        play_pause_video.setImageResource(android.R.color.transparent);
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.video_pause_play_drawable);
                        play_pause_video.setBackgroundDrawable(drawable);
                        controls.pauseControl();
                        QuickControlsFragment.play_flag = false;
                        QuickControlsFragment.pause_flag = true;
                        PlayerConstants.player_progress = false;
                        QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                        QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_play);
                        prograss_video.setVisibility(View.GONE);




                    } else if (QuickControlsFragment.pause_flag) {
                        play_pause_video.setImageResource(android.R.color.transparent);
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.pause_video_drawable);
                        play_pause_video.setBackgroundDrawable(drawable);
                        controls.Play_After_PauseControl();
                        QuickControlsFragment.play_flag = true;
                        QuickControlsFragment.pause_flag = false;
                        PlayerConstants.player_progress = false;
                        progressBar_palyer_button.setVisibility(View.INVISIBLE);
                        prograss_video.setVisibility(View.GONE);
                        QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                        QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                    } else {
                        prograss_video.setVisibility(View.GONE);
                        play_pause_video.setImageResource(android.R.color.transparent);
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.video_pause_play_drawable);
                        play_pause_video.setBackgroundDrawable(drawable);
                        controls.playControl();
                        QuickControlsFragment.play_flag = true;
                        QuickControlsFragment.pause_flag = false;
                        PlayerConstants.player_progress = true;
                         QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                        QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);

                    }
                }else {

                    if (QuickControlsFragment.pause_flag) {
                        play_pause_video.setImageResource(android.R.color.transparent);
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.pause_video_drawable);
                        play_pause_video.setBackgroundDrawable(drawable);
                        controls.Play_After_PauseControl();
                        QuickControlsFragment.play_flag = true;
                        QuickControlsFragment.pause_flag = false;
                        PlayerConstants.player_progress = false;
                        progressBar_palyer_button.setVisibility(View.INVISIBLE);
                        prograss_video.setVisibility(View.GONE);
                        QuickControlsFragment.imageView_player_play.setImageResource(android.R.color.transparent);
                        QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                    } else {
                        Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                        stopIntent.setPackage(Constant.Package_Name);
                        stopService(stopIntent);
                        controls.ChangeSongControl(Player_Activity.this, PlayerConstants.SONG_NUMBER);
                    }


                }

            }
        });


        // The service player's display is detached before the screen goes, so it is not left
        // drawing into this activity's surface; MainActivity is started with CLEAR_TOP and
        // NEW_TASK and this activity finishes.
        RelativeLayout_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(MusicService.mPlayer!=null)
                    MusicService.mPlayer.setDisplay(null);
                Intent intent = new Intent(Player_Activity.this, MainActivity.class);
                // set the new task and clear flags
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Player_Activity.this.finish();


            }


        });
        imageView_setAs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                 // Videos cannot be set as a ringtone. A missing cached file goes through
                 // SetRingtone with the song path. A cached file goes through the settings
                 // permission check, then the set-as choices.
                 if (PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getIsVideo().equals("true")){
                     Toast.makeText(Player_Activity.this,
                             "لايمكن وضع الفيديو ك نغمه رنين ",
                             Toast.LENGTH_LONG).show();
                 }else if (!isInFolder(new Md5FileNameGenerator().generate(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongPath()))) {
                     new SetRingtone(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER), Player_Activity.this,
                             PlayerConstants.SONG_NUMBER).execute(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER)
                             .getSongPath());
                 }else {
                    checkpermission();
                }

            }


        });

        // Reads the bookmark state from the database on each tap and writes the opposite: IsFav
        // goes to 0 or 1, and IsUpdated is set to 1 in both directions before the row is saved.
        LinearLayout_Favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
                    Table_songs tablesong = db.getTrackById(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId().intValue());
                    tablesong.setIsFav(0);
                    tablesong.setIsUpdated(1);
                    db.UpdateSingleTrack(tablesong);
                    Toast.makeText(Player_Activity.this, getString(R.string.Fav_deleted),
                            Toast.LENGTH_SHORT).show();
                    imageView_fav.setImageResource(R.drawable.like);


                } else {

                    Table_songs tablesong = db.getTrackById(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId().intValue());
                    tablesong.setIsFav(1);
                    tablesong.setIsUpdated(1);
                    db.UpdateSingleTrack(tablesong);
                    Toast.makeText(Player_Activity.this, getString(R.string.Fav_Added),
                            Toast.LENGTH_SHORT).show();
                    imageView_fav.setImageResource(R.drawable.like_active);

                }
            }
        });
        // Opens the playlist picker for the track at SONG_NUMBER, which may differ from
        // Song_postion after the service has moved on.
        imageView_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayListDialog( PlayerConstants.SONG_NUMBER);
            }
        });
        imageView_more_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (Options.getVisibility() == View.GONE) {
                    Options.setVisibility(View.VISIBLE);
                } else {
                    Options.setVisibility(View.GONE);
                }

            }
        });

        // Only user drags change pro, so progress set by updateUI does not overwrite the chosen
        // position.
        seekBar_SongProgress_second.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(SeekArc seekArc, int i, boolean b) {
                if (b) {
                    pro = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {


            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
                // The seek is sent only when the buffer is at 100; at 99, for example, a toast is
                // shown and nothing moves. After a seek an existing surface is dropped and the
                // video controls hidden, so the next updateUI call makes SetVideo build the
                // surface again.
                int totalDuration = Duration;
                // calculating progress position
                if (buffer == 100) {
                    int currentPosition = Utils_2.progressToTimer(pro, totalDuration);
                    seekintent.putExtra("seekpos", currentPosition);
                    sendBroadcast(seekintent);

                    if (PlayerConstants.mSurfaceView != null) {
                        PlayerConstants.mSurfaceView.setVisibility(View.GONE);
                        PlayerConstants.mSurfaceView = null;
                        videoControl.setVisibility(View.GONE);
                        prograss_layout.setVisibility(View.GONE);
                        current_video_time.setVisibility(View.GONE);
                        total_video_time.setVisibility(View.GONE);
                    }
                } else
                    Toast.makeText(Player_Activity.this, getText(R.string.progress_still_down), Toast.LENGTH_LONG).show();
            }
        });

        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving single-song repeat clears Repeat_song and resets its icon, but
                // PlayerConstants.Repiat keeps its value, so after a next from state 2 the repeat
                // button moves on to 3.
                if (PlayerConstants.Repeat_song) {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.repeat);
                    imageView_player_repeat.setBackgroundDrawable(drawable);
                    PlayerConstants.Repeat_song = false;
                }
                // The service is stopped and the spinner shown before the next track is requested,
                // so the old track stops while the new one loads.
                Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                stopIntent.setPackage(Constant.Package_Name);
                stopService(stopIntent);
                showCustomDialog();
                Song_postion = PlayerConstants.SONG_NUMBER;
                // The progress receiver is registered again here and the flag raised, so onPause
                // and onDestroy unregister it.
                registerReceiver(broadcastReceiver, new IntentFilter(
                        MusicService.BROADCAST_ACTION));
                mBroadcastIsRegistered = true;
                imageView_player_button.setImageResource(android.R.color.transparent);
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.player_pause_);
                imageView_player_button.setBackgroundDrawable(drawable);
                QuickControlsFragment.play_flag = true;
                QuickControlsFragment.pause_flag = false;
                // The track moves first, so the favourite icon shows the new track's state.
                controls.nextControl(Player_Activity.this);
                if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
                    imageView_fav.setImageResource(R.drawable.like_active);
                } else {
                    imageView_fav.setImageResource(R.drawable.like);

                }

            }
        });

        // Video version of next: hides the album art, uses the video spinner and pause drawable,
        // and after the track changes shows or hides the video control rows according to whether
        // the new SONG_NUMBER track is a video.
        forward_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerConstants.imageView_artist_pic.setVisibility(View.GONE);
                if (PlayerConstants.Repeat_song) {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.repeat);
                    imageView_player_repeat.setBackgroundDrawable(drawable);
                    PlayerConstants.Repeat_song = false;
                }
                Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                stopIntent.setPackage(Constant.Package_Name);
                stopService(stopIntent);
                PlayerConstants.player_progress = true;
                prograss_video.setVisibility(View.VISIBLE);

                Song_postion = PlayerConstants.SONG_NUMBER;
                registerReceiver(broadcastReceiver, new IntentFilter(
                        MusicService.BROADCAST_ACTION));
                mBroadcastIsRegistered = true;
                play_pause_video.setImageResource(android.R.color.transparent);
                Drawable drawable = activity.getResources().getDrawable(
                        R.drawable.pause_video_drawable);
                play_pause_video.setBackgroundDrawable(drawable);
                QuickControlsFragment.play_flag = true;
                QuickControlsFragment.pause_flag = false;
                // The track moves first, so the favourite icon shows the new track's state.
                controls.nextControl(Player_Activity.this);
                if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
                    imageView_fav.setImageResource(R.drawable.like_active);
                } else {
                    imageView_fav.setImageResource(R.drawable.like);

                }

                // Reads PlayerConstants.SONG_NUMBER after nextControl, so the rows follow the
                // track that will now play.
                if(  PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getIsVideo().equals("true")){
                    videoControl.setVisibility(View.VISIBLE);
                    prograss_layout.setVisibility(View.VISIBLE);
                    current_video_time.setVisibility(View.VISIBLE);
                    total_video_time.setVisibility(View.VISIBLE);
                }else {
                    videoControl.setVisibility(View.GONE);
                    prograss_layout.setVisibility(View.GONE);
                    current_video_time.setVisibility(View.GONE);
                    total_video_time.setVisibility(View.GONE);
                }
            }
        });

        // Mirrors next but calls previousControl, again clearing single-song repeat and showing
        // the spinner first.
        imageView_player_prevous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlayerConstants.Repeat_song) {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.repeat);
                    imageView_player_repeat.setBackgroundDrawable(drawable);
                    PlayerConstants.Repeat_song = false;
                }
                Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                stopIntent.setPackage(Constant.Package_Name);
                stopService(stopIntent);
                Song_postion = PlayerConstants.SONG_NUMBER;

                showCustomDialog();
                registerReceiver(broadcastReceiver, new IntentFilter(
                        MusicService.BROADCAST_ACTION));
                mBroadcastIsRegistered = true;
                QuickControlsFragment.play_flag = true;
                QuickControlsFragment.pause_flag = false;
                controls.previousControl();
                if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
                    imageView_fav.setImageResource(R.drawable.like_active);

                } else {
                    imageView_fav.setImageResource(R.drawable.like);

                }

            }
        });
        // Video version of previous; like forward_video it shows or hides the video rows from the
        // track now at SONG_NUMBER.
        backward_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerConstants.imageView_artist_pic.setVisibility(View.GONE);
                if (PlayerConstants.Repeat_song) {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.repeat);
                    imageView_player_repeat.setBackgroundDrawable(drawable);
                    PlayerConstants.Repeat_song = false;
                }
                Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                stopIntent.setPackage(Constant.Package_Name);
                stopService(stopIntent);
                Song_postion = PlayerConstants.SONG_NUMBER;

                PlayerConstants.player_progress = true;
                prograss_video.setVisibility(View.VISIBLE);
                registerReceiver(broadcastReceiver, new IntentFilter(
                        MusicService.BROADCAST_ACTION));
                mBroadcastIsRegistered = true;
                QuickControlsFragment.play_flag = true;
                QuickControlsFragment.pause_flag = false;
                controls.previousControl();
                if (db.check_is_Song_bookmarked(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId() + "")) {
                    imageView_fav.setImageResource(R.drawable.like_active);

                } else {
                    imageView_fav.setImageResource(R.drawable.like);

                }
                if(  PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getIsVideo().equals("true")){
                    videoControl.setVisibility(View.VISIBLE);
                    prograss_layout.setVisibility(View.VISIBLE);
                    current_video_time.setVisibility(View.VISIBLE);
                    total_video_time.setVisibility(View.VISIBLE);
                }else {
                    videoControl.setVisibility(View.GONE);
                    prograss_layout.setVisibility(View.GONE);
                    current_video_time.setVisibility(View.GONE);
                    total_video_time.setVisibility(View.GONE);
                }


            }
        });

        // Each tap moves the counter one step: 0 to 1 (repeat list), 1 to 2 (repeat one), 2 to 3
        // (off), and 3 or any other value back to 0 (off). From state 2 it takes two taps, both
        // showing the off icon, to get back to repeat list.
        LinearLayout_player_repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (PlayerConstants.Repiat) {
                    case 0:
                        PlayerConstants.Repiat++;
                        Drawable drawable = activity.getResources().getDrawable(
                                R.drawable.repeat_active);
                        imageView_player_repeat.setBackgroundDrawable(drawable);
                        PlayerConstants.isRepeat = true;
                        PlayerConstants.Repeat_song = false;
                        Log.d("repeat", "repeat " + PlayerConstants.isRepeat);

                        break;
                    case 1:
                        PlayerConstants.Repiat++;
                        Drawable drawable1 = activity.getResources().getDrawable(
                                R.drawable.repeat_once);
                        imageView_player_repeat.setBackgroundDrawable(drawable1);
                        PlayerConstants.isRepeat = false;
                        PlayerConstants.Repeat_song = true;
                        Log.d("repeat", "repeat list " + PlayerConstants.isRepeat);
                        break;
                    case 2:
                        PlayerConstants.Repiat++;
                        Drawable drawable2 = activity.getResources().getDrawable(
                                R.drawable.repeat);
                        imageView_player_repeat.setBackgroundDrawable(drawable2);
                        PlayerConstants.isRepeat = false;
                        PlayerConstants.Repeat_song = false;
                        Log.d("repeat", "repeat list " + PlayerConstants.isRepeat);
                        break;

                    default:
                        PlayerConstants.Repiat = 0;
                        Drawable drawable3 = activity.getResources().getDrawable(
                                R.drawable.repeat);
                        imageView_player_repeat.setBackgroundDrawable(drawable3);
                        PlayerConstants.isRepeat = false;
                        PlayerConstants.Repeat_song = false;
                        break;
                }
            }
        });


        video_prograss.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Shares pro with the arc seek bar; only user changes are recorded.
                if (b) {
                    pro = i;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A target below the buffered percentage always seeks, resuming a paused player
                // first. A target at or beyond the buffer seeks only while playing. For example
                // with buffer 60: pro 40 seeks; pro 80 seeks only when playing and does nothing
                // when paused.
                int totalDuration =  Duration;
                // calculating progress position
                if (buffer > pro){


                int currentPosition = Utils_2.progressToTimer(pro, totalDuration);

                if (MusicService.isPlaying() == false) {
                    controls.Play_After_PauseControl();
                    play_pause_video.setImageResource(android.R.color.transparent);
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.pause_video_drawable);
                    play_pause_video.setBackgroundDrawable(drawable);
                }

                seekintent.putExtra("seekpos", currentPosition);
                sendBroadcast(seekintent); // seek the player


                // As with the arc seek, an existing surface is dropped after seeking so SetVideo
                // rebuilds it on the next tick.
                prograss_video.setVisibility(View.GONE);
                if (PlayerConstants.mSurfaceView != null) {
                PlayerConstants.mSurfaceView.setVisibility(View.GONE);
                PlayerConstants.mSurfaceView = null;
                    videoControl.setVisibility(View.GONE);
                    prograss_layout.setVisibility(View.GONE);
                    current_video_time.setVisibility(View.GONE);
                    total_video_time.setVisibility(View.GONE);
            }

            }else {
                    if (MusicService.isPlaying()) {
                    int currentPosition = Utils_2.progressToTimer(pro, totalDuration);
                        controls.Play_After_PauseControl();
                        play_pause_video.setImageResource(android.R.color.transparent);
                        Drawable drawable = getResources().getDrawable(
                                R.drawable.pause_video_drawable);
                        play_pause_video.setBackgroundDrawable(drawable);
                        seekintent.putExtra("seekpos", currentPosition);
                        sendBroadcast(seekintent); // seek the player
                        prograss_video.setVisibility(View.GONE);
                        if (PlayerConstants.mSurfaceView != null) {
                            PlayerConstants.mSurfaceView.setVisibility(View.GONE);
                            PlayerConstants.mSurfaceView = null;
                            videoControl.setVisibility(View.GONE);
                            prograss_layout.setVisibility(View.GONE);
                            current_video_time.setVisibility(View.GONE);
                            total_video_time.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });

        // shuffle toggle
        LinearLayout_player_shuffle.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Flips the shared shuffle flag and its icon; init reads the same flag to draw the
                // icon when the screen opens.
                if (!PlayerConstants.isshuffle) {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.shuffle_active);
                    imageView_player_shuffle.setBackgroundDrawable(drawable);
                    PlayerConstants.isshuffle = true;
                } else {
                    Drawable drawable = activity.getResources().getDrawable(
                            R.drawable.shuffle);
                    imageView_player_shuffle.setBackgroundDrawable(drawable);
                    PlayerConstants.isshuffle = false;
                }

            }
        });
        landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PlayerConstants.LANDSCAPE records the requested orientation, so each tap
                // requests the other one.
                if (PlayerConstants.LANDSCAPE) {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    PlayerConstants.LANDSCAPE = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    PlayerConstants.LANDSCAPE = true;
                }

            }
        });
    }


    /**
     * Looks in the app's video-cache folder on external storage for fileName and returns true only
     * when the file exists and is not empty; a zero-length file counts as not cached.
     */
    public boolean isInFolder(String fileName) {
        String Path = Environment.getExternalStorageDirectory() + "/Android/data/" + Constant.Package_Name + "/cache/video-cache/" + fileName;
        File file = new File(Path);
        if (file.exists() & file.length() > 0)
            return true;
        return false;


    }

    ArrayList<table_Playlists>items;
    /**
     * Lists the playlists the database returns for getListPlaylistsByIsSystem(0, 0). pos is only
     * passed on to the dialogs this opens; the track always comes from
     * PlayerConstants.SONG_NUMBER.
     */
    public void showPlayListDialog( final int pos) {

        final ArrayList<table_Playlists> items = db.getListPlaylistsByIsSystem(0, 0);
        PlaylistItemAdabterDialog mAdapter = new PlaylistItemAdabterDialog(this, items, 0);
        new MaterialDialog.Builder(this)
                .title(R.string.Playlist)
                .negativeText(R.string.CANCEL)
                .positiveText(R.string.add_new_playlist)
                .adapter(mAdapter, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        // A track already linked to the chosen playlist only gets a toast;
                        // otherwise the link is stored, the playlist is marked updated, and the
                        // dialog is closed and reopened.
                        if (db.TrackPLaylist_Inserted(PlayerConstants.list_Of_Tracks
                                .get(PlayerConstants.SONG_NUMBER).getSongId().intValue(), items.get(i).getId())){
                            Toast.makeText(Player_Activity.this
                                    , getString(R.string.Aready_add_new_playlist)
                                    , Toast.LENGTH_SHORT).show();
                        }else {
                            table_PlaylistsTracks playObj = new table_PlaylistsTracks();
                            playObj.setSongId(String.valueOf(PlayerConstants.list_Of_Tracks
                                    .get(PlayerConstants.SONG_NUMBER).getSongId()));
                            playObj.setPlaylistId(String.valueOf(items.get(i).getId()));
                            db.insertSingleTrackInPlaylist(playObj);

                            table_Playlists Updateplayobj = items.get(i);
                            Updateplayobj.setIsUpdated(1);
                            db.UpdataSinglePlaylist(Updateplayobj);

                           materialDialog.dismiss();
                            // Reopening rebuilds the list from the database so the change shows at
                            // once.
                            showPlayListDialog( pos);

                        }

                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Log.d("dialog", "add");
                        // The positive button opens the name dialog, which reopens this list after
                        // a playlist is created.
                        showInputDialog( pos);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                })
                .show();

        }
    /**
     * Creates a playlist from the typed name and adds the current track to it. An empty name does
     * nothing and leaves the dialog open.
     */
    public void showInputDialog( final int pos) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.addplaylist, null);
        dialogBuilder.setView(dialogView);

        final EditText edt = (EditText) dialogView.findViewById(R.id.addPlaylist_editText);
        Button confirm = (Button) dialogView.findViewById(R.id.confirm_addPlaylist);
        Button cancel = (Button) dialogView.findViewById(R.id.cancel_addPlayList);
        final AlertDialog b = dialogBuilder.create();
        b.show();
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edt.getText().toString().equals("")) {
                    final table_Playlists p = new table_Playlists();
                    // The same typed text is stored as both the Arabic and English playlist names.
                    p.setPlaylistAr(edt.getText().toString());
                    p.setPlaylistEn(edt.getText().toString());
                    p.setIsSystem(0);
                    p.setIsUpdated(1);
                    p.setPlaylistUid(String.valueOf(0));
                    p.setSystemListen(0);
                    p.setUserListen(0);
                    p.setIsFavorite(0);
                    p.setIs_Deleted(0);
                    p.setRating(0);
                    p.setSquareImage("2131165664");


                    // The local row is created first so PlyId exists at once. The track link below
                    // is written before the remote uid returns. The callback later fills in the
                    // uid on this playlist's own p and PlyId.
                    final long PlyId = db.addNewPlayList(p);
                    RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://api.playlists.example/service.asmx").build();
                    // The user id comes from the "Tid" preference, falling back to "0".
                    user_id = getSharedPreferences("UserPref", MODE_PRIVATE).getString("Tid", "0");
                    adapter.create(Retrofit_API.class).getPlaylistUID(Constant.APP_ID,
                            user_id, edt.getText().toString(), device_id_prefs.getString("deviceid", "0"), new Callback<Response>() {
                                @Override
                                public void success(Response response, Response response2) {
                                    try {
                                        // Only the first line of the reply is read; the literal
                                        // text {"d":null} and the "PlaylistId:" prefix are
                                        // removed, so a line "PlaylistId:57" becomes "57", and any
                                        // reply containing "Error" becomes "0".
                                        BufferedReader reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                                        output = reader.readLine();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                    output = output.replace("{\"d\":null}", "");
                                    output = output.replace("PlaylistId:", "");
                                    if (output.contains("Error")) output = "0";
                                    // The id from addNewPlayList is set on p before updating, so
                                    // the update hits the row created above. A failed call changes
                                    // nothing, and the uid stays "0".
                                    p.setPlaylistUid(output);
                                    p.setId(PlyId);
                                    db.UpdatePlaylist(p);
                                }

                                @Override
                                public void failure(RetrofitError error) {


                                }
                            });
                    // Linked through the local id right away, without waiting for the remote
                    // reply.
                    table_PlaylistsTracks playObj = new table_PlaylistsTracks();
                    playObj.setSongId(String.valueOf(PlayerConstants.list_Of_Tracks
                            .get(PlayerConstants.SONG_NUMBER).getSongId()));
                    playObj.setPlaylistId(String.valueOf(PlyId));
                    db.insertSingleTrackInPlaylist(playObj);

                    b.dismiss();
                    showPlayListDialog( pos);

                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                b.dismiss();
            }
        });

    }
    /**
     * Last reply line from getPlaylistUID; a field rather than a local so the anonymous callback
     * can assign it.
     */
    private String output = "";
    Table_songs currentSong = new Table_songs();

    /**
     * ringtone
     */

    public void setRingtone(String currentSongName, String path, String status) {
        Log.d("ringtone", "done ring tone type " + status);

        File k = new File(path);
        Log.d("ringtone", "done ring tone type " + path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, k.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, currentSongName);
        // Size and duration are fixed numbers, not read from the file.
        values.put(MediaStore.MediaColumns.SIZE, 215454);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "");
        values.put(MediaStore.Audio.Media.DURATION, 230);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
        values.put(MediaStore.Audio.Media.IS_ALARM, false);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        //Insert it into the database
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(k.getAbsolutePath());
        // The media store keeps one row a file: an earlier row for this file goes first, or the
        // insert gives no uri.
        this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{k.getAbsolutePath()});
        Uri newUri = this.getContentResolver().insert(uri, values);

        switch (Integer.parseInt(status)) {
            case 0:
                RingtoneManager.setActualDefaultRingtoneUri(this,
                        RingtoneManager.TYPE_RINGTONE, newUri);
                break;
            case 1:
                RingTonepath = path;

                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                startActivityForResult(intent, PICK_CONTACT_REQUEST);

                break;
            case 2:
                RingtoneManager.setActualDefaultRingtoneUri(this,
                        RingtoneManager.TYPE_ALARM, newUri);
                break;
            default:
                break;
        }

    }

    static String Toneid = "";

    // for contact
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check whether the result is ok
        if (requestCode == PICK_CONTACT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Get the URI that points to the selected contact
                Uri contactUri = data.getData();
                // only the NUMBER column is needed
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                Cursor cursor = getContentResolver()
                        .query(contactUri, projection, null, null, null);
                cursor.moveToFirst();

                // Retrieve the phone number from the NUMBER column
                int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String number = cursor.getString(column);
                // send the dedication request by SMS
                Uri uri = Uri.parse("smsto:707");
                Intent j = new Intent(Intent.ACTION_SENDTO, uri);
                j.putExtra("sms_body", "إهداء*" + Toneid + "*" + number);
                startActivity(j);
            }

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBroadcastIsRegistered) {
            try {
                unregisterReceiver(NetworkbroadcastReceiver);
                unregisterReceiver(broadcastReceiver);
                mBroadcastIsRegistered = false;
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getApplicationContext(), ex.getClass().getName() + " " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (QuickControlsFragment.play_flag) {
            imageView_player_button.setImageResource(android.R.color.transparent);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.player_pause_);
            imageView_player_button
                    .setBackgroundDrawable(drawable);
            play_pause_video.setImageResource(android.R.color.transparent);
            Drawable drawable2 = getResources().getDrawable(
                    R.drawable.pause_video_drawable);
            play_pause_video
                    .setBackgroundDrawable(drawable2);
            UpdateUINotif();

        } else {
            imageView_player_button.setImageResource(android.R.color.transparent);
            Drawable drawable = getResources().getDrawable(R.drawable.player_play_);
            imageView_player_button
                    .setBackgroundDrawable(drawable);
            play_pause_video.setImageResource(android.R.color.transparent);
            Drawable drawable2 = getResources().getDrawable(
                    R.drawable.video_pause_play_drawable);
            play_pause_video
                    .setBackgroundDrawable(drawable2);
        }


        // register broadcast receiver
        registerReceiver(broadcastReceiver, new IntentFilter(
                MusicService.BROADCAST_ACTION));
        registerReceiver(NetworkbroadcastReceiver,new IntentFilter(
                "No_Network"));
        mBroadcastIsRegistered = true;


    }

    /**
     * Last user-chosen percentage from either seek control, shared by the arc and the video seek
     * bar.
     */
    static int pro;

    /**
     * BroadcastReceiver from Service
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateUI(intent);
        }
    };

    /**
     * Static and created once in onCreate; each seek overwrites its "seekpos" extra before
     * sending.
     */
    public static Intent seekintent;

    /**
     * Update UI Function
     */
    private void updateUI(Intent serviceData) {


        String counter = serviceData.getStringExtra("counter");
        String mediamax = serviceData.getStringExtra("mediamax");
        String song_ended = serviceData.getStringExtra("song_ended");
        buffer = Integer.parseInt(serviceData.getStringExtra("buffer"));
        Duration = Integer.parseInt(serviceData.getStringExtra("duration"));
        int progress = Integer.parseInt(counter);
        int max = Integer.parseInt(mediamax);
        seekBar_SongProgress.setProgress(buffer);
        seekBar_SongProgress_second
                .setProgress((progress * 100 / max));
        video_prograss.setProgress(progress * 100 / max);
        video_prograss.setSecondaryProgress(buffer);

        // Called on every tick so the layout keeps matching Song_postion's track; SetVideo's null
        // check on the surface keeps this cheap after the first call.
        SetVideo(Song_postion);
        prograss_video.setVisibility(View.GONE);

        // current video time
        current_video_time.setText(Utils_2.milliSecondsToTimer(progress));
        textView_ProgressTime.setText(Utils_2.milliSecondsToTimer(progress) + "");

    }


    @Override
    protected void onDestroy() {
        // Unregisters both receivers the same way as onPause, then starts loading an interstitial
        // that shows itself once loaded.
        super.onDestroy();
        if (mBroadcastIsRegistered) {
            try {
                unregisterReceiver(broadcastReceiver);
                unregisterReceiver(NetworkbroadcastReceiver);
                mBroadcastIsRegistered = false;
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(getApplicationContext(), ex.getClass().getName() + " " + ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


        displayInterstitial();


    }

    /**
     * Moves Song_postion to PlayerConstants.SONG_NUMBER and reloads the title, album name and
     * cover in the stored language. Unlike init, the image path is passed to Picasso as it is,
     * without the null or empty fallback.
     */
    void UpdateUINotif() {


        Song_postion = PlayerConstants.SONG_NUMBER;

        db = new DatabaseManager(this);
        String currentSongName = "", currentAlbumName = "";
        SharedPreferences currentLanguage = getSharedPreferences("CommonPrefs", MODE_PRIVATE);
        String Lang = currentLanguage.getString("Language", "");
        currentalbum = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongAlbumId());
        if (Lang.contains("ar")) {
            currentSongName = PlayerConstants.list_Of_Tracks.get(Song_postion).getSongNameAr();
            currentAlbumName = currentalbum.getAlbumNameAr();
        } else {
            currentSongName = PlayerConstants.list_Of_Tracks.get(Song_postion).getSongNameEn();
            currentAlbumName = currentalbum.getAlbumNameEn();
        }
        textView_Album.setText(currentAlbumName);
        textView_Title.setText(currentSongName);
        Picasso.with(this).load(currentalbum.getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(AlbumImage);

    }



    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constant.GetAppConfig(this).getAppConfig().get(0).getAdsfullcode());
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onProgressDragged(int i) {

    }


    @Override
    public void onProgressDragging(int i) {

    }


    @Override
    public void onAnimationCompleted() {


    }

    @Override
    public void onClick(View view) {

    }


    /**
     * For each operator, looks up the call-tone code for the on-screen track under the operator's
     * first culture id and keeps only operators whose code is not the string "null". The English
     * title comes from culture 0 and the Arabic title from culture 1, so each operator needs at
     * least two cultures; the result holds one entry per matching operator, in list order.
     */
    public ArrayList<OperatorWithSongCode> getOperrators() {
        operatorsList = new OperatorsList();
        foundoperatorsList = new OperatorsList();
        operatorsList = c.getoperrators(this);
        ArrayList<OperatorWithSongCode> operatorsWithCode = new ArrayList<OperatorWithSongCode>();

        // Find Ringtone for this song
        for (int i = 0; i < operatorsList.getOperators().size(); i++) {

            String code = db.getCall_toneSongs(PlayerConstants.list_Of_Tracks.get(Song_postion).getSongId(),
                    operatorsList.getOperators().get(i).
                            getOperatorCultures().get(0).getOperatorID()).getCode();

            if (!code.equals("null")) {
                OperatorWithSongCode operatorWithCode = new OperatorWithSongCode();
                operatorWithCode.setOperatorId(operatorsList.getOperators().get(i).getOperatorCultures().get(0).getOperatorID());
                operatorWithCode.setEnglishCountryTitle(operatorsList.getOperators().get(i).getOperatorCultures().get(0).getTitle());
                operatorWithCode.setArabicCountrryTitle(operatorsList.getOperators().get(i).getOperatorCultures().get(1).getTitle());
                operatorWithCode.setLogoImage(operatorsList.getOperators().get(i).getLogoImage());
                operatorWithCode.setShortNumber(operatorsList.getOperators().get(i).getShortNumber());
                operatorWithCode.setSongCode(code);
                operatorsWithCode.add(operatorWithCode);
            }
        }
        return operatorsWithCode;
    }


    /**
     * On Android M and later the write-settings grant is checked through Settings.System.canWrite
     * and requested through the system's manage-write-settings screen for this package; on older
     * versions it is a normal runtime permission check and request.
     */
    public void checkpermission() {
        boolean mNeedsPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mNeedsPermission = !Settings.System.canWrite(this);
        } else {
            mNeedsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED;
        }
        // The set-as choices are offered only when the grant already exists. Nothing in this class
        // offers them after the settings screen or permission prompt returns, so the user taps
        // set-as again.
        if (mNeedsPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, WRITE_PERMISSION_REQUEST);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_SETTINGS},
                        WRITE_PERMISSION_REQUEST);
            }
        } else {
            showSetAsDialog();
        }

    }

    /**
     * Offers PlayerConstants.listSetIcon for the downloaded track; a choice's index is the status
     * setRingtone takes for it.
     */
    private void showSetAsDialog() {
        // The track is captured once, so a choice made after the service moves on still uses the
        // track the dialog was opened for.
        final Table_songs song = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER);
        ArrayAdapter<Dialog_list> choices = new ArrayAdapter<Dialog_list>(this, android.R.layout.select_dialog_item,
                PlayerConstants.listSetIcon) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // select_dialog_item's root view is a TextView, so the row can be cast and given
                // the entry's title and a left icon.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).getTitle());
                row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), 0, 0, 0);
                return row;
            }
        };
        new MaterialDialog.Builder(this)
                .adapter(choices, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        // The chosen row index becomes setRingtone's status string, and the file
                        // is the track's cached copy from downloadtrack.cacheFile, named with the
                        // Arabic song name.
                        setRingtone(song.getSongNameAr(), downloadtrack.cacheFile(song.getSongPath()).getAbsolutePath(), "" + which);
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key opens MainActivity with the same flags as the toolbar back button and
        // finishes; returning true consumes the key. Unlike the toolbar back, this path does not
        // detach the player's display.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Player_Activity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            Player_Activity.this.finish();
            return true;

        } else return super.onKeyDown(keyCode, event);
    }

    /**
     * SurefaceCallBack
     **/
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // Runs once the surface that SetVideo wired is ready; the service player then draws onto
        // the holder stored in PlayerConstants.
        MusicService.mPlayer.setDisplay(PlayerConstants.mSurfaceHolder);
        PlayerConstants.player_progress = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The display is detached and the stored view cleared, so the next SetVideo call on a
        // video track builds a fresh surface.
        MusicService.mPlayer.setDisplay(null);
        PlayerConstants.mSurfaceView = null;
    }

    @Override
    public void onBackPressed() {
        // Detaches the service player's display before the default back handling closes the
        // activity.
        MusicService.mPlayer.setDisplay(null);
        super.onBackPressed();
    }



}
