/*
 * Retrofit interface whose relative paths all start from an event id. It covers the event object,
 * that event's speakers array, and an attendee search that sends criteria, page and page size as
 * query parameters. Each method returns an Observable of raw Gson JSON for callers to parse.
 */
package com.dorbedor.mobile.core.data.eventdata.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>Network api used by the eventData remote source to fetch events, speakers and attendee
 * search results.</p>
 *
 */
public interface EventDataService {
    @GET("{id}")
    Observable<JsonObject> download(@Path("id") @NonNull String id);

    @GET("{id}/speakers")
    Observable<JsonArray> downloadSpeakers(@Path("id") @NonNull String id);

    @GET("{id}/search/attendees/web")
    Observable<JsonObject> search(@Path("id") @NonNull String id,
                                  @Query("searchCriteria") @NonNull String searchCriteria,
                                  @Query("page") int page,
                                  @Query("per_page") int perPage);
}
