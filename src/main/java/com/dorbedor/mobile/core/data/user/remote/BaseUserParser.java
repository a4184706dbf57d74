/*
 * Builds a User from a JSON user object, reading _id, username, last_login, password_changed,
 * archived and status; token and attendeeId are left unset for the caller to fill.
 */
package com.dorbedor.mobile.core.data.user.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;

/**
 * The implementation of the UserParser
 */
public class BaseUserParser implements UserParser {
    @Override
    public User parse(@NonNull JsonObject data) throws Exception {
        // Any failure, such as a missing key (get returns null, so the getAs call throws), a wrong
        // type or an unparsable date, is logged with the full JSON and rethrown as a plain
        // Exception carrying only the message.
        try {
            // create a new user object
            final User user = new User();

            // parse the user info
            user.id = data.get("_id").getAsString();
            user.username = data.get("username").getAsString();
            // last_login must be a string that Joda DateTime can parse, such as an ISO-8601
            // timestamp.
            user.lastLogin = new DateTime(data.get("last_login").getAsString());
            user.passwordChanged = data.get("password_changed").getAsBoolean();
            user.archived = data.get("archived").getAsBoolean();
            user.status = data.get("status").getAsString();

            return user;
        } catch (final Exception e) {
            Utils.e(this, data.toString());
            throw new Exception("NetworkError parsing User: "  + e.getMessage());
        }
    }
}
