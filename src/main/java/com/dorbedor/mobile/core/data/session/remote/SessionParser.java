/*
 * Turns one JSON session object into a Session; an implementation may return null to skip the
 * object and throws on malformed input.
 */
package com.dorbedor.mobile.core.data.session.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.google.gson.JsonObject;

public interface SessionParser {
    Session parse(@NonNull JsonObject json) throws Exception;
}
