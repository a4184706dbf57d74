/*
 * Loads four typefaces from the app's assets into static fields that the rest of the app reads;
 * initialize must run with a Context first, since each field is null until then.
 */
package com.dorbedor.mobile.core.impl.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * This class shall contain the fonts that will be used throughout the app.
 */

public final class Fonts {
    public static Typeface normal;
    public static Typeface bold;
    public static Typeface heavy;
    public static Typeface times;

    public static void initialize(Context context) {
        // One try covers all four loads, so a failing asset leaves that font and every later one
        // null while the earlier ones stay set.
        try {
            normal = Typeface.createFromAsset(context.getAssets(), "font/normal.otf");
            bold = Typeface.createFromAsset(context.getAssets(), "font/bold.otf");
            heavy = Typeface.createFromAsset(context.getAssets(), "font/heavy.otf");
            times = Typeface.createFromAsset(context.getAssets(), "font/times.ttf");
        } catch (Exception exception) {
            Utils.e(Fonts.class.getSimpleName(), "There was an error loading Fonts:");
            exception.printStackTrace();
        }
    }
}
