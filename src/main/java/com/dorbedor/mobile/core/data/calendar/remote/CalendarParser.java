/*
 * Contract for turning one JSON object into a Calendar. Implementations may throw on malformed
 * input; CalendarRemote gets one by injection.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.google.gson.JsonObject;

public interface CalendarParser {
    Calendar parse(@NonNull JsonObject object) throws Exception;
}
