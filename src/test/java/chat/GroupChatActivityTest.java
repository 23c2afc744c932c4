/*
 * Walks a signed-in user through the group chat screen against the stub backend. The test stores
 * fifteen messages, registers for push so the chat topic exists, and then opens the chat. It
 * checks paging of the history, sending, a received broadcast, the online-users list,
 * unsubscribing on destroy, and what APIManager.sendgroupmessage returns with and without a
 * backend.
 */
package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import DatabaseManagment.DatabaseManager;

import activities.MainActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evranix.badawi.R;
import com.google.android.gms.gcm.GcmPubSub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityTest extends AppTest {




    @Test
    public void aSignedInUserChatsWithTheGroupSeesWhoIsOnlineAndLeaves() throws Exception {
        MainActivity main = Device.mainScreen();
        // The stored user record gives the name "Salma" and user id "1001" used by the chat
        // requests.
        Device.app().getSharedPreferences("UserPref", 0).edit().putString("Tid", "1001")
                .putString("user", "{\"username\":\"Salma\",\"facebookId\":\"\",\"googleId\":\"\",\"deviceId\":\"356938035643809\"}").commit();
        DatabaseManager db = new DatabaseManager(main);
        // Fifteen messages with ids "1" to "15", so paging can be checked against known numbers.
        for (int i = 1; i <= 15; i++) {
            db.insertSingleMessageInChatMessage(new Message("Nour", "", "رسالة " + i, "1001", "900", "" + i, "f", "group", "no",
                    "badawi_chat", "no", "text", "f", "http://media.badawi.example/images/user900.png"));
        }
        Robolectric.buildService(gcm.RegistrationIntentService.class, new Intent()).create().startCommand(0, 0);
        // Registration subscribes to topics; clearing them afterwards means the later check proves
        // the chat screen subscribes on its own.
        Device.waitUntil(() -> !GcmPubSub.getInstance(main).topics.isEmpty());
        GcmPubSub.getInstance(main).topics.clear();
        ActivityController<GroupChatActivity> controller = Robolectric.buildActivity(GroupChatActivity.class).setup();
        GroupChatActivity chat = controller.get();
        // Waits for both the SubUser request and the chat topic subscription.
        Device.waitUntil(() -> !backend.received("SubUser").isEmpty() && GcmPubSub.getInstance(main).topics.contains("/topics/badawi_chat"));
        ListView list = (ListView) chat.findViewById(R.id.list);
        // Only the latest ten of fifteen are listed at first, so the first row is message 6 (15 -
        // 10 + 1).
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("رسالة 6", ((GreenDAO.table_ChatMessage) list.getAdapter().getItem(0)).getMessage());

        // Loads the earlier messages: all fifteen show, and selection 5 sits where message 6 now
        // lands after five older rows are added before it.
        chat.findViewById(com.facebook.R.id.button).performClick();
        assertEquals(15, list.getAdapter().getCount());
        assertEquals(5, list.getSelectedItemPosition());

        ((EditText) chat.findViewById(R.id.etmessage)).setText("مساء الخير");
        // The text is sent to the backend as Msg and is also added as the last row of the list.
        chat.findViewById(R.id.btnsend).performClick();
        Device.waitUntil(() -> !backend.received("SendGroupMsg").isEmpty());
        assertEquals("مساء الخير", backend.received("SendGroupMsg").get(0).get("Msg"));
        assertEquals("مساء الخير", ((GreenDAO.table_ChatMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getMessage());

        // A receiver registered by an Activity gets that Activity as its context on a device.
        chat.broadcastReceiver.onReceive(chat, new Intent("CHAT_MESSAGE_RECEIVED").putExtra("message", "أهلا").putExtra("username", "Karim")
                .putExtra("senderid", "901").putExtra("UType", "f").putExtra("img_URL", "http://media.badawi.example/images/user901.png"));
        // The condition holds at once, so this waits for nothing beyond what waitUntil itself does
        // before its first check.
        Device.waitUntil(() -> true);
        // Builds the last row's view directly from the adapter, so the check does not depend on
        // the list having laid it out.
        View received = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("Karim", ((TextView) received.findViewById(R.id.txtsender)).getText().toString());

        chat.findViewById(R.id.ImageView_onlineusers).performClick();
        final ListView online = (ListView) chat.findViewById(R.id.onlinelist);
        // Waits until the online list has an adapter and the count label is filled in; the stub
        // backend reports three users.
        Device.waitUntil(() -> online.getAdapter() != null && !((TextView) chat.findViewById(R.id.onlineuserscount)).getText().toString().isEmpty());
        assertEquals(3, online.getAdapter().getCount());
        assertEquals("3", ((TextView) chat.findViewById(R.id.onlineuserscount)).getText().toString());

        // Destroying the chat must send UnSubUser to the backend.
        controller.pause().stop().destroy();
        Device.waitUntil(() -> !backend.received("UnSubUser").isEmpty());

        // A send answers with its own outcome.
        assertTrue(APIManager.sendgroupmessage("1001", "Salma", "badawi_chat", "أهلا", Device.DEVICE_ID, "text", "f", "", main));
        // With the backend stopped, the same send must report failure.
        backend.stop();
        assertFalse(APIManager.sendgroupmessage("1001", "Salma", "badawi_chat", "أهلا", Device.DEVICE_ID, "text", "f", "", main));
    }
}
