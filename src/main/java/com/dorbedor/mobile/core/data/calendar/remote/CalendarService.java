/*
 * Retrofit interface whose single GET call emits the raw response body as a JsonObject. Its path
 * is the constant Constants.REMOVE_ME.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import com.dorbedor.mobile.core.impl.util.Constants;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CalendarService {
    @GET(Constants.REMOVE_ME)
    Observable<JsonObject> downloadAll();
}
