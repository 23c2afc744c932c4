/*
 * Feeds messages to MyGcmListenerService as the push service would, and checks what each kind
 * does. Chat-topic messages either become unseen rows with an unread-count broadcast, or are
 * handed to an open chat by broadcast. Other messages post a notification in the stored language,
 * and the Msgt type picks what a tap opens. The token test covers registration sending the token
 * to the backend and to user sign-up.
 */
package gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import DravaNia.sideMenuItem;

import GreenDAO.table_ChatMessage;

import Utils.Constant;

import activities.Feeds_Activity;
import activities.GallaryActivity;
import activities.MainActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmPubSub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import loginsystem.PhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    private MainActivity main;
    /**
     * Collects every broadcast caught by the receiver registered in start(), in arrival order.
     */
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // As in a new process, the listener has not handled a message yet.
        MyGcmListenerService.context = null;
        main = Device.mainScreen();
        // One receiver is registered for both actions, so both kinds land in the same list.
        BroadcastReceiver record = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        };
        main.registerReceiver(record, new IntentFilter("UNREAD_MESSAGES_COUNT"));
        main.registerReceiver(record, new IntentFilter("CHAT_MESSAGE_RECEIVED"));
    }

    /** Delivers a message to the app's listener as the push service would. */
    private static void deliver(String from, String... pairs) {
        Bundle data = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        // Each call builds and creates a new service instance, then passes the message straight to
        // onMessageReceived.
        Robolectric.buildService(MyGcmListenerService.class).create().get().onMessageReceived(from, data);
    }

    /** What tapping the notification titled "عنوان index" opens. */
    private static Intent tapped(int index) {
        NotificationManager manager = (NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Matches notifications by their text; with several matches, the first one found wins.
        for (Notification shown : Shadows.shadowOf(manager).getAllNotifications()) {
            if (("عنوان " + index).equals(shown.extras.getString(Notification.EXTRA_TEXT))) {
                Intent[] opened = Shadows.shadowOf(shown.contentIntent).getSavedIntents();
                // The PendingIntent can hold several intents, and the last is the one the user
                // sees.
                return opened[opened.length - 1];
            }
        }
        // Fails the test when no notification carries that text.
        throw new AssertionError("No notification " + index);
    }

    @Test
    public void aChatMessageIsStoredAsUnseenOrHandedToTheOpenChat() throws Exception {
        // With the chat closed, the message is stored as unseen and an unread-count broadcast
        // carries a counter of 2.
        Constant.group_chat_activity_is_openning = false;
        deliver("/topics/badawi_chat", "UserName", "Nour", "msgtext", "مرحبا", "UserId", "900", "UType", "f", "img_URL", "");
        Device.waitUntil(() -> !broadcasts.isEmpty());
        assertEquals(2, broadcasts.get(0).getIntExtra("counter", 0));
        table_ChatMessage stored = new DatabaseManager(main).getListUnseenMessages().get(0);
        assertEquals("مرحبا", stored.getMessage());
        assertEquals("Nour", stored.getSenderFName());

        // With the chat open, the message goes out as CHAT_MESSAGE_RECEIVED carrying the sender's
        // id and name.
        Constant.group_chat_activity_is_openning = true;
        deliver("/topics/badawi_chat", "UserName", "Karim", "msgtext", "أهلا", "UserId", "901", "UType", "f", "img_URL", "");
        Device.waitUntil(() -> broadcasts.size() == 2);
        assertEquals("CHAT_MESSAGE_RECEIVED", broadcasts.get(1).getAction());
        assertEquals("901", broadcasts.get(1).getStringExtra("senderid"));
        assertEquals("Karim", broadcasts.get(1).getStringExtra("username"));
        // The flag is static, so it is put back to keep other tests from seeing an open chat.
        Constant.group_chat_activity_is_openning = false;
    }

    @Test
    public void anyOtherMessageIsANotificationInTheUsersLanguageThatOpensWhatItsTypeNames() throws Exception {
        // Types and values pair by index, for example type "2" with value "12" opens album 12.
        String[] types = {"2", "12", "4", "5", "6", "7", "11"};
        String[] values = {"12", "", "1", "201", "301", "http://badawi.example/news", ""};
        for (int i = 0; i < types.length; i++) {
            deliver("push", "titlear", "عنوان " + i, "titleen", "Title " + i, "bodyar", "نص", "bodyen", "Text",
                    "Msgt", types[i], "value", values[i], "poweredbyar", "بدوي", "poweredbyen", "Badawi");
        }
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each of the seven messages yields its own notification.
        assertEquals(types.length, Shadows.shadowOf(manager).getAllNotifications().size());
        assertEquals("Album_Playlist", tapped(0).getStringExtra("GCM_Notification"));
        assertEquals("12", tapped(0).getStringExtra("album_id"));
        assertEquals("chat.GroupChatActivity", tapped(1).getComponent().getClassName());
        assertEquals("Playlist_tracks", tapped(2).getStringExtra("GCM_Notification"));
        assertEquals(Feeds_Activity.class.getName(), tapped(3).getComponent().getClassName());
        // Type "5" opens the feeds screen with a menu item of section type 5.
        assertEquals(5, ((sideMenuItem) tapped(3).getParcelableExtra("item")).getSectionTypeId());
        assertEquals(GallaryActivity.class.getName(), tapped(4).getComponent().getClassName());
        assertNotNull(tapped(4).getParcelableExtra("item"));
        // Type "7" opens its value with a view intent.
        assertEquals(Intent.ACTION_VIEW, tapped(5).getAction());
        assertEquals("home_page", tapped(6).getStringExtra("GCM_Notification"));

        // After switching the stored language to English, the next notification must use the
        // English title.
        Device.app().getSharedPreferences("CommonPrefs", 0).edit().putString("Language", "en").commit();
        deliver("push", "titlear", "عنوان 7", "titleen", "Title 7", "bodyar", "نص", "bodyen", "Text",
                "Msgt", "11", "value", "", "poweredbyar", "بدوي", "poweredbyen", "Badawi");
        boolean english = false;
        // Any one notification with the English text is enough, so the loop ORs across all of
        // them.
        for (Notification shown : Shadows.shadowOf(manager).getAllNotifications()) {
            english |= "Title 7".equals(shown.extras.getString(Notification.EXTRA_TEXT));
        }
        assertTrue(english);
    }

    @Test
    public void theTokenSubscribesTheChatTopicAndReachesTheBackend() throws Exception {
        // The stored user id "1001" must reach the AddToken request as userId.
        Device.app().getSharedPreferences("UserPref", 0).edit().putString("Tid", "1001").commit();
        RegistrationIntentService registration = Robolectric.buildService(RegistrationIntentService.class).create().get();
        // Calls onHandleIntent directly, so registration runs in the test rather than on a service
        // worker.
        registration.onHandleIntent(new Intent());
        Device.waitUntil(() -> !backend.received("AddToken").isEmpty());
        assertTrue(GcmPubSub.getInstance(main).topics.contains("/topics/badawi_chat"));
        // After a successful send, the default preferences record sentTokenToServer as true.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(main).getBoolean("sentTokenToServer", false));
        assertEquals(Utils_GCM.Registration_Token, backend.received("AddToken").get(0).get("token"));
        assertEquals("1001", backend.received("AddToken").get(0).get("userId"));

        // The "Skip" path of the phone screen signs up with a name and number; AddUser must carry
        // the registration token as regId.
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, new Intent().putExtra("Comeby", "Skip")).setup().get();
        ((android.widget.EditText) phone.findViewById(com.evranix.badawi.R.id.username)).setText("Salma");
        ((android.widget.EditText) phone.findViewById(com.evranix.badawi.R.id.Phonenumber)).setText("01001234567");
        phone.findViewById(com.evranix.badawi.R.id.Lunch).performClick();
        Device.waitUntil(() -> !backend.received("AddUser").isEmpty());
        assertEquals(Utils_GCM.Registration_Token, backend.received("AddUser").get(0).get("regId"));
    }
}
