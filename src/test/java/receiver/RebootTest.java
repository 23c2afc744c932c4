/*
 * Robolectric test of the state after a device reboot: the boot broadcast must schedule a
 * repeating feed check, and a RestoreAlarmService start must be queued that schedules a repeating
 * song reminder. Each alarm is fired by sending its PendingIntent, and the notification it posts
 * is checked through the Intent its tap would launch. Alarms and notifications are read from
 * Robolectric's shadow AlarmManager and NotificationManager.
 */
package receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Utils.PlayerConstants;

import activities.Feed_Page;
import activities.Player_Activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import background.AlarmReceiver;
import background.RestoreAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import support.AppTest;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class RebootTest extends AppTest {




    /**
     * Matches each scheduled alarm by the class name of the component in its PendingIntent's saved
     * intent, returning the first match or null.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager alarms = (AlarmManager) Device.app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            if (Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        return null;
    }

    private static Intent tapOfLatestNotification() {
        NotificationManager manager = (NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, which is why notifications are cleared before the
        // reminder fires.
        Notification shown = Shadows.shadowOf(manager).getAllNotifications().get(0);
        return Shadows.shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void afterARebootTheFeedCheckNotifiesTheNewestFeedAndTheSongReminderIsScheduled() throws Exception {
        Device.mainScreen();
        Device.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Device.waitUntil(() -> true);
        ShadowAlarmManager.ScheduledAlarm feedCheck = alarmFor(feedbroadcastreceiver.class);
        // 30 minutes in milliseconds: 30 × 60 × 1000 = 1800000.
        assertEquals(30 * 60 * 1000L, feedCheck.interval);
        feedCheck.operation.send();
        Device.waitUntil(() -> true);
        Intent article = tapOfLatestNotification();
        assertEquals(Feed_Page.class.getName(), article.getComponent().getClassName());
        // The notification must open the feed page for item "208", the newest feed in the test
        // data.
        assertEquals("208", article.getStringExtra("Id"));

        Intent restore = Shadows.shadowOf(Device.app()).getNextStartedService();
        // Other services may be queued first, so the queue is drained until the
        // RestoreAlarmService start appears.
        while (restore.getComponent() == null || !restore.getComponent().getClassName().equals(RestoreAlarmService.class.getName())) {
            restore = Shadows.shadowOf(Device.app()).getNextStartedService();
        }
        // Robolectric only records started services, so the service is built from the captured
        // intent and started here.
        Robolectric.buildService(RestoreAlarmService.class, restore).create().startCommand(0, 0);
        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(AlarmReceiver.class);
        assertNotNull(reminder);
        // Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21600000.
        assertEquals(6 * 60 * 60 * 1000L, reminder.interval);
        ((NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Set to -1 so the later equality check can only pass if the reminder itself chose a song.
        PlayerConstants.SONG_NUMBER = -1;
        reminder.operation.send();
        Device.waitUntil(() -> true);
        Intent player = tapOfLatestNotification();
        assertEquals(Player_Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("notificationgcm", player.getStringExtra("activities"));
        // Song_number must be a valid index and match the shared PlayerConstants.SONG_NUMBER.
        assertTrue(player.getIntExtra("Song_number", -1) >= 0);
        assertEquals(player.getIntExtra("Song_number", -1), PlayerConstants.SONG_NUMBER);
    }
}
