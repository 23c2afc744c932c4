/*
 * Fetches the device's GCM token, stores it in Utils_GCM.Registration_Token, reports it through
 * ImportingData.addtoken and subscribes it to the chat topic. Success or failure is saved as the
 * "sentTokenToServer" preference. Afterwards a local "registrationComplete" broadcast is sent on
 * both outcomes. As an IntentService it handles one intent at a time on a worker thread.
 */
package gcm;

import services.ImportingData;

import Utils.Constant;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * Assigned at the start of onHandleIntent so subscribeTopics and unsubscribeTopics can read
     * the app config through it.
     */
    public static Context context;

    /**
     * One entry, so the topic loops run once; the entry's text is never read, as the topic comes
     * from the app config.
     */
    private static final String[] TOPICS = {"global"};

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = this;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        try {

            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                    "GCM", null);
            Log.i(TAG, "GCM Registration Token: " + token);
            Utils_GCM.Registration_Token = token;
            // Registration runs before subscription. If addtoken throws, no subscription happens
            // and the failure flag is stored.
            sendRegistrationToServer(token);
            subscribeTopics(token);

            // Only reached when token fetch, report and subscription all finish without throwing.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {



            // Catches every exception from the steps above, not only IOException.
            Log.d(TAG, "Failed to complete token refresh", e);

            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        Intent registrationComplete = new Intent("registrationComplete");
        // Sent on both outcomes, so listeners must read "sentTokenToServer" to tell success from
        // failure.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * The token is not passed on; addtoken takes no arguments.
     */
    private void sendRegistrationToServer(String token) {
        ImportingData.addtoken();

    }

    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);

        for (String topic : TOPICS) {


            // Subscribes to "/topics/" plus the first app-config entry's chat topic, the same
            // prefix MyGcmListenerService matches on.
            pubSub.subscribe(token, "/topics/" + Constant.GetAppConfig(context).getAppConfig().get(0).getChattopic(), null);


        }
    }

    private void unsubscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.unsubscribe(token, "/topics/" + Constant.GetAppConfig(context).getAppConfig().get(0).getChattopic());
        }
    }
}
