/*
 * Immutable pair of a link kind, one of six fixed types, and the link string. Both fields are
 * final and marked non-null.
 */
package com.dorbedor.mobile.core.data.connectinfo;

import android.support.annotation.NonNull;

public class ConnectInfo {
    public enum Type {
        FACEBOOK,
        GOOGLE,
        INSTAGRAM,
        LINKEDIN,
        TWITTER,
        WEBSITE
    }

    public final Type title;
    public final String link;

    public ConnectInfo(@NonNull Type title, @NonNull String link) {
        this.title = title;
        this.link = link;
    }
}
