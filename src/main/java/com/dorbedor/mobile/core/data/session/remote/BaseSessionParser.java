/*
 * Converts one JSON session document into a Session, or returns null for documents with a null
 * calendar or a Default Session title. The calendar and the check-in, speaker and sponsor
 * references may arrive as embedded objects or as bare id strings, and both forms are reduced to
 * ids. Any failure is rethrown as a plain Exception carrying the original message.
 */
package com.dorbedor.mobile.core.data.session.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BaseSessionParser implements SessionParser {
    @Override
    public Session parse(@NonNull JsonObject json) throws Exception {
        try {
            Session session = new Session();
            session.id = json.get("_id").getAsString();

            JsonElement calendar = json.get("calendar");
            // A JSON null calendar drops the session. A missing calendar key leaves calendar null,
            // which throws and ends in the wrapping exception.
            if (calendar.isJsonNull()) {
                return null;
            }

            if (calendar.isJsonObject()) {
                session.calendarId = calendar
                        .getAsJsonObject()
                        .get("_id").getAsString();
            } else {
                session.calendarId = calendar.getAsString();
            }

            // Hide "Default Session"
            session.title = json.get("title").getAsString();
            // The check runs after lowercasing, so any capitalization of the title is filtered.
            if (session.title.toLowerCase().equals("default session")) {
                return null;
            }

            session.startTime = new DateTime(json.get("start_time").getAsString());
            session.endTime = new DateTime(json.get("end_time").getAsString());

            // A missing location or description key becomes "-".
            session.location = json.has("location")
                    ? json.get("location").getAsString() : "-";

            session.description = json.has("description")
                    ? json.get("description").getAsString() : "-";

            // These five arrays and visible are required; a missing key leads to the wrapped
            // exception.
            session.checkIns = parseIds(json.get("checkins").getAsJsonArray());
            session.keynotes = parseIds(json.get("keynotes").getAsJsonArray());
            session.moderators = parseIds(json.get("moderators").getAsJsonArray());
            session.panelists = parseIds(json.get("panelists").getAsJsonArray());
            session.sponsors = parseIds(json.get("sponsors").getAsJsonArray());
            session.visible = json.get("visible").getAsBoolean();
            return session;
        } catch (Exception exception) {
            exception.printStackTrace();
            // Only the message is kept, so callers see one Exception type for every parse failure.
            throw new Exception("Error parsing Session: " + exception.getMessage());
        }
    }

    /**
     * Each element gives its _id when it is an object and its own string otherwise; the order
     * follows the array.
     */
    private List<String> parseIds(@NonNull JsonArray json) {
        List<String> ids = new ArrayList<>();
        for (int i = 0, n = json.size(); i < n; i++) {
            JsonElement element = json.get(i);
            if (element.isJsonObject()) {
                ids.add(element.getAsJsonObject()
                        .get("_id").getAsString());
            } else {
                ids.add(element.getAsString());
            }
        }
        return ids;
    }
}
