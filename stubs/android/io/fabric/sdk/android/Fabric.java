package io.fabric.sdk.android;

import android.content.Context;

/*
 * Stand-in for Fabric, which no registry serves. with() starts nothing and sends nothing
 * anywhere; Crashlytics.log writes to logcat by itself.
 */
public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
