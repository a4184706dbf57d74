/*
 * Contract for turning network failures into readable errors: two Rx resume functions, one for
 * object responses and one for array responses, plus the body parsing and message extraction they
 * build on.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public interface ErrorHandler
{
    Function<Throwable, ObservableSource<JsonObject>> checkErrorObject();

    Function<Throwable, ObservableSource<JsonArray>> checkErrorArray();

    List<String> getErrors(@NonNull JsonObject object);

    @Nullable JsonElement getBody(@NonNull Throwable e) throws Exception;
}
