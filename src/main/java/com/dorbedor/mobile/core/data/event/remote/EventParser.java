/*
 * Contract for turning one JSON object into an Event; implementations may throw on malformed
 * input.
 */
package com.dorbedor.mobile.core.data.event.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.event.Event;
import com.google.gson.JsonObject;

public interface EventParser {

    Event parse(@NonNull JsonObject json) throws Exception;
}
