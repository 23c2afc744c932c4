/*
 * Drives playback of the shared track list in PlayerConstants: the methods update whichever player
 * views are flagged as shown and then start the media service in Constant.Package_Name with a URL,
 * PLAY or PAUSE action, sometimes also broadcasting a UI intent. They index list_Of_Tracks with
 * the static PlayerConstants.SONG_NUMBER, so that index must already be valid for the list, except
 * in ChangeSongControl, which sets it. nextControl and previousControl choose the new index
 * (sequential with wrap-around, or random when shuffling) and pass it to ChangeSongControl, which
 * refreshes titles, artwork and the video or audio layout before starting the track. Views are
 * reached through static fields of QuickControlsFragment and Player_Activity, guarded only by the
 * quickplayer and playeractivity flags.
 */
package Utils;

import Adapters.RecycleViewAdapter;

import DatabaseManagment.DatabaseManager;

import Fragments.QuickControlsFragment;

import activities.MainActivity;
import activities.Player_Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import java.util.Random;

public class Controls {
    public static int newSong1=0;
    public static int newSong2=0;
    String SongTitle = "", AlbumTitle = "", Uploadedby = "";
    String imagesource="";
    public Context context;
    DatabaseManager db;
    public static Player_Activity player_activity;
    static Intent i;
    Intent updateview;
    Intent stopanimintent;
    Intent startanimintent;
    /**
     * Broadcast actions are the app package name plus a suffix, so receivers must register for
     * exactly these strings.
     */
    public static final String updateuibroadcast = Constant.Package_Name + ".updateview";
    public static final String stopanim = Constant.Package_Name + ".stopanim";
    public static final String startanim = Constant.Package_Name + ".startanim";
    public static boolean notification;
    SweetAlertDialog sweetAlertDialog;
    public static boolean Repeat_song;
    public static boolean isRepeat;
    private static Random rand;
    static String LOG_CLASS = "Controls";

    /**
     * The three broadcast intents are built once here and reused; each send overwrites their "id"
     * extra with the current song id.
     */
    public Controls(Context context) {
        this.context = context;
        db = new DatabaseManager(this.context);
        updateview = new Intent(updateuibroadcast);
        stopanimintent = new Intent(stopanim);
        startanimintent = new Intent(startanim);

    }

    /**
     * Shows the current track as loading in the quick player and asks the service to stream it;
     * there is no size check, so list_Of_Tracks must hold SONG_NUMBER.
     */
    public void playControl() {
        // A "Language" preference containing "ar" selects Arabic song and album names; any other
        // value, including the empty default, selects English.
        if (context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "").contains("ar")) {
            SongTitle = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr();
            AlbumTitle = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameAr();
            Uploadedby = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getUploadedBy();

        } else {
            SongTitle = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn();
            AlbumTitle = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameEn();

        }
        // The album is looked up by the song's album id a second time to get the artwork path,
        // whatever the language.
        imagesource=db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumImagePath();

        // The progress bar is made visible and the pause icon shown before the service has
        // started, so the quick player shows a pending play state.
        if (PlayerConstants.quickplayer) {
            QuickControlsFragment.mTitle.setText(SongTitle);
            QuickControlsFragment.mArtist.setText(AlbumTitle);
            Picasso.with(context).load(imagesource).placeholder(R.drawable.default_tracks).into(QuickControlsFragment.AlbumArt);
            QuickControlsFragment.progressBar_palyer_button.setVisibility(View.VISIBLE);
            QuickControlsFragment.play_flag=true;
            QuickControlsFragment.pause_flag=false;
            QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
        }

