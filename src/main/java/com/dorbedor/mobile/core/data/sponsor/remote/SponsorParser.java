package com.dorbedor.mobile.core.data.sponsor.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.google.gson.JsonObject;

/**
 * Responsible for parsing the sponsors.
 *
 * @see BaseSponsorParser
 */
public interface SponsorParser {
    /**
     * Parses the provided {@link JsonObject} and converts it into
     * a {@link Sponsor}.
     *
     * @param json the sponsor json.
     *
     * @return the parsed sponsor.
     *
     * @see Sponsor
     */
    Sponsor parse(@NonNull JsonObject json) throws Exception;
}
