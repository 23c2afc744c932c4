// Stand-in for Google Cloud Messaging's listener service (not served). The push service itself is
// not rebuilt: a message is delivered by calling onMessageReceived as the push service would.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
