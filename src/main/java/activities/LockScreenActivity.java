/*
 * Shows a full-screen music panel above the system lock screen, with the current track's song and
 * album names, album art, and play/pause, next and previous buttons. onCreate sets window flags,
 * then init builds the views and listeners. If started with the extra "kill" set to 1, it
 * re-enables the keyguard and releases the home-button lock. Otherwise it disables the keyguard,
 * locks the home button, starts LockscreenService and listens for call-state changes. The track
 * comes from the shared PlayerConstants list and index, and the buttons read and rewrite the
 * static play and pause flags on QuickControlsFragment.
 */
package activities;

import DatabaseManagment.DatabaseManager;

import Fragments.QuickControlsFragment;

import UI.sliding;

import Utils.Constant;
import Utils.Controls;
import Utils.LockscreenUtils;
import Utils.Networks;
import Utils.PlayerConstants;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evranix.badawi.R;

import dyanamitechetan.vusikview.VusikView;

import services.LockscreenService;

public class LockScreenActivity extends Activity implements LockscreenUtils.OnLockStatusChangedListener {


    private Window window;
    private sliding slidingbtn;
    private TextView song_name;
    private ImageView PlayPause;
    private ImageView imageView_next, imageView_pervious;
    ImageView album_art;
    Controls controls;
    /**
     * Static, so every instance's init replaces it; the click handlers read whichever value is
     * current at click time.
     */
    static Networks net;
    private LockscreenUtils mLockscreenUtils;
    private Button btnUnlock;
    DatabaseManager databaseManager;
    SharedPreferences prefs;
    String langPref;
    String language;
    private TextView album_name;
    private VusikView vusikView;
    /**
     * Set only on the locking path in onCreate, which is why onDestroy checks it for null before
     * unregistering.
     */
    private StateListener phoneStateListener;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Window features have to be requested before setContentView, which runs further down in
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(icicle);
        // This replaces the default handler for every thread in the process, not just this
        // activity's, so any uncaught exception ends up in onBlooey.
        Thread.setDefaultUncaughtExceptionHandler(onBlooey);
        setContentView(R.layout.activity_lockscreen);
        window = this.getWindow();
        // Together these let the window appear over the lock screen, dismiss a non-secure keyguard
        // and wake the display when the activity starts.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //initilaization
        init();


