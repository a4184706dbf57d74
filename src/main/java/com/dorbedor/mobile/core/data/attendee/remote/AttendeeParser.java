/*
 * Turns one attendee JSON object into an Attendee, and reads a single, possibly absent, JSON value
 * as a string.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface AttendeeParser {
    Attendee parse(@NonNull JsonObject jsonObject) throws Exception;

    String getValue(@Nullable JsonElement element);
}
