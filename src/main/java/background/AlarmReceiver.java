/*
 * Posts a reminder notification for a randomly chosen song whenever this broadcast arrives.
 * onReceive hands off to showNotification, which loads one random song and the full track list
 * from the database, stores the list in PlayerConstants and finds the song's index in it. That
 * index goes into PlayerConstants.SONG_NUMBER and into the launch intent, so Player_Activity opens
 * on the same track. The text is one of four localized phrases, in Arabic or English according to
 * the saved language preference.
 */
package background;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_songs;

import Utils.PlayerConstants;
import Utils.Utils_2;

import activities.Player_Activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evranix.badawi.R;

import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * A fixed id, so each new notification replaces the previous one instead of stacking.
     */
    int NOTIFICATION_ID = 9515;

    /**
     * Static, so it survives between broadcasts in the same process; the lookup loop below writes
     * it only on a match.
     */
    static int position;

    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context);
    }

    private void showNotification(final Context context) {

        DatabaseManager databaseManager = new DatabaseManager(context);

        final Table_songs random_song = databaseManager.getRandomSong();

        PlayerConstants.list_Of_Tracks = databaseManager.getListSongs();

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);


        context.getString(R.string.app_name);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context);

        String title = context.getString(R.string.app_name);
        String ContentText = null;
        String song = null;
        SharedPreferences commonPrefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // The default empty string contains no "ar", so an unset preference gives English, and any
        // value containing "ar" gives Arabic. The locale is switched before the Nofi strings are
        // read so they come out in that language.
        if (commonPrefs.getString("Language", "").contains("ar")) {
            Utils_2.changeLang("ar", context);

            song = "\'" + random_song.getSongNameAr() + "\'";
        } else {

            Utils_2.changeLang("en_US", context);
            song = "\'" + random_song.getSongNameEn() + "\'";

        }

        /******* Random notification *********/
        final String not[] = {

                context.getString(R.string.Nofi1) + "  " + song,
                context.getString(R.string.Nofi2) + "  " + song,
                context.getString(R.string.Nofi3) + "  " + song,
                context.getString(R.string.Nofi4) + "  " + song,
        };
        Random rand = new Random();

        // nextInt(4) returns 0 to 3, so each of the four phrases is equally likely.
        ContentText = (not[rand.nextInt(not.length)]);

        /********** get position in list ********************/

        for (int i = 0; i < PlayerConstants.list_Of_Tracks.size(); i++) {

            // If ids repeat, the last matching index wins; if none match, position keeps its
            // earlier value, which is 0 on the first broadcast. For example, a song id found at
            // index 7 of a 20-track list gives position 7.
            if (PlayerConstants.list_Of_Tracks.get(i).getSongId() == random_song.getSongId()) {

                position = i;
            }
        }
        // The player's play button reads the shared index, so the player opens on this song.
        PlayerConstants.SONG_NUMBER = position;

        Intent resultIntent = new Intent(context,
                Player_Activity.class);

        resultIntent.putExtra("Song_number", position);


        resultIntent.putExtra("activities", "notificationgcm");


        resultIntent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

        PendingIntent pendingIntent;
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the player
        // gets this broadcast's song number rather than an older one.
        pendingIntent = PendingIntent.getActivity(
                context.getApplicationContext(), 0, resultIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // Both branches build the same notification; only the small icon differs: the launcher
        // mipmap at API 11 and above, the notification drawable below.
        if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
            Resources res = context.getResources();
            builder.setContentIntent(pendingIntent).setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notification))
                    .setWhen(System.currentTimeMillis())
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setAutoCancel(true).setContentTitle(title)
                    .setContentText(ContentText);

            Notification notification = builder.build();

            // Assigning flags replaces whatever the builder set. FLAG_INSISTENT repeats the sound
            // until the notification is opened or cleared, and FLAG_AUTO_CANCEL removes it when
            // tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL
                    | Notification.FLAG_INSISTENT;

            notificationManager.notify(NOTIFICATION_ID, notification);

        } else {
            Resources res = context.getResources();
            builder.setContentIntent(pendingIntent).setSmallIcon(R.drawable.notification)
                    .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.notification))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setContentTitle(title)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentText(ContentText);
            Notification notification = builder.build();

            notification.flags = Notification.FLAG_AUTO_CANCEL
                    | Notification.FLAG_INSISTENT;

            notificationManager.notify(NOTIFICATION_ID, notification);
        }

    }
}
