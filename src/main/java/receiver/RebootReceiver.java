/*
 * On the broadcast, starts RestoreAlarmService and makes sure a repeating alarm that broadcasts to
 * feedbroadcastreceiver exists. An existing alarm is left alone; otherwise a new one is scheduled.
 */
package receiver;

import background.RestoreAlarmService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class RebootReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, RestoreAlarmService.class));
        Intent appIntent = new Intent(context,feedbroadcastreceiver.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this tests for the
        // alarm without creating one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                appIntent,
                PendingIntent.FLAG_NO_CREATE);

        if (pi != null) {
            Log.e("Alarm", "Alarm is set on");

        } else {


            try {
                // FLAG_CANCEL_CURRENT drops any stale matching PendingIntent before a new one is
                // made.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                        appIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP wakes the device. The first alarm is due now, then every 1000*60*30 =
                // 1,800,000 ms, which is 30 minutes.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                        1000*60*30 ,
                        alarmIntent);
            }catch(Exception e)
            {
                e.printStackTrace();
            }

        }
    }
}
