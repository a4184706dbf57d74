/*
 * Pairs one of four field kinds with its text for display; the message is stored after
 * Utils.formatHtml, not as given.
 */
package com.dorbedor.mobile.core.data.sponsor;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Utils;

public class SponsorInfo {

    public SponsorInfo(@NonNull Type title, @NonNull String message) {
        this.title = title;
        this.message = Utils.formatHtml(message);
    }
    public Type title;
    public String message;

    public enum Type{
        NAME, LEVEL, COUNTRY, ADDRESS
    }
}
