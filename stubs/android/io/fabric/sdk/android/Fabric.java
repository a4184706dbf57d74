package io.fabric.sdk.android;

import android.content.Context;

/*
 * Stand-in for Fabric, which no registry serves. with() only keeps the given kits; nothing is
 * started and nothing is sent anywhere.
 */
public class Fabric {

    private static Fabric instance;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    /**
     * Sets up Fabric with the given kits. A later call replaces the earlier set-up.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        instance = new Fabric(kits.clone());
        return instance;
    }
}
