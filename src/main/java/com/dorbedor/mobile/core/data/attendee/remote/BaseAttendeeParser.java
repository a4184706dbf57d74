/*
 * Builds Attendee objects from the API's JSON. parse copies each field and uses getValue to turn
 * absent or JSON-null optional values into "-". It requires a few keys outright and reads the
 * follower lists with parseIds. Any failure is rethrown as a plain Exception, which AttendeeRemote
 * passes on as an Observable error.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_ROOT;

public class BaseAttendeeParser implements AttendeeParser {
    @Inject AttendeeHelper helper;

    private final Random random;

    public BaseAttendeeParser() {
        // Fills helper from the root scope during construction.
        Tooth.inject(this, SCOPE_ROOT);
        random = new Random();
    }

    @Override
    public Attendee parse(@NonNull JsonObject attendeeJson) throws Exception {
        try {
            Attendee attendee = new Attendee();
            // _id, connect_status, follower and following are read without getValue. If any of
            // them is missing, get returns null and the call on it throws, so the whole parse
            // fails.
            attendee.id = attendeeJson.get("_id").getAsString();
            attendee.passType = getValue(attendeeJson.get("pass_type"));
            attendee.title = getValue(attendeeJson.get("title"));
            attendee.firstName = getValue(attendeeJson.get("first_name"));
            attendee.middleName = getValue(attendeeJson.get("middle_name"));
            attendee.lastName = getValue(attendeeJson.get("last_name"));
            attendee.phoneNumber = getValue(attendeeJson.get("mobile"));
            attendee.facebookLink = getValue(attendeeJson.get("facebook_link"));
            attendee.twitterLink = getValue(attendeeJson.get("twitter_link"));
            attendee.instagramLink = getValue(attendeeJson.get("instagram_link"));
            attendee.websiteLink = getValue(attendeeJson.get("website_link"));
            attendee.linkedInLink = getValue(attendeeJson.get("linkedin_link"));
            attendee.googleLink = getValue(attendeeJson.get("google_link"));
            attendee.city = getValue(attendeeJson.get("city"));
            attendee.country = getValue(attendeeJson.get("country"));
            attendee.address = getValue(attendeeJson.get("address"));
            attendee.gender = getValue(attendeeJson.get("gender"));
            attendee.about = getValue(attendeeJson.get("about"));
            attendee.position = getValue(attendeeJson.get("position"));
            attendee.code = getValue(attendeeJson.get("code"));
            attendee.organization = getValue(attendeeJson.get("organization"));
            attendee.pictureUrl = getValue(attendeeJson.get("picture"));
            attendee.connectStatus = attendeeJson.get("connect_status").getAsBoolean();
            // The color does not come from the JSON; Utils supplies it on each parse.
            attendee.color = Utils.generateColor();
            attendee.followers = parseIds(attendeeJson.get("follower").getAsJsonArray());
            attendee.following = parseIds(attendeeJson.get("following").getAsJsonArray());
            return attendee;
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("Error parsing Attendee: " + e.getMessage());
        }
    }

    /**
     * Each entry may be an object, of which only its _id string is kept, or a plain string id. For
     * example, ["a1", {"_id": "b2"}] gives [a1, b2].
     */
    private List<String> parseIds(@NonNull JsonArray elements) {
        List<String> ids = new ArrayList<>();
        int count = elements.size();
        for (int i = 0; i < count; i++) {
            JsonElement id = elements.get(i);
            if (id.isJsonObject()) {
                ids.add(id.getAsJsonObject().get("_id").getAsString());
            } else {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    @Override
    public String getValue(@Nullable JsonElement jsonElement) {
        // An absent key and an explicit JSON null both become "-". A number or boolean comes back
        // in string form, so 42 gives "42". An object value throws, and parse turns that into its
        // error.
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return "-";
        }
        return jsonElement.getAsString();
    }
}
