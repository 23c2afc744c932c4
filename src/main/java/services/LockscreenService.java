/*
 * Registers a screen-off broadcast receiver for as long as the service exists. Each time the
 * screen turns off while MusicService reports playback, the receiver starts LockScreenActivity in
 * a new task.
 */
package services;

import activities.LockScreenActivity;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import musicservice.MusicService;

/**
 * While it runs, turning the screen off during playback brings up the lock-screen player.
 */
public class LockscreenService extends Service {

    private final BroadcastReceiver screenOff = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (MusicService.isPlaying()) {
                // The new-task flag is needed because the receiver's context is not an activity,
                // and Android refuses to start an activity from such a context without it.
                context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        // This call pairs with the registration in onCreate. Leaving it out would leak the
        // receiver after the service stops.
        unregisterReceiver(screenOff);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
