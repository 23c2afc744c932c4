/*
 * Posts a system notification for one feed item that opens Feed_Page with the item's details. The
 * text comes from the item's Arabic name and brief, with the brief's line breaks removed for the
 * expanded view. The notification id and pending-intent request code are both 0, and
 * FLAG_UPDATE_CURRENT replaces the pending intent's extras, so each call replaces the previous
 * feed notification rather than adding one.
 */
package Utils;

import DatabaseManagment.DatabaseManager;

import GreenDAO.Table_feeds;

import activities.Feed_Page;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.evranix.badawi.R;

public class FeedNotification {


    static DatabaseManager db;
    static Bitmap notificationAlbImage;

    public static NotificationManager mManager;


    /**
     * A new DatabaseManager is created on every call and kept in the static field; it is used only
     * to look up the feed's images by id.
     */
    public static void generateNotification(Context context,Table_feeds feed) {


        db=new DatabaseManager(context);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent mIntent = new Intent(context.getApplicationContext(), Feed_Page.class);
        // Every extra is built as "" plus the value, so Feed_Page receives strings, and a null
        // value arrives as the text "null".
        mIntent.putExtra("imgPreview",""+db.getFeedImagesById(feed.getFeedId()));
        mIntent.putExtra("txtTitle",""+feed.getFeedNameAr());
        mIntent.putExtra("txtDescription", "" + feed.getFeedDetailsAr());
        mIntent.putExtra("txtDate",""+feed.getPublishedDate());
        mIntent.putExtra("Id",""+feed.getFeedId());
        mIntent.putExtra("CatName", "اقرأ عن...");

        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSound(notificationSound)
                .setContentText(feed.getFeedNameAr());


        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        // Carriage returns and newlines are stripped only from the expanded body; the expanded
        // title uses the brief unchanged.
        bigStyle.bigText(feed.getBrief().replace("\n","").replace("\r",""));
        bigStyle.setBigContentTitle(feed.getBrief());
        bigStyle.setSummaryText("برعاية  MTN");

// Moves the expanded layout object into the notification object.
        mNotifyBuilder.setStyle(bigStyle);

        mNotifyBuilder.setContentIntent(PendingIntent.getActivity(context.getApplicationContext(),
                0, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification inNoti = mNotifyBuilder.build();
        // Auto-cancel is already set on the builder; setting the flag again on the built
        // notification keeps tapping it dismissing the notification.
        inNoti.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, inNoti);


    }
}
