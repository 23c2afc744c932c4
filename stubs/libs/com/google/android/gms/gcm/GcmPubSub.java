// Stand-in for Google Cloud Messaging's topic subscriptions (not served): it keeps the topics
// this device's token is subscribed to.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class GcmPubSub {

    private static GcmPubSub instance;
    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    public void subscribe(String token, String topic, Bundle extras) throws IOException {
        check(token, topic);
        // Only records the topic in memory, unlike Google's GcmPubSub, which sends the
        // subscription to the GCM servers over the network.
        topics.add(topic);
    }

    public void unsubscribe(String token, String topic) throws IOException {
        check(token, topic);
        topics.remove(topic);
    }

    private static void check(String token, String topic) {
        if (token == null || token.isEmpty() || topic == null || !topic.startsWith("/topics/")) {
            throw new IllegalArgumentException("Invalid token or topic: " + token + " " + topic);
        }
    }
}
