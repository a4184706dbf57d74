/*
 * Converts one sponsor JSON object into a Sponsor. Required keys are read directly, optional keys
 * only when present, and the events and sessions arrays go through parseIds. Any failure is
 * printed and rethrown as a plain Exception whose message starts with "Error parsing Sponsor: ",
 * so callers handle a single exception type.
 */
package com.dorbedor.mobile.core.data.sponsor.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * {@link SponsorParser} base implementation.
 *
 * @see Sponsor
 */
public class BaseSponsorParser implements SponsorParser {
    @Override
    public Sponsor parse(@NonNull JsonObject json) throws Exception {
        try {
            Sponsor sponsor = new Sponsor();

            sponsor.id = json.get("_id").getAsString();
            sponsor.name = json.get("name").getAsString();

            // Lower-casing makes values such as "Gold" and "GOLD" both become "gold".
            sponsor.level = json.get("level").getAsString().toLowerCase();

            // The following fields are optional and only parsed when present.
            if (json.has("country"))
                sponsor.country = json.get("country").getAsString();

            if (json.has("address"))
                sponsor.address = json.get("address").getAsString();

            if (json.has("facebook_link"))
                sponsor.facebookLink = json.get("facebook_link").getAsString();

            if (json.has("twitter_link"))
                sponsor.twitterLink = json.get("twitter_link").getAsString();

            if (json.has("linkedin_link"))
                sponsor.linkedInLink = json.get("linkedin_link").getAsString();

            if (json.has("google_link"))
                sponsor.googleLink = json.get("google_link").getAsString();

            if (json.has("website_link"))
                sponsor.websiteLink = json.get("website_link").getAsString();

            if (json.has("instagram_link"))
                sponsor.instagramLink = json.get("instagram_link").getAsString();

            // Both keys must hold arrays; an empty array yields an empty list rather than null.
            sponsor.events = parseIds(json.get("events").getAsJsonArray());
            sponsor.sessions = parseIds(json.get("sessions").getAsJsonArray());

            // Joda parses the string as an ISO-8601 date-time, and a malformed value throws here.
            sponsor.createdAt = new DateTime(json.get("created_at").getAsString());

            // Fall back to the current time when no update time is given.
            sponsor.updatedAt = json.has("updated_at") ?
                    new DateTime(json.get("updated_at").getAsString()) : DateTime.now();

            sponsor.archived = json.get("archived").getAsBoolean();

            // The color is not read from the JSON but assigned on every parse.
            sponsor.color = Utils.generateColor();

            // logoUrl is never left null: "-" marks a sponsor without a logo.
            if (json.has("logo"))
                sponsor.logoUrl = json.get("logo").getAsString();
            else
                sponsor.logoUrl = "-";

            return sponsor;
        } catch (Exception e) {
            e.printStackTrace();
            // Only the message of the original exception is carried into the new one.
            throw new Exception("Error parsing Sponsor: " + e.getMessage());
        }
    }

    /**
     * Parses the provided {@link JsonArray} and converts it into
     * a {@link List} of ids.
     *
     * @param ids the ids array.
     *
     * @return the list of parsed ids.
     */
    private List<String> parseIds(@NonNull JsonArray ids) {
        // Ids keep the array's order; every element must be convertible to a string or getAsString
        // throws.
        List<String> result = new ArrayList<>();

        for (int i = 0, size = ids.size(); i < size; i++)
            result.add(ids.get(i).getAsString());

        return result;
    }
}
