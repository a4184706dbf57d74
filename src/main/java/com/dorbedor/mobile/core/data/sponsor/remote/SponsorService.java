/*
 * Declares Retrofit endpoints that return raw JSON. downloadAll requests the Constants.PAGINATE
 * path and download requests the id resolved against the base URL.
 */
package com.dorbedor.mobile.core.data.sponsor.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.Constants;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SponsorService {
    // FETCHING METHODS
    @GET(Constants.PAGINATE)
    Observable<JsonObject> downloadAll();

    @GET("{id}")
    Observable<JsonObject> download(@Path("id") @NonNull String id);
}
