package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/*
 * Stand-in for Crashlytics, which no registry serves. It is a Kit for Fabric.with(); log() writes
 * to android.util.Log (logcat) instead of a crash report.
 */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";


    /**
     * Logs a message at debug priority.
     */
    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Logs a message with the given priority and tag.
     */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static class Builder {
        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
