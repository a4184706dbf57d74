/*
 * Defines the Retrofit endpoints for attendees. The paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates this service. Every call returns the raw
 * JsonObject reply for the caller to parse.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Constants;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AttendeeService {
    @GET(Constants.PAGINATE)
    Observable<JsonObject> downloadAll();

    @GET(Constants.PAGINATE_FORMATTED)
    Observable<JsonObject> downloadAllPaginated(@Query("page") int page, @Query("per_page") int perPage);

    @GET("{id}")
    Observable<JsonObject> download(@Path("id") @NonNull String id);

    /**
     * Both PUT methods target the same {id} path. This one sends a JsonObject of links, and the
     * next sends a map of personal fields whose keys become the body's field names.
     */
    @PUT("{id}")
    Observable<JsonObject> update(@Path("id") @NonNull String id,
        @Body @NonNull JsonObject contactInfo);

    @PUT("{id}")
    Observable<JsonObject> updatePersonalInfo(@Path("id") @NonNull String id,
            @Body @NonNull Map<String, String> personalInfo);

    @PUT("{id}/follow")
    Observable<JsonObject> follow(@Path("id") @NonNull String id);

    /**
     * Unfollowing uses DELETE on its own unfollow path, not the follow path.
     */
    @DELETE("{id}/unfollow")
    Observable<JsonObject> unFollow(@Path("id") @NonNull String id);
}
