/*
 * Converts one event JSON object into an EventData. Required string, boolean, date and array
 * fields are read directly. The four per-section last-update timestamps fall back to the current
 * time when they are missing, and the four id arrays are flattened by parseIds. Any failure inside
 * parse is printed and rethrown as a plain Exception carrying the original message. The active
 * flag is derived from the event's year string.
 */
package com.dorbedor.mobile.core.data.eventdata.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * <p>Provide implementation of {@link EventDataParser}</p>
 *
 */
public class BaseEventDataParser implements EventDataParser {

    @Override
    public EventData parse(@NonNull JsonObject json) throws Exception {
        try {
            EventData eventData = new EventData();
            // json.get returns null for a missing key, and getAsString throws on a JSON null.
            // Either way a missing required field fails here and is converted by the catch block
            // below.
            eventData.id = json.get("_id").getAsString();
            eventData.title = json.get("title").getAsString();
            eventData.slogan = json.get("slogan").getAsString();
            eventData.year = json.get("year").getAsString();
            eventData.location = json.get("specific_location").getAsString();
            eventData.country = json.get("country").getAsString();
            // The DateTime(Object) constructor parses ISO-8601 text and throws
            // IllegalArgumentException on a malformed string, which the catch block below turns
            // into a parse error.
            eventData.createdAt = new DateTime(json.get("created_at").getAsString());

            // the keynotes_last_updates date may be missing. if so add now.
            JsonElement keynotesLastUpdateElement = json.get("keynotes_last_update");

            // Both checks are needed because an absent key gives Java null while an explicit null
            // gives JsonNull. In either case the field is set to the parse time, so
            // keynotesUpdatedAt is never left null.
            if (keynotesLastUpdateElement != null && !keynotesLastUpdateElement.isJsonNull()) {
                String keynotesLastUpdate = keynotesLastUpdateElement.getAsString();
                eventData.keynotesUpdatedAt = new DateTime(keynotesLastUpdate);
            } else {
                eventData.keynotesUpdatedAt = DateTime.now();
            }

            // the moderators_last_updates date may be missing. if so add now.
            JsonElement moderatorsLastUpdateElement = json.get("moderators_last_update");

            if (moderatorsLastUpdateElement != null && !moderatorsLastUpdateElement.isJsonNull())
                eventData.moderatorsUpdatedAt = new DateTime(moderatorsLastUpdateElement.getAsString());
            else eventData.moderatorsUpdatedAt = DateTime.now();

            // the panelists_last_updates date may be missing. if so add now.
            JsonElement panelistsLastUpdateElement = json.get("panelists_last_update");

            if (panelistsLastUpdateElement != null && !panelistsLastUpdateElement.isJsonNull())
                eventData.panelistsUpdatedAt = new DateTime(panelistsLastUpdateElement.getAsString());
            else eventData.panelistsUpdatedAt = DateTime.now();

            // the sponsors_last_updates date may be missing. if so add now.
            JsonElement sponsorsLastUpdateElement = json.get("sponsors_last_update");

            if (sponsorsLastUpdateElement != null && !sponsorsLastUpdateElement.isJsonNull())
                eventData.sponsorsUpdatedAt = new DateTime(sponsorsLastUpdateElement.getAsString());
            else eventData.sponsorsUpdatedAt = DateTime.now();

            // getAsBoolean accepts a JSON boolean. A missing key throws like the required strings
            // above.
            eventData.archived = json.get("archived").getAsBoolean();
            eventData.endDate = new DateTime(json.get("end_date").getAsString());
            // Each section array may hold plain id strings or populated objects with an "_id".
            // parseIds reduces both forms to a list of id strings.
            eventData.keynotes = parseIds(json.get("keynotes").getAsJsonArray());
            eventData.panelists = parseIds(json.get("panelists").getAsJsonArray());
            eventData.moderators = parseIds(json.get("moderators").getAsJsonArray());
            eventData.sponsors = parseIds(json.get("sponsors").getAsJsonArray());

            // The check is an exact string comparison against the current year from the system
            // clock. If the clock reads year N, the text "N" gives true, while "N-1" or "N " with
            // a trailing space gives false.
            if (eventData.year.equals(String.valueOf(DateTime.now().getYear())))
                eventData.active = true;
            else eventData.active = false;

            return eventData;
        } catch (Exception e) {
            e.printStackTrace();
            // Only the message of the original exception is carried over. Its stack trace is
            // available only from the printStackTrace output just above.
            throw new Exception("Error parsing EventData: " + e.getMessage());
        }
    }

    /**
     * The ids keep array order, and duplicates are kept. An empty array yields an empty list. An
     * object element without "_id" throws, and that exception reaches parse's catch block.
     */
    private List<String> parseIds(@NonNull JsonArray array) throws Exception {
        List<String> ids = new ArrayList<>();
        int length = array.size();

        for (int i = 0; i < length; i++) {
            JsonElement element = array.get(i);

            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                ids.add(object.get("_id").getAsString());
            } else {
                ids.add(element.getAsString());
            }
        }
        return ids;
    }
}
