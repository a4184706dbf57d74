package com.dorbedor.mobile.core.data.connectinfo;

import android.support.annotation.NonNull;

/**
 * Immutable pair of a link kind and its link.
 */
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

    /**
     * The parameter link_title is stored as title.
     */
    public ConnectInfo(@NonNull Type link_title, @NonNull String link) {
        title = link_title;
        this.link = link;
    }
}
