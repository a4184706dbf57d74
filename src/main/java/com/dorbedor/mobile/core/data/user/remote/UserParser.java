package com.dorbedor.mobile.core.data.user.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.User;
import com.google.gson.JsonObject;

/**
 * The interface of the BaseUserParser class
 */
public interface UserParser {
    /**
     * Parses a user object from JSON data
     * @param data The JsonObject with the data for the user
     * @return The user which has been parsed
     * @throws Exception If there was an error building the user
     */
    User parse(@NonNull JsonObject data) throws Exception;
}
