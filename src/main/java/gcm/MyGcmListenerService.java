/*
 * Handles incoming push messages, which take one of two paths. Messages from the chat topic either
 * go into the local chat database, with an unread-count broadcast when the group chat screen is
 * closed, or are rebroadcast to the open chat screen. The user's own echoed messages are dropped.
 * Every other message becomes a notification in the user's saved language, and its Msgt value
 * picks which screen or action a tap opens. sendNotification builds that PendingIntent and hands
 * it to notificationbody, which posts it. The static context assigned in onMessageReceived is
 * later read by notificationbody.
 */
package gcm;

import DravaNia.sideMenuItem;

import DatabaseManagment.DatabaseManager;

import Utils.Constant;
import Utils.PlayerConstants;

import activities.Feeds_Activity;
import activities.GallaryActivity;
import activities.MainActivity;
import activities.Player_Activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import chat.GroupChatActivity;
import chat.Message;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.evranix.badawi.R;

import java.util.Date;
import java.util.List;

import loginsystem.User;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Assigned in onMessageReceived before any notification is built; notificationbody reads
     * resources through it.
     */
    public static Context context;
    /**
     * Reassigned by every sendNotification branch except "9", which builds its own local
     * callIntent.
     */
    public static Intent intent = new Intent();
    /**
     * Index of the matched track for a "1" message. If no track matches, it keeps whatever value
     * the previous message left.
     */
    static int position;
    public static String groupid;
    Bitmap notificationAlbImage;
    String language = "";
    /**
     * Built from the static context as it is when this service instance is created; that context
     * is only assigned inside onMessageReceived.
     */
    DatabaseManager databaseManager = new DatabaseManager(MyGcmListenerService.context);
    /**
     * Used as the message type for every chat message this service stores.
     */
    public static String messagetype = "text";
    String encodedurl;

    /**
     * The payload fields below are overwritten on every message; Bundle.getString gives null for a
     * missing key.
     */
    String bodyar = "";
    String bodyen = "";
    String subject = "";
    String Msgt = "";
    String value = "";
    String titleen = "";
    String titlear = "";
    String time = "";
    String image = "";
    String poweredbyar = "";
    String poweredbyen = "";


    @Override
    public void onMessageReceived(String from, Bundle data) {

        bodyar = data.getString("bodyar");
        bodyen = data.getString("bodyen");
        subject = data.getString("subject");
        Msgt = data.getString("Msgt");
        value = data.getString("value");
        titleen = data.getString("titleen");
        titlear = data.getString("titlear");
        time = data.getString("time");
        image = data.getString("img");
        poweredbyen = data.getString("poweredbyen");
        poweredbyar = data.getString("poweredbyar");


        Log.d(TAG, "From: " + from);
        Log.d(TAG, "bodyar: " + bodyar);
        Log.d(TAG, "bodyen: " + bodyen);
        Log.d(TAG, "Msgt: " + Msgt);
        Log.d(TAG, "value: " + value);
        Log.d(TAG, "title: " + titleen);
        Log.d(TAG, "title: " + titlear);
        Log.d(TAG, "Time: " + time);

        // If the stored language contains neither "en" nor "ar" (for example the fallback
        // "default"), neither branch at the end of this method runs and no notification is posted.
        language = getApplicationContext().getSharedPreferences("CommonPrefs", MODE_PRIVATE).getString("Language", "default");
        Log.d(TAG, "language: " + language);

        context = getApplicationContext();

        // The chat topic is the first app-config entry's chat topic. A message whose sender is
        // "/topics/<that topic>" takes the chat path; everything else becomes a notification.
        if (from.startsWith("/topics/" + Constant.GetAppConfig(context).getAppConfig().get(0).getChattopic())) {

            Log.d(TAG, "From: " + data.getString("UserName") + "  Msg=" + data.getString("msgtext") + "  UType=" + data.getString("UType") + "  img_URL=" + data.getString("img_URL"));
            // This local intent hides the static intent field; it carries the chat extras for the
            // open chat screen.
            final Intent intent = new Intent("CHAT_MESSAGE_RECEIVED");
            intent.putExtra("message", data.getString("msgtext"));
            intent.putExtra("username", data.getString("UserName"));
            intent.putExtra("senderid", data.getString("UserId"));
            intent.putExtra("UType", data.getString("UType"));
            intent.putExtra("img_URL", data.getString("img_URL"));
            SharedPreferences pref = getSharedPreferences(
                    "UserPref", MODE_PRIVATE);
            
            User userr = new User();
            Gson gson = new Gson();
            String json = pref.getString("user", "");
            // Defaults to "0" when no id is saved.
            String userid = pref.getString("Tid", "0");

            // A message whose UserId equals the saved Tid is the user's own message coming back
            // from the topic, so it is ignored entirely.
            if (!userid.equals(data.getString("UserId"))) {

                // When the chat screen is not open, the message is stored so it can be shown
                // later, and only the unread count is broadcast.
                if (Constant.group_chat_activity_is_openning == false) {


                    context = getApplicationContext();
                    // Local time of receipt in milliseconds; it hides the payload "time" field,
                    // which is not used for chat messages.
                    String time = String.valueOf(new Date().getTime());

                    groupid = Constant.GetAppConfig(this).getAppConfig().get(0).getChattopic();

                    databaseManager.insertSingleMessageInChatMessage(new Message(data.getString("UserName"), "", data.getString("msgtext"), userid, "", time, data.getString("UType"), "group", "no", groupid, "no", messagetype, data.getString("UType"), data.getString("img_URL")));
                    final Intent unreadintent = new Intent("UNREAD_MESSAGES_COUNT");
                    // The count sent is the size of the unseen-message list plus one, e.g. 3
                    // unseen gives 4.
                    unreadintent.putExtra("counter", databaseManager.getListUnseenMessages().size() + 1);
                    context.sendBroadcast(unreadintent);

                } else {

                    // With the chat screen open, nothing is stored here; the extras go straight to
                    // it by a global broadcast.
                    context.sendBroadcast(intent);

                }


            }


        }

        else {
            if (language.contains("en")) {
                // The English fields are used when the language contains "en"; this check comes
                // before the Arabic one.
                sendNotification(titleen, bodyen,  subject, Msgt, value, image, poweredbyen);

            } else if (language.contains("ar")) {
                sendNotification(titlear, bodyar, subject, Msgt, value, image, poweredbyar);

            }
        }

    }



    /**
     * Switches on Msgt, so a missing Msgt (null) throws NullPointerException. Unlisted values such
     * as "3" fall to the default branch, which opens the home screen.
     */
    private void sendNotification(String title, String body, String subject, String Msgt, String value, String image, String Power) {

        switch (Msgt) {
            case "1":
                //move to player with selected track
                Constant.GetTrackList(this);

                // Scans the whole list without breaking, so the last track whose id equals value
                // wins. A non-numeric value makes Integer.parseInt throw NumberFormatException.
                for (int i = 0; i < PlayerConstants.list_Of_Tracks.size(); i++) {

                    if (PlayerConstants.list_Of_Tracks.get(i).getSongId() == Integer.parseInt(value)) {
                        position = i;

                    }


                }

                intent = new Intent(this, Player_Activity.class);
                intent.putExtra("Song_number", position);
                intent.putExtra("activities", "notificationgcm");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);


                // The player's global song index is also set to the matched position when the
                // notification is built, before any tap.
                PlayerConstants.SONG_NUMBER = position;

                // Putting MainActivity's parent stack under the target means Back from the opened
                // screen goes through that stack rather than leaving the app.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(intent);
                // Every PendingIntent in this method uses request code 0 with FLAG_CANCEL_CURRENT.
                // A newer notification whose intent matches an older one (extras are ignored in
                // that match) cancels the older PendingIntent, so tapping the older notification
                // does nothing.
                PendingIntent pIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pIntent, body, title, image, Power);
                break;

            case "2": //move to album
                intent = new Intent(this, activities.MainActivity.class);
                intent.putExtra("GCM_Notification", "Album_Playlist");
                intent.putExtra("album_id", value);
                TaskStackBuilder stackBuilder2 = TaskStackBuilder.create(this);
                stackBuilder2.addParentStack(MainActivity.class);
                stackBuilder2.addNextIntent(intent);
                PendingIntent pendingIntent2 = stackBuilder2.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent2, body, title, image, Power);
                break;


            case "4": //move to playlist
                intent = new Intent(this, activities.MainActivity.class);
                intent.putExtra("GCM_Notification", "Playlist_tracks");
                intent.putExtra("playlist_id", value);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder3 = TaskStackBuilder.create(this);
                stackBuilder3.addParentStack(MainActivity.class);
                stackBuilder3.addNextIntent(intent);
                PendingIntent pendingIntent3 = stackBuilder3.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent3, body, title, image, Power);
                break;

            case "5": //move to feed
                intent = new Intent(this, Feeds_Activity.class);
                intent.putExtra("GCM_Notification", "feed");
                // Section type 5 is passed as the feed screen's item; it is null if no side-menu
                // section has that type.
                intent.putExtra("item", section(5));
                TaskStackBuilder stackBuilder4 = TaskStackBuilder.create(this);
                stackBuilder4.addParentStack(MainActivity.class);
                stackBuilder4.addNextIntent(intent);
                PendingIntent pendingIntent4 = stackBuilder4.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent4, body, title, image, Power);
                break;

            case "6": //move to gallery
                intent = new Intent(this, GallaryActivity.class);
                intent.putExtra("GCM_Notification", "Gallary");
                // Section type 4 is used for the gallery screen.
                intent.putExtra("item", section(4));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                TaskStackBuilder stackBuilder5 = TaskStackBuilder.create(this);
                stackBuilder5.addParentStack(MainActivity.class);
                stackBuilder5.addNextIntent(intent);
                PendingIntent pendingIntent5 = stackBuilder5.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent5, body, title, image, Power);
                break;

            case "7": // move to website
                // value must be a full URI; it is opened with the viewer registered for it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                PendingIntent pendingIntent6 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent6, body, title, image, Power);
                break;

            case "8": //move to email

                // value is the recipient address; the notification's subject and body prefill the
                // email.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", value, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                pendingIntent6 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent6, body, title, image, Power);
                break;


            case "9":  //move to phone
                // Spaces around the number are trimmed, e.g. " 123 " becomes "tel:123".
                // ACTION_CALL dials directly and needs the CALL_PHONE permission.
                String number = "tel:" + value.trim();
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse(number));
                pendingIntent6 = PendingIntent.getActivity(this, 0, callIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent6, body, title, image, Power);
                break;


            case "10": //move to sms
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("smsto:"));
                intent.setType("vnd.android-dir/mms-sms");
                // value is passed as the SMS recipient and body as the prefilled text.
                intent.putExtra("address", new String(value));
                intent.putExtra("sms_body", body);
                pendingIntent6 = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent6, body, title, image, Power);
                break;

            case "11": //move to home
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("GCM_Notification", "home_page");
                TaskStackBuilder stackBuilder12 = TaskStackBuilder.create(this);
                stackBuilder12.addParentStack(MainActivity.class);
                stackBuilder12.addNextIntent(intent);
                PendingIntent pendingIntent12 = stackBuilder12.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent12, body, title, image, Power);
                break;

            // Opens the group chat with no extras; the chat topic comes from config elsewhere.
            case "12": //move to group chat
                intent = new Intent(this, GroupChatActivity.class);
                TaskStackBuilder stackBuilder7 = TaskStackBuilder.create(this);
                stackBuilder7.addParentStack(MainActivity.class);
                stackBuilder7.addNextIntent(intent);
                PendingIntent pendingIntent7 = stackBuilder7.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent7, body, title, image, Power);
                break;

            default:
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("GCM_Notification", "home_page");
                TaskStackBuilder stackBuilder8 = TaskStackBuilder.create(this);
                stackBuilder8.addParentStack(MainActivity.class);
                stackBuilder8.addNextIntent(intent);
                PendingIntent pendingIntent8 = stackBuilder8.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationbody(pendingIntent8, body, title, image, Power);
                break;
        }
    }

    /**
     * The side-menu section of a type, whose screen the message opens.
     */
    private sideMenuItem section(int type) {
        // Returns the first side-menu section with the given type id, or null if none matches.
        for (sideMenuItem item : new Constant().get_sections(MainActivity.SIDE_MENU_ROLE, this)) {
            if (item.getSectionTypeId() == type) {
                return item;
            }
        }
        return null;
    }

    private Intent getPreviousIntent(Intent currentIntent) {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);


        // Asks for up to 1024 recent tasks, most recent first.
        List<ActivityManager.RecentTaskInfo> taskList = am.getRecentTasks(1024, 0);

        String packageName = getPackageName();

        // Keeps the base intent of the last recent task belonging to this app
        if(!taskList.isEmpty()) {
            // The loop does not break, so the last matching task in the list, which is the oldest
            // of this app's tasks, decides the result. If no task belongs to this package, the
            // passed intent comes back unchanged.
            for (int i =0; i<taskList.size(); i++) {
                ActivityManager.RecentTaskInfo taskInfo = taskList.get(i);
                if (taskInfo.baseIntent.getComponent().getPackageName().equals(packageName)) {
                    Intent previousIntent = taskInfo.baseIntent;
                    // setFlags replaces all of the base intent's flags with NEW_TASK only, and it
                    // changes the intent object held in the task info.
                    previousIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    currentIntent = previousIntent;

                }}
        }

        return currentIntent;
    }


    /**
     * The content title is always the app name and the collapsed text is the message title. The
     * expanded style shows the full body under the title with Power as its summary line. The
     * chanelid argument, which receives the image, is not read.
     */
    public void notificationbody(PendingIntent pendingIntent, String body, String title, String chanelid, String Power) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSound(defaultSoundUri)
                .setContentText(title);


        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(body);
        bigText.setBigContentTitle(title);
        bigText.setSummaryText(Power);
        mBuilder.setStyle(bigText);


        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The current time in milliseconds, cast to int (its low 32 bits), is used as the id.
        // Messages in different milliseconds get different ids, so each new notification is added
        // rather than replacing the last one.
        int notification_id = (int) System.currentTimeMillis();
        Notification notification = mBuilder.build();
        // Sets the same auto-cancel flag setAutoCancel(true) already sets, so the notification is
        // removed when tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotificationManager.notify(notification_id, notification);

    }

}
