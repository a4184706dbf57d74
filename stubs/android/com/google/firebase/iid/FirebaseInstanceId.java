package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/*
 * Stand-in for Firebase's FirebaseInstanceId: the served releases are AndroidX-era and need a
 * Google project and Google's servers. It issues one token per install, a random one made on
 * first use and kept in the app's SharedPreferences.
 */
public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private Context context;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Gives the application context that the token is kept under. Called by
     * {@link FirebaseInstanceIdService}.
     */
    synchronized void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the install's token, or null while no context has been attached.
     */
    public synchronized String getToken() {
        if (context == null) {
            return null;
        }

        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            final byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }
}
