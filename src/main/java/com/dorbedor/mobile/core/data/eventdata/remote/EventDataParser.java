package com.dorbedor.mobile.core.data.eventdata.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.google.gson.JsonObject;

/**
 * <p>Converts the json representation of an EventData to an EventData object</p>
 *
 */
public interface EventDataParser {
    /**
     * Converts the json representation of an EventData to an EventData object
     *
     * @param json EventData json representation
     * @return An EventData object
     * @throws Exception if parsing fails
     */
    EventData parse(@NonNull JsonObject json) throws Exception;
}
