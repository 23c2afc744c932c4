/*
 * Keeps one static MediaPlayer together with a static prepared flag that other code reads through
 * isPlaying. load resets the player and prepares it asynchronously. onPrepared marks it ready,
 * starts playback and starts the one-second ticker; onError or a new load clears the flag again.
 * Commands arrive as start intents and are dispatched by action suffix, while track changes go
 * through Controls, which is handed this service. The notification is rebuilt on play, pause and
 * at the end of the list, and the service stays in the foreground only while playing.
 */
package musicservice;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;
import GreenDAO.table_albums;

import Fragments.QuickControlsFragment;

import Utils.Constant;
import Utils.Controls;
import Utils.Networks;
import Utils.PlayerConstants;
import Utils.downloadtrack;

import activities.Player_Activity;

import services.LockscreenService;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.evranix.badawi.R;

import java.io.File;
import java.io.IOException;

/**
 * Plays PlayerConstants.list_Of_Tracks[SONG_NUMBER]. The "<package>.action.URL" intent loads the
 * URL in its data (from the media cache when the track was downloaded); PLAY, PAUSE,
 * TOGGLE_PLAYBACK, SKIP, REWIND and STOP drive it. While a track is loaded it broadcasts its
 * progress every second on BROADCAST_ACTION, as decimal String extras, seeks on the player's seek
 * broadcast, moves on at the end of a track as the shuffle and repeat settings say, and shows a
 * notification whose buttons send the NOTIFY_* broadcasts.
 */
