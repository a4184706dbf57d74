/*
 * Converts a failed network call into a Throwable whose message carries the server's error texts.
 * Both factories return Functions from Throwable to ObservableSource, which is the shape RxJava's
 * onErrorResumeNext takes. Each one parses the HTTP error body through getBody, pulls texts out
 * with getErrors and joins them with ErrorUtils.toString. When no texts are found, it falls back
 * to the original message. The returned source always emits an error, never a value.
 */
package com.dorbedor.mobile.core.impl.util.network.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class BaseErrorHandler implements ErrorHandler
{
    @Override public Function<Throwable, ObservableSource<JsonObject>> checkErrorObject()
    {
        return new Function<Throwable, ObservableSource<JsonObject>>()
        {
            @Override public ObservableSource<JsonObject> apply(Throwable e) throws Exception
            {
                JsonElement body = getBody(e);
                if (body != null && body.isJsonObject()) {
                    List<String> errors = getErrors(body.getAsJsonObject());
                    if (errors != null && !errors.isEmpty()) {
                        String errorString = ErrorUtils.toString(errors);
                        // For example, ["Bad email", "Too short"] becomes "Bad email#Too short",
                        // which ErrorUtils.toList splits back into the list.
                        return Observable.error(new Throwable(errorString));
                    }
                }
                // Reached for non-HTTP errors, for bodies that are not objects and for bodies
                // without error keys; the message may be null.
                return Observable.error(new Throwable(e.getMessage()));
            }
        };
    }

    @Override public Function<Throwable, ObservableSource<JsonArray>> checkErrorArray()
    {
        return new Function<Throwable, ObservableSource<JsonArray>>()
        {
            // Like checkErrorObject, but this path is taken only when the error body parses to a
            // JSON array, whose error objects are read one by one.
            @Override public ObservableSource<JsonArray> apply(Throwable e) throws Exception
            {
                JsonElement body = getBody(e);
                if (body != null && body.isJsonArray()) {
                    List<String> errors = new ArrayList<>();
                    for (JsonElement item : body.getAsJsonArray()) {
                        // Each element must be a JSON object or getAsJsonObject throws; the texts
                        // are collected in array order.
                        errors.addAll(getErrors(item.getAsJsonObject()));
                    }
                    if (errors != null && !errors.isEmpty()) {
                        String errorString = ErrorUtils.toString(errors);
                        return Observable.error(new Throwable(errorString));
                    }
                }
                return Observable.error(new Throwable(e.getMessage()));
            }
        };
    }

    @Override public List<String> getErrors(@NonNull JsonObject object)
    {
        List<String> errors = new ArrayList<>();

        // Needs "error" plus one text key, and the value of "error" is never read; "msg" beats
        // "link", which beats "message".
        boolean hasErrorInfo = object.has("error")
                && (object.has("msg") || object.has("link") || object.has("message"));
        if (hasErrorInfo) {
            JsonElement info;
            if (object.has("msg")) {
                info = object.get("msg");
            }
            else if (object.has("link")) {
                info = object.get("link");
            }
            else {
                info = object.get("message");
            }
            if (info.isJsonArray()) {
                JsonArray array = info.getAsJsonArray();
                for (int i = 0, size = array.size(); i < size; i++) {
                    // Each entry needs the shape {"msg":{"msg":"Name taken"}}, which yields "Name
                    // taken".
                    JsonObject infoObject = array.get(i).getAsJsonObject();
                    errors.add(infoObject.get("msg").getAsJsonObject().get("msg").getAsString());
                }
            }
            else {
                // A primitive yields its text, so 404 gives "404"; an object value makes
                // getAsString throw.
                errors.add(info.getAsString());
            }
        }

        // Empty, never null, when no error keys match.
        return errors;
    }

    @Nullable @Override public JsonElement getBody(@NonNull Throwable e) throws Exception
    {
        JsonElement body = null;
        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            if (responseBody != null) {
                // string() reads the whole body and closes it, so the body can be consumed only
                // once.
                String responseBodyString = responseBody.string();
                JsonParser parser = new JsonParser();
                body = parser.parse(responseBodyString);
            }
        }
        return body;
    }
}
