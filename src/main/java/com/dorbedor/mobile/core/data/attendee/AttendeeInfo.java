/*
 * Pairs an attendee detail category with its text, storing the message after passing it through
 * Utils.formatHtml, so readers get the formatted form rather than the string passed in.
 */
package com.dorbedor.mobile.core.data.attendee;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Utils;

public class AttendeeInfo
{
    public enum Type
    {
        NAMES,
        POSITION,
        ORGANIZATION,
        CITY,
        COUNTRY,
        ABOUT
    }

    public AttendeeInfo.Type title;
    public String message;

    public AttendeeInfo(@NonNull Type title, @NonNull final String message)
    {
        this.title = title;
        this.message =  Utils.formatHtml(message);
    }
}
