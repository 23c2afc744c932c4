/*
 * Handles the playback notification's buttons by matching the intent action against MusicService's
 * NOTIFY_ constants. Play and pause call Controls and copy the new state into
 * QuickControlsFragment's static flags and button icon. Next and previous set
 * MusicService.notification before delegating. Delete stops the service, clears notifications and
 * ends the process.
 */
package receiver;

import Fragments.QuickControlsFragment;

import Utils.Controls;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evranix.badawi.R;

import musicservice.MusicService;

public class NotificationBroadcast extends BroadcastReceiver {

    Controls controls;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A new Controls is built from the receiving context for every broadcast, so the field
        // holds only the latest one.
        controls = new Controls(context);

        if (intent.getAction().equals(MusicService.NOTIFY_PLAY)) {

            controls.Play_After_PauseControl();

            QuickControlsFragment.play_flag = true;
            QuickControlsFragment.pause_flag = false;

            // A pause image is shown while playing, so the button offers the opposite action.
            QuickControlsFragment.imageView_player_play
                    .setImageResource(R.drawable.drawable_icon_pause);
        } else if (intent.getAction().equals(MusicService.NOTIFY_PAUSE)) {

            QuickControlsFragment.play_flag = false;
            QuickControlsFragment.pause_flag = true;

            QuickControlsFragment.imageView_player_play
                    .setImageResource(R.drawable.drawable_icon_play);

            controls.pauseControl();

        } else if (intent.getAction().equals(MusicService.NOTIFY_NEXT)) {

            // The flag is set before nextControl runs, so it is already true during the skip.
            MusicService.notification=true;

            controls.nextControl(context);

        } else if (intent.getAction().equals(MusicService.NOTIFY_DELETE)) {


            Intent i = new Intent(context, MusicService.class);
            // The service is stopped before the notifications are cancelled and the process is
            // killed.
            context.stopService(i);
            try{

                NotificationManager notificationmanager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationmanager.cancelAll();

                // killProcess ends this app's own process; System.exit(1) runs only if that call
                // returns.
                android.os.Process.killProcess(android.os.Process.myPid());

                System.exit(1);
            }catch(Exception e){
                e.getStackTrace();
                System.exit(1);
            }
        } else if (intent.getAction().equals(MusicService.NOTIFY_PREVIOUS)) {

            MusicService.notification=true;

            controls.previousControl();

        }

    }

}
