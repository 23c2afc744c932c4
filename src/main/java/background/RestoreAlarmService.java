/*
 * Registers the repeating alarm that drives AlarmReceiver, firing every six hours from a fixed
 * start time.
 */
package background;

import Model.Event;

import Utils.Utils_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RestoreAlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags,int startid) {

         Event event = new Event();

             event.setPeriod(21600000);  // six hours

          // A start time that has already passed makes AlarmManager fire at once and then once per
          // period.
          event.setStartTime(Utils_2.stringToDate("2015-05-11"+" "+"17:12"));

             // The id becomes the PendingIntent request code. With FLAG_UPDATE_CURRENT, a new
             // start reuses that PendingIntent, so setRepeating replaces the alarm instead of
             // adding a second one.
             event.setId(1L);

        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, event.getStartTime().getTime(), event.getPeriod(),
                PendingIntent.getBroadcast(this, event.getId().intValue(), new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));


        return START_NOT_STICKY;
    }
}
