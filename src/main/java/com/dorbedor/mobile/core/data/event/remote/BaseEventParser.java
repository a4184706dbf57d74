/*
 * Builds an Event from the _id, title, year and end_date fields of a JSON object. It returns null
 * for the skipped year, and sets active when the year string equals the current calendar year.
 */
package com.dorbedor.mobile.core.data.event.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.event.Event;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

public class BaseEventParser implements EventParser {

    @Override
    public Event parse(@NonNull JsonObject json) throws Exception {
        try {
            Event event = new Event();
            // Gson returns null for a missing key, so a missing field fails here with a
            // NullPointerException, which the catch block rewraps.
            event.id = json.get("_id").getAsString();
            event.title = json.get("title").getAsString();
            event.year = json.get("year").getAsString();

            // Events from 2017 are skipped.
            if (event.year.equals("2017")) {
                return null;
            }

            event.endDate = new DateTime(json.get("end_date").getAsString());

            event.active = event.year.equals(String.valueOf(DateTime.now().getYear()));

            return event;
        } catch (Exception e) {
            //noinspection CallToPrintStackTrace
            e.printStackTrace();
            // Only the message is carried over; the original exception is printed but not attached
            // as the cause.
            throw new Exception("Error parsing Event: " + e.getMessage());
        }
    }
}