public class MusicService extends Service implements MusicFocusable, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Every action name is prefixed with the package name; the notification receivers and progress
     * listeners must use these exact strings.
     */
    public static final String BROADCAST_ACTION = Constant.Package_Name + ".musicservice.progress";
    public static final String NOTIFY_PREVIOUS = Constant.Package_Name + ".notify.previous";
    public static final String NOTIFY_DELETE = Constant.Package_Name + ".notify.delete";
    public static final String NOTIFY_PAUSE = Constant.Package_Name + ".notify.pause";
    public static final String NOTIFY_PLAY = Constant.Package_Name + ".notify.play";
    public static final String NOTIFY_NEXT = Constant.Package_Name + ".notify.next";
    private static final String ACTION = Constant.Package_Name + ".action.";
    private static final int NOTIFICATION_ID = 1;

    /** The one player, made with the class so that the video surface can always be handed to it. */
    public static MediaPlayer mPlayer = new MediaPlayer();
    /** Set by the notification's next and previous buttons before they move the track. */
    public static boolean notification;
    /**
     * Static so that isPlaying can be called without an instance. Calls that are only valid on a
     * prepared player (start, seekTo, reading the position) check it first.
     */
    private static boolean prepared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Intent progress = new Intent(BROADCAST_ACTION);
    private AudioFocusHelper audioFocus;
    /**
     * Buffered percentage from 0 to 100. A cached file starts at 100, because onBufferingUpdate
     * may never raise it.
     */
    private int buffer;
    /**
     * Set only in onCompletion and cleared by load, so song_ended reads "1" from the end of a
     * track until the next load.
     */
    private boolean songEnded;

    /**
     * Re-posts itself every 1000 ms until removed. load, onError, onDestroy and the end of the
     * list remove it, so it never runs twice at once.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            sendProgress();
            handler.postDelayed(this, 1000);
        }
    };

    private final BroadcastReceiver seekReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Seeks that arrive before preparation are ignored; seekpos is in milliseconds.
            if (prepared) {
                mPlayer.seekTo(intent.getIntExtra("seekpos", 0));
            }
        }
    };

    /**
     * Checks prepared first, so the player is never queried before it has been prepared.
     */
    public static boolean isPlaying() {
        return prepared && mPlayer.isPlaying();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the player that was created with the class, so each new service instance starts
        // with an idle player.
        mPlayer.release();
        mPlayer = new MediaPlayer();
        audioFocus = new AudioFocusHelper(getApplicationContext(), this);
        registerReceiver(seekReceiver, new IntentFilter(Player_Activity.BROADCAST_SEEKBAR));
        ((AudioManager) getSystemService(AUDIO_SERVICE)).registerMediaButtonEventReceiver(
                new ComponentName(this, MusicIntentReceiver.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or action becomes "", which matches no branch. With START_NOT_STICKY, the
        // system does not restart the service with a null intent.
        String action = intent == null || intent.getAction() == null ? "" : intent.getAction();
        if (action.equals(ACTION + "URL")) {
            load(intent.getData());
        } else if (action.equals(ACTION + "PLAY")) {
            play();
        } else if (action.equals(ACTION + "PAUSE")) {
            pause();
        } else if (action.equals(ACTION + "TOGGLE_PLAYBACK")) {
            if (isPlaying()) {
                pause();
            } else {
                play();
            }
        } else if (action.equals(ACTION + "SKIP")) {
            new Controls(this).nextControl(this);
        } else if (action.equals(ACTION + "REWIND")) {
            new Controls(this).previousControl();
        } else if (action.equals(ACTION + "STOP")) {
            // stopSelf leads to onDestroy, which frees the player and drops the notification.
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void load(Uri uri) {
        // Stops the ticker and clears the flags first, so no progress is read from the player
        // while it is being reset.
        handler.removeCallbacks(ticker);
        prepared = false;
        songEnded = false;
        // reset puts the player back in the idle state, which setDataSource requires.
        mPlayer.reset();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        File cached = downloadtrack.cacheFile(uri.toString());
        try {
            // A non-empty cache file is played locally; an empty or missing one falls back to
            // streaming the URI.
            if (cached.length() > 0) {
                buffer = 100;
                mPlayer.setDataSource(cached.getPath());
            } else {
                buffer = 0;
                mPlayer.setDataSource(this, uri);
            }
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            onError(mPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void play() {
        // Does nothing before preparation or while already playing, so a second PLAY neither
        // requests focus again nor rebuilds the notification.
        if (prepared && !mPlayer.isPlaying()) {
            audioFocus.requestFocus();
            mPlayer.start();
            showNotification();
        }
    }

    private void pause() {
        if (isPlaying()) {
            mPlayer.pause();
            showNotification();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        // Hides the loading spinner on whichever player screen is showing, once the track is
        // ready.
        if (PlayerConstants.quickplayer && QuickControlsFragment.progressBar_palyer_button != null) {
            QuickControlsFragment.progressBar_palyer_button.setVisibility(View.GONE);
        }
        if (PlayerConstants.playeractivity && Player_Activity.progressBar_palyer_button != null) {
            Player_Activity.progressBar_palyer_button.setVisibility(View.GONE);
        }
        play();
        startService(new Intent(this, LockscreenService.class));
        // post, not postDelayed: the first progress broadcast goes out at once, then once a
        // second.
        handler.post(ticker);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        buffer = percent;
    }

    /**
     * Repeats the track, moves to the next one, or stops after the last unless the list repeats
     * or plays shuffled.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        // Set before sendProgress, so this final broadcast carries song_ended "1".
        songEnded = true;
        sendProgress();
        Controls controls = new Controls(this);
        // Repeating one song wins. Otherwise list repeat or shuffle continues, and so does any
        // track before the last. With 5 tracks and SONG_NUMBER 4, 4 < 4 is false, so playback
        // stops unless repeat or shuffle is on.
        if (PlayerConstants.Repeat_song) {
            controls.repeatControl(this);
        } else if (PlayerConstants.isRepeat || PlayerConstants.isshuffle
                || PlayerConstants.SONG_NUMBER < PlayerConstants.list_Of_Tracks.size() - 1) {
            controls.nextControl(this);
        } else {
            // The list is finished: the ticker stops, and the notification is rebuilt showing
            // play, because the player is no longer playing.
            handler.removeCallbacks(ticker);
            showNotification();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // Clearing prepared makes play, seek and progress ignore the player. Returning true tells
        // MediaPlayer the error was handled, so onCompletion is not called afterwards.
        prepared = false;
        handler.removeCallbacks(ticker);
        if (!new Networks(this).isInternetAvailable()) {
            sendBroadcast(new Intent("No_Network"));
        }
        return true;
    }

    private void sendProgress() {
        if (!prepared || PlayerConstants.list_Of_Tracks.isEmpty()) {
            return;
        }
        // Clamps a duration of 0 or less (for example when the length is unknown) to 1, so the
        // broadcast never carries zero or a negative duration.
        int duration = Math.max(mPlayer.getDuration(), 1);
        // All numbers go out as decimal strings, not ints, so receivers must parse them.
        progress.putExtra("counter", "" + mPlayer.getCurrentPosition());
        progress.putExtra("mediamax", "" + duration);
        progress.putExtra("duration", "" + duration);
        progress.putExtra("buffer", "" + buffer);
        progress.putExtra("song_ended", songEnded ? "1" : "0");
        progress.putExtra("songtitle", title());
        progress.putExtra("albumtitle", albumTitle());
        sendBroadcast(progress);
    }

    private boolean arabic() {
        // Any Language preference containing "ar" selects the Arabic titles; anything else,
        // including no preference, selects English.
        return getSharedPreferences(Constant.MY_PREFS_NAME, MODE_PRIVATE).getString("Language", "").contains("ar");
    }

    private Table_songs track() {
        // Assumes SONG_NUMBER is a valid index; sendProgress and showNotification return early on
        // an empty list before calling it.
        return PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER);
    }

    private String title() {
        return arabic() ? track().getSongNameAr() : track().getSongNameEn();
    }

    private String albumTitle() {
        // Queries the database on every call; an unknown album gives "".
        table_albums album = new DatabaseManager(this).getAlbumById(track().getSongAlbumId());
        return album == null ? "" : arabic() ? album.getAlbumNameAr() : album.getAlbumNameEn();
    }

    private PendingIntent button(String action) {
        // Each action gets its own request code. setPackage limits the broadcast to receivers in
        // this app.
        return PendingIntent.getBroadcast(this, action.hashCode(), new Intent(action).setPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void showNotification() {
        if (PlayerConstants.list_Of_Tracks.isEmpty()) {
            return;
        }
        // Read once, so the icon, label, target action and ongoing flag all agree.
        boolean playing = mPlayer.isPlaying();
        Intent open = new Intent(this, Player_Activity.class)
                .putExtra("Song_number", PlayerConstants.SONG_NUMBER).putExtra("activities", "notification");
        Notification shown = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(title())
                .setContentText(albumTitle())
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(R.drawable.previous_button, "السابق", button(NOTIFY_PREVIOUS))
                .addAction(playing ? R.drawable.drawable_icon_pause : R.drawable.drawable_icon_play,
                        playing ? "إيقاف مؤقت" : "تشغيل", button(playing ? NOTIFY_PAUSE : NOTIFY_PLAY))
                .addAction(R.drawable.next_button, "التالي", button(NOTIFY_NEXT))
                .addAction(R.drawable.notification, "إغلاق", button(NOTIFY_DELETE))
                .setOngoing(playing)
                .build();
        // The notification is posted as foreground every time. When paused, stopForeground(false)
        // leaves it on screen but drops foreground status; because it is then not ongoing, the
        // user can dismiss it.
        startForeground(NOTIFICATION_ID, shown);
        if (!playing) {
            stopForeground(false);
        }
    }

    @Override
    public void onGainedAudioFocus() {
        // Restores full volume after a duck.
        mPlayer.setVolume(1f, 1f);
    }

    @Override
    public void onLostAudioFocus(boolean canDuck) {
        if (canDuck) {
            // Ducks to 20% volume while another app briefly holds focus; otherwise playback
            // pauses.
            mPlayer.setVolume(0.2f, 0.2f);
        } else {
            pause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticker and unregisters the seek receiver before the player is reset, so
        // neither touches the player afterwards.
        handler.removeCallbacks(ticker);
        unregisterReceiver(seekReceiver);
        prepared = false;
        // reset, not release: the static player stays valid, and the next onCreate releases and
        // replaces it.
        mPlayer.reset();
        audioFocus.abandonFocus();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
