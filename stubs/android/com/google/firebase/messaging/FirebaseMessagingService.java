package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for Firebase's FirebaseMessagingService: the served releases are AndroidX-era and need
 * Google's servers. A push is delivered by starting the service with an Intent whose extras are
 * the message's data; each extra becomes an entry of RemoteMessage.getData().
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            final Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                final Object value = extras.get(key);
                if (value != null) {
                    data.put(key, String.valueOf(value));
                }
            }
            onMessageReceived(new RemoteMessage(data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Called for each push delivered to the service.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Called when pending messages were dropped before delivery.
     */
    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
