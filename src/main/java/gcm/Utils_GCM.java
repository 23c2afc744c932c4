/*
 * Keeps the last GCM token in a static field and subscribes or unsubscribes a token to the chat
 * topic on a new background thread. Each call returns at once. Any failure is caught and printed
 * inside the thread, so callers never see an exception despite the throws clause.
 */
package gcm;

import Utils.Constant;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;

import java.io.IOException;

public class Utils_GCM {

    /**
     * Empty until RegistrationIntentService stores a fetched token.
     */
    public static String Registration_Token = "";

    public static void unsubscribeTopics(final String token, final Context context) throws IOException {

        // The network call runs on a new thread so it stays off the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    GcmPubSub pubSub = GcmPubSub.getInstance(context);
                    // The topic name is read from the first app-config entry when the thread runs,
                    // not when this method is called.
                    pubSub.unsubscribe(token, "/topics/" + Constant.GetAppConfig(context).getAppConfig().get(0).getChattopic());
                } catch (final Exception e) {
                    e.printStackTrace();

                }

            }
        }).start();

    }

    public static void subscribeTopics(final String token, final Context context) throws IOException {


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    GcmPubSub pubSub = GcmPubSub.getInstance(context);
                    String topic_Name = Constant.GetAppConfig(context).getAppConfig().get(0).getChattopic();
                    // Logs the topic name before subscribing, which helps tell which topic a
                    // failure belongs to.
                    Log.d("topic_Name", topic_Name);
                    pubSub.subscribe(token, "/topics/" + topic_Name, null);
                } catch (final Exception e) {
                    e.printStackTrace();

                }

            }
        }).start();


    }



}
