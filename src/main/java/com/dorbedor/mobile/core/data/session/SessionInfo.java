/*
 * Pairs a kind of session field with display text. The constructor passes the message through
 * Utils.formatHtml, so message holds the formatted text rather than the raw input.
 */
package com.dorbedor.mobile.core.data.session;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Utils;

public class SessionInfo {
    public Type title;
    public String message;

    public SessionInfo(@NonNull Type title, @NonNull String message) {
        this.title = title;
        this.message = Utils.formatHtml(message);
    }

    public enum Type {
        TITLE,
        DESCRIPTION,
        START_TIME,
        END_TIME,
        LOCATION,
        CHECKINS
    }
}
