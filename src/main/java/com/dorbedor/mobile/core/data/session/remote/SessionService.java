/*
 * Retrofit endpoints for sessions, each returning the raw JSON body: a GET on the
 * Constants.PAGINATE path, a GET on the id, and a POST to the id's checkins path.
 */
package com.dorbedor.mobile.core.data.session.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Constants;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SessionService {
    @GET(Constants.PAGINATE)
    Observable<JsonObject> downloadAll();

    @GET("{id}")
    Observable<JsonObject> download(@Path("id") @NonNull String id);

    @POST("{id}/checkins")
    Observable<JsonObject> checkIn(@Path("id") @NonNull String id);
}