        // Only the extra "kill" equal to 1 takes the undo path; any other start, including one
        // with no extras, takes the locking path.
        if (getIntent() != null && getIntent().hasExtra("kill")
                && getIntent().getExtras().getInt("kill") == 1) {
            enableKeyguard();
            unlockHomeButton();
        } else {
            // An exception in any of these steps is caught and dropped, and the steps after it are
            // skipped.
            try {
                disableKeyguard();
                lockHomeButton();
                Intent intent = new Intent(this, LockscreenService.class);
                startService(intent);
                // Registered so that a ringing call can release the home-button lock; onDestroy
                // switches it off with LISTEN_NONE.
                phoneStateListener = new StateListener();
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(phoneStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Reads PlayerConstants.list_Of_Tracks at SONG_NUMBER directly several times, so that list
     * must hold an entry at that index before this activity is created, or the get calls throw.
     */
    private void init() {
        vusikView = (VusikView) findViewById(R.id.vusik);
        vusikView.start();
        mLockscreenUtils = new LockscreenUtils();
        controls = new Controls(this);
        net = new Networks(this);
        slidingbtn = (sliding) findViewById(R.id.sliding_button);
        slidingbtn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                  @Override
                                                  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                      // Once progress passes 95 the thumb switches to
                                                      // another image; nothing here switches it back when
                                                      // the bar is reset to 0.
                                                      if (progress>95){
                                                          seekBar.setThumb(getResources().getDrawable(R.drawable.ic_2));
                                                      }

                                                  }

                                                  @Override
                                                  public void onStartTrackingTouch(SeekBar seekBar) {

                                                  }

                                                  @Override
                                                  public void onStopTrackingTouch(SeekBar seekBar) {
                                                        // Release threshold: letting go at 75 releases the
                                                        // home lock and closes the screen, while letting go
                                                        // at 60 or below, say 40, snaps the bar back to 0.
                                                        if (seekBar.getProgress() > 60){
                                                            unlockHomeButton();
                                                            finish();
                                                        }else{
                                                            slidingbtn.setProgress(0);
                                                        }
                                                  }
                                              }
        );
        PlayPause = (ImageView) findViewById(R.id.lockscreen_play_pause);
        imageView_next = (ImageView) findViewById(R.id.imageview_next);
        imageView_pervious = (ImageView) findViewById(R.id.imageview_previous);
        song_name = (TextView) findViewById(R.id.song_name);
        // The foreground image is cleared so that only the background drawable, set below, shows
        // the play or pause icon.
        PlayPause.setImageResource(android.R.color.transparent);
        album_name = (TextView) findViewById(R.id.lockscreen_album_name);
        databaseManager = new DatabaseManager(LockScreenActivity.this);
        album_art = (ImageView) findViewById(R.id.lockscreen_album_art);

        // The icon mirrors play_flag as other screens left it: the pause icon while playing, the
        // play icon otherwise.
        if (QuickControlsFragment.play_flag) {
            PlayPause.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.drawable_icon_pause));
        } else {
            PlayPause.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.drawable_icon_play));
        }
        langPref = "Language";
        prefs = getSharedPreferences("CommonPrefs",
                Activity.MODE_PRIVATE);
        // With the empty default, no saved language or any value not containing "ar" gives English
        // names; contains matches "ar" anywhere in the string.
        language = prefs.getString(langPref, "");
        if (language.contains("ar")) {
            song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr());
            album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameAr());

        } else {
            song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn());
            album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameEn());
        }

        // Picasso loads the album image asynchronously and shows the placeholder while it loads.
        Picasso.with(LockScreenActivity.this)
                .load(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumImagePath())
                .placeholder(R.drawable.default_tracks)
                .into(album_art);

        PlayPause.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Without a connection the tap is silently ignored, whereas next and previous show
                // a toast.
                if (net.isInternetAvailable()) {
                    // Three-way choice on the shared flags: playing leads to pause, paused leads
                    // to resume, and neither leads to a fresh start.
                    if (QuickControlsFragment.play_flag) {
                        //pause music
                        PlayPause.setImageResource(android.R.color.transparent);
                        Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.drawable_icon_play);
                        PlayPause.setBackgroundDrawable(img);
                        controls.pauseControl();
                        QuickControlsFragment.play_flag = false;
                        QuickControlsFragment.pause_flag = true;
                        PlayerConstants.player_progress = false;
                    } else if (QuickControlsFragment.pause_flag) {
                        //play music
                        // set the image button to pause button;
                        PlayPause.setImageResource(android.R.color.transparent);
                        Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.drawable_icon_pause);
                        PlayPause.setBackgroundDrawable(img);
                        controls.Play_After_PauseControl();
                        QuickControlsFragment.play_flag = true;
                        QuickControlsFragment.pause_flag = false;
                        PlayerConstants.player_progress = false;
                    } else {
                        //set the image button to pause button;
                        PlayPause.setImageResource(android.R.color.transparent);
                        Drawable img = getApplicationContext().getResources().getDrawable(R.drawable.drawable_icon_pause);
                        PlayPause.setBackgroundDrawable(img);
                        //start music
                        controls.playControl();
                        QuickControlsFragment.play_flag = true;
                        QuickControlsFragment.pause_flag = false;
                        // player_progress ends up true only on a fresh start; pausing and resuming
                        // both set it false.
                        PlayerConstants.player_progress = true;
                    }
                }
            }
        });
        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (net.isInternetAvailable()) {
                    // Stops the app's service addressed by this action before switching tracks;
                    // setPackage keeps the intent within this package.
                    Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    stopIntent.setPackage(Constant.Package_Name);
                    getApplicationContext().stopService(stopIntent);

                    // The labels below are read from SONG_NUMBER after this call, so they show
                    // whichever track the call leaves selected.
                    controls.nextControl(getApplicationContext());

                    PlayPause.setImageResource(android.R.color.transparent);
                    Drawable img = getResources().getDrawable(R.drawable.drawable_icon_pause);
                    PlayPause.setBackgroundDrawable(img);
                    // Changing track always counts as playing, so the flags are set to playing
                    // whatever the previous state was.
                    QuickControlsFragment.play_flag = true;
                    QuickControlsFragment.pause_flag = false;
                    if (language.contains("ar")) {
                        song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr());
                        album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameAr());

                    } else {
                        song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn());
                        album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameEn());
                    }
                    Picasso
                            .with(getApplicationContext())
                            .load(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumImagePath())
                            .placeholder(R.drawable.default_tracks)
                            .into(album_art);
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.Check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        imageView_pervious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (net.isInternetAvailable()) {
                    Intent stopIntent = new Intent(Constant.Package_Name + ".action.STOP");
                    stopIntent.setPackage(Constant.Package_Name);
                    getApplicationContext().stopService(stopIntent);

                    controls.previousControl();

                    PlayPause.setImageResource(android.R.color.transparent);
                    Drawable img = getResources().getDrawable(R.drawable.drawable_icon_pause);
                    PlayPause.setBackgroundDrawable(img);
                    QuickControlsFragment.play_flag = true;
                    QuickControlsFragment.pause_flag = false;
                    if (language.contains("ar")) {
                        song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameAr());
                        album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameAr());

                    } else {
                        song_name.setText(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongNameEn());
                        album_name.setText(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumNameEn());
                    }

                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.Check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                // This sits outside the connectivity check, so the album art is reloaded for the
                // current index even when only the toast was shown.
                Picasso
                        .with(getApplicationContext())
                        .load(databaseManager.getAlbumById(PlayerConstants.list_Of_Tracks.get(PlayerConstants.SONG_NUMBER).getSongAlbumId().intValue()).getAlbumImagePath())
                        .placeholder(R.drawable.default_tracks)
                        .into(album_art);
            }
        });
    }

    /**
     * Does not call super, so this path passes no key event on to the views or to onKeyDown;
     * returning false leaves volume, power and other keys to the system, while home is reported as
     * consumed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)
                || (event.getKeyCode() == KeyEvent.KEYCODE_POWER)) {
            return false;
        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return false;

    }

    /**
     * Hands this activity to LockscreenUtils. The matching release, unlockHomeButton, is called
     * from the slider, onStop, the ringing listener and the kill path.
     */
    public void lockHomeButton() {

        mLockscreenUtils.lock(LockScreenActivity.this);

    }

    public void unlockHomeButton() {

        mLockscreenUtils.unlock();

    }

    /**
     * This is the LockscreenUtils listener callback: an unlocked status closes this screen and a
     * locked status changes nothing.
     */
    @Override
    public void onLockStatusChanged(boolean isLocked) {

        if (!isLocked) {
            unlockDevice();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because it releases on every stop, leaving the screen by any route, such as another
        // activity coming on top, also drops the home-button lock.
        unlockHomeButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE unregisters the listener, so no call-state callbacks reach this destroyed
        // instance.
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Both keyguard helpers use the same "IN" lock, kept across instances: only the lock that
     * disabled the keyguard can re-enable it.
     */
    private static KeyguardLock keyguardLock;

    private void disableKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The lock is created lazily by whichever helper runs first and is then shared by all
        // instances.
        if (keyguardLock == null) keyguardLock = keyguardManager.newKeyguardLock("IN");
        keyguardLock.disableKeyguard();
    }

    private void enableKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardLock == null) keyguardLock = keyguardManager.newKeyguardLock("IN");
        keyguardLock.reenableKeyguard();
    }

    /**
     * This only closes the activity and leaves the keyguard state as it is.
     */
    private void unlockDevice() {
        finish();
    }

    private class StateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            super.onCallStateChanged(state, incomingNumber);

            // Only ringing is handled; idle and off-hook are ignored, so the home lock is not
            // restored after the call ends.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    unlockHomeButton();
                    break;
            }
        }
    }

    /**
     * Left empty so that the back key never closes this screen on its own.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_POWER)
                || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                || (keyCode == KeyEvent.KEYCODE_CAMERA)) {
            // Returning true marks volume, power, camera and home as consumed; any other key
            // returns false as unhandled.
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_HOME)) {

            return true;
        }
        return false;
    }

    /**
     * Terminates the whole process on any uncaught exception from any thread, because onCreate
     * installs it as the default handler.
     */
    private Thread.UncaughtExceptionHandler onBlooey = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {

            try {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                NotificationManager nMgr = (NotificationManager) LockScreenActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                nMgr.cancelAll();

            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    };
}
