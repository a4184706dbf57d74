/*
 * Retrofit API with a single call: a POST to devices with the map serialized as the JSON body,
 * answered as a JsonObject.
 */
package com.dorbedor.mobile.core.data.notification.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationService {

    @POST("devices")
    Observable<JsonObject> updateToken(@Body @NonNull Map<String, String> data);

}
