/*
 * Pairs a contact kind from Type with its link; both fields are final, required non-null and set
 * once in the constructor.
 */
package com.dorbedor.mobile.core.data.attendee;

import android.support.annotation.NonNull;

public class AttendeeConnectInfo
{
    public enum Type
    {
        FACEBOOK,
        GOOGLE,
        INSTAGRAM,
        LINKEDIN,
        TWITTER,
        WEBSITE
    }

    public final Type title;
    public final String link;

    public AttendeeConnectInfo(@NonNull Type title, @NonNull String link)
    {
        this.title = title;
        this.link  = link;
    }
}
