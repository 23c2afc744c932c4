package receiver;

import Utils.Constant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the install referrer the store hands to the app, for the launcher to send once.
 */
public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer != null) {
            context.getSharedPreferences(Constant.Referral_PREF, Context.MODE_PRIVATE).edit().putString("Id", referrer).apply();
        }
    }
}
