// Stand-in for Firebase Messaging's FirebaseMessagingService (Firebase is not served by any registry here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Each start intent is one event: ACTION_NEW_TOKEN carries a new token in its "token" extra, any
 * other intent is a message made from its extras.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction()))
                onNewToken(intent.getStringExtra("token"));
            else if (intent.getExtras() != null)
                onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