        // setPackage limits the intent to components of Constant.Package_Name, and the song path
        // travels as the intent data.
        Uri uri = Uri.parse(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongPath()); //uri of the media file
        Intent i = new Intent(Constant.Package_Name + ".action.URL");
        i.setPackage(Constant.Package_Name);
        i.setData(uri);
        context.startService(i);

    }

    /**
     * Switches the visible controls to their play state, sends the PAUSE action, then broadcasts
     * stopanim with the current song id.
     */
    public void pauseControl() {

        if (PlayerConstants.quickplayer) {
            QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_play);
            QuickControlsFragment.play_flag=false;
            QuickControlsFragment.pause_flag=true;
        }

        if (PlayerConstants.playeractivity) {
            Drawable myDrawable = context.getResources().getDrawable(R.drawable.player_play_);
            Player_Activity.imageView_player_button.setImageResource(android.R.color.transparent);
            Player_Activity.imageView_player_button.setBackgroundDrawable(myDrawable);
            Player_Activity.play_pause_video.setBackgroundDrawable(context.getResources().
                    getDrawable(R.drawable.video_pause_play_drawable));
        }

        // The service is paused before the broadcast, so receivers of stopanim see the pause
        // already requested.
        Intent i = new Intent(Constant.Package_Name + ".action.PAUSE");
        i.setPackage(Constant.Package_Name);
        context.startService(i);
        stopanimintent.putExtra("id", PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongId());
        context.sendBroadcast(stopanimintent);

    }

    /**
     * Mirror of pauseControl: sets the visible controls to their pause state and sends the PLAY
     * action to resume.
     */
    public void Play_After_PauseControl() {

        if (PlayerConstants.quickplayer) {
            QuickControlsFragment.play_flag=true;
            QuickControlsFragment.pause_flag=false;
            QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
        }

        if (PlayerConstants.playeractivity) {
            Drawable myDrawable = context.getResources().getDrawable(R.drawable.player_pause_);
            Player_Activity.imageView_player_button.setImageResource(android.R.color.transparent);
            Player_Activity.imageView_player_button.setBackgroundDrawable(myDrawable);
        }

        Intent i = new Intent(Constant.Package_Name + ".action.PLAY");
        i.setPackage(Constant.Package_Name);
        context.startService(i);
        // Only the startanim broadcast is guarded by a non-empty list, because it reads the song
        // id; the PLAY action is sent either way.
        if (PlayerConstants.list_Of_Tracks.size() > 0) {
            startanimintent.putExtra("id", PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongId());
            context.sendBroadcast(startanimintent);
        }
    }

    /**
     * Restarts the current track by sending its path again with the URL action; the visible
     * controls are left unchanged.
     */
    public void repeatControl(Context context) {
            int temp = PlayerConstants.SONG_NUMBER;
            PlayerConstants.SONG_NUMBER = 0;

            PlayerConstants.SONG_NUMBER = temp;
            Uri uri = Uri.parse(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongPath()); //uri of the media file
            Intent i = new Intent(Constant.Package_Name + ".action.URL");
            i.setPackage(Constant.Package_Name);
            i.setData(uri);
            context.startService(i);


        }




    /**
     * Advances to the next track and plays it through ChangeSongControl.
     */
    public void nextControl(Context context) {
        // While Repeat_song is set the call does nothing, so the current track stays selected.
        if (!PlayerConstants.Repeat_song) {
            if (PlayerConstants.isshuffle) {
                rand = new Random();
                // Random.nextInt throws on a zero bound, so shuffle needs a non-empty list; the
                // pick may equal the current index.
                PlayerConstants.SONG_NUMBER = rand.nextInt(PlayerConstants.list_Of_Tracks.size());
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
            } else {
                // Wraps past the end: with 5 tracks, index 4 becomes 5, which equals the size and
                // is reset to 0.
                PlayerConstants.SONG_NUMBER = PlayerConstants.SONG_NUMBER + 1;
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
                if (PlayerConstants.SONG_NUMBER == PlayerConstants.list_Of_Tracks.size()) {
                    PlayerConstants.SONG_NUMBER = 0;
                }
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
            }
            ChangeSongControl(context, PlayerConstants.SONG_NUMBER);
        }



    }

    /**
     * Steps back one track, or picks a random one when shuffling, then plays it; like nextControl
     * it does nothing while Repeat_song is set.
     */
    public void previousControl() {
        Log.d("previous", "Enter in function...");

        if (!PlayerConstants.Repeat_song) {
            if (PlayerConstants.isshuffle) {
                rand = new Random();
                PlayerConstants.SONG_NUMBER = rand.nextInt(PlayerConstants.list_Of_Tracks.size());
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
            } else {
                // Wraps before the start: with 5 tracks, index 0 is first raised to 5 and then
                // decremented to 4, the last track.
                if (PlayerConstants.SONG_NUMBER == 0) {
                    PlayerConstants.SONG_NUMBER = PlayerConstants.list_Of_Tracks.size();
                }
                PlayerConstants.SONG_NUMBER = PlayerConstants.SONG_NUMBER - 1;
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
                if (PlayerConstants.SONG_NUMBER == PlayerConstants.list_Of_Tracks.size()) {
                    PlayerConstants.SONG_NUMBER = 0;
                }
                if (PlayerConstants.playeractivity) {
                    Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                }
            }
            // Uses the context given to the constructor, since this method takes no context
            // parameter.
            ChangeSongControl(context, PlayerConstants.SONG_NUMBER);
        }


    }

    /**
     * Makes postion the current track, refreshes every flagged view, notifies listeners and starts
     * streaming; the single path used by next and previous.
     */
    public void ChangeSongControl(final Context context, final int postion) {
        // With an empty list the call does nothing, leaving SONG_NUMBER unchanged.
        if (PlayerConstants.list_Of_Tracks.size() > 0) {

            new Networks(context);
            // SONG_NUMBER is set before any lookup, so postion must be a valid index; nothing here
            // checks it against the list size.
            PlayerConstants.SONG_NUMBER = postion;
            if (context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getString("Language", "").contains("ar")) {
                SongTitle = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr();
                AlbumTitle = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameAr();
                Uploadedby = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getUploadedBy();

            } else {
                SongTitle = PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn();
                AlbumTitle = db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumNameEn();

            }
            imagesource=db.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId()).getAlbumImagePath();

            if (PlayerConstants.quickplayer) {
                QuickControlsFragment.mTitle.setText(SongTitle);
                QuickControlsFragment.mArtist.setText(AlbumTitle);
                Picasso.with(context).load(imagesource).placeholder(R.drawable.default_tracks).into(QuickControlsFragment.AlbumArt);

                QuickControlsFragment.progressBar_palyer_button.setVisibility(View.VISIBLE);
                QuickControlsFragment.imageView_player_play.setImageResource(R.drawable.drawable_icon_pause);
                QuickControlsFragment.play_flag=true;
                QuickControlsFragment.pause_flag=false;

            }
            // Resets the full player screen to the new track: titles, artwork, pause button and
            // both elapsed-time labels set to 0:00.
            if (PlayerConstants.playeractivity) {
                Player_Activity.Song_postion = PlayerConstants.SONG_NUMBER;
                Player_Activity.textView_Album.setText(AlbumTitle);
                Player_Activity.textView_Title.setText(SongTitle);
                Picasso.with(context).load(db.getAlbumById(PlayerConstants.list_Of_Tracks.get
                        (PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumImagePath()).placeholder(R.drawable.default_tracks).into(Player_Activity.AlbumImage);
                Player_Activity.imageView_player_button.setImageResource(android.R.color.transparent);
                Drawable myDrawable = context.getResources().getDrawable(R.drawable.player_pause_);
                Player_Activity.imageView_player_button.setBackgroundDrawable(myDrawable);
                Player_Activity.textView_ProgressTime.setText("0:00");
                Player_Activity.current_video_time.setText("0:00");

                // isVideo is stored as a string and compared with "true"; for a video, any
                // existing surface view is hidden and dropped along with the video controls, and
                // the artist picture is shown.
                if(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getIsVideo().equals("true")){
                    if (PlayerConstants.mSurfaceView !=null) {
                        PlayerConstants.mSurfaceView.setVisibility(View.GONE);
                        PlayerConstants.mSurfaceView = null;
                        Player_Activity.videoControl.setVisibility(View.GONE);
                        Player_Activity.prograss_layout.setVisibility(View.GONE);
                    }
                    PlayerConstants.imageView_artist_pic.setVisibility(View.VISIBLE);
                }else{
                    Player_Activity.background.setVisibility(View.GONE);
                }
                // player_activity is a static reference that may be unset, in which case neither
                // the video nor the audio layout is set up here.
                if(player_activity != null)
                player_activity.SetVideo(PlayerConstants.SONG_NUMBER);
            }
            // Listeners receive the new song id through the reused updateview intent before the
            // service is asked to play it.
            updateview.putExtra("id", PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongId());
            context.sendBroadcast(updateview);
            Uri uri = Uri.parse(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongPath()); //uri of the media file
            Intent i = new Intent(Constant.Package_Name + ".action.URL");
            i.setPackage(Constant.Package_Name);
            i.setData(uri);
            context.startService(i);
            // The recently played list gets a fresh adapter over the same shared track list each
            // time the song changes.
            MainActivity.recentlyPlayed.setAdapter(new RecycleViewAdapter(context,PlayerConstants.list_Of_Tracks) );

        }


    }

    /**
     * Static variant that only restarts the service on the track at the current SONG_NUMBER,
     * touching no views and sending no broadcast.
     */
    public static void ChangeSongControlNot(final Context context, final int postion) {

        new Networks(context);

        Uri uri = Uri.parse(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongPath()); //uri of the media file
        Intent i = new Intent(Constant.Package_Name + ".action.URL");
        i.setPackage(Constant.Package_Name);
        i.setData(uri);
        context.startService(i);

    }
}
