/*
 * Turns one JSON object into a Calendar by reading five fields. Any failure while reading is
 * printed and rethrown as a plain Exception whose message begins with a fixed prefix, so callers
 * see one exception type.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public class BaseCalendarParser implements CalendarParser {
    @Override
    public Calendar parse(@NonNull JsonObject object) throws Exception {
        try {
            Calendar calendar = new Calendar();

            // A missing key makes Gson's get return null, so the chained getAs call throws
            // NullPointerException, which the catch below wraps.
            calendar.id = object.get("_id").getAsString();
            calendar.eventId = object.get("event").getAsString();
            calendar.name = object.get("name").getAsString();
            // Joda's DateTime constructor parses ISO-8601 text; an unparseable string throws and
            // is wrapped like a missing field.
            calendar.date = new DateTime(object.get("date").getAsString());
            calendar.archived = object.get("archived").getAsBoolean();

            return calendar;
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new Exception("Error parsing Calendar: " +
                    exception.getMessage());
        }
    }
}
