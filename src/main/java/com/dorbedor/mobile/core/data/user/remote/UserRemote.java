/*
 * Remote source for account operations. Each method builds a string map as the request body,
 * passes the matching UserService call through build().call(...) from BaseRemoteSource, and turns
 * the JSON reply into a domain result or a Completable. Login replies become a UserResponse by
 * combining the injected user, attendee and event parsers. The other endpoints each check one
 * field of the reply and report failure as a Throwable whose message is a fixed code string or a
 * value from the reply.
 */
package com.dorbedor.mobile.core.data.user.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser;
import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.remote.EventParser;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.di.Tooth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

/**
 * The implementation of the UserRemoteSource which handles all the remote API access related to
 * the User entity.
 */
public class UserRemote extends BaseRemoteSource<UserService> implements UserRemoteSource {
    @Inject
    AttendeeParser attendeeParser;
    @Inject
    EventParser eventParser;
    @Inject
    UserParser userParser;

    /**
     * Class constructor
     */
    public UserRemote() {
        // Passes "users" and UserService.class to the base class, which supplies the service and
        // build() used below; the parsers are injected from the remote-sources scope right after.
        super("users", UserService.class);

        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Observable<UserResponse> login(@NonNull final String username,
                                          @NonNull final String password) {
        // create the post data
        final Map<String, String> post = new HashMap<>();

        post.put("username", username);
        post.put("password", password);

        // Any exception thrown by parse inside map surfaces as an error on the returned stream.
        return build()
            .call(service.login(post))
            .map(this::parse);
    }

    @Override
    public Completable logout() {
        // The reply body is ignored: each reply maps to an empty Completable, while errors from
        // the call pass through.
        return build()
            .call(service.logout())
            .flatMapCompletable(result -> Completable.complete());
    }

    @Override
    public Completable updatePassword(@NonNull final String username,
                                      @NonNull final String oldPassword,
                                      @NonNull final String newPassword) {
        // create the post data
        final Map<String, String> post = new HashMap<>();

        post.put("username", username);
        post.put("old_password", oldPassword);
        post.put("new_password", newPassword);

        return build()
            .call(service.updatePassword(post))
            .flatMapCompletable(result -> {
                // Succeeds only when the reply has an error field set to false. For example
                // {"error":false} completes, while {} or {"error":true} fail with
                // UNKNOWN_CHANGE_PASSWORD_ERROR.
                if (!result.has("error") || result.get("error").getAsBoolean()) {
                    return Completable.error(new Throwable("UNKNOWN_CHANGE_PASSWORD_ERROR"));
                }

                return Completable.complete();
            });
    }

    @Override
    public Completable requestResetCode(@NonNull final String username,
                                        @NonNull final String token) {
        // create the post data
        final Map<String, String> post = new HashMap<>();

        post.put("username", username);
        post.put("token", token);

        return build()
            .call(service.forgotPassword(post))
            .flatMapCompletable(result -> {
                // Success depends on the message text containing "Sent", matched case-sensitively;
                // a reply without message makes get return null, and the lambda then throws, which
                // surfaces as a stream error.
                if (result.get("message").getAsString().contains("Sent")) {
                    return Completable.complete();
                }

                return Completable.error(
                    new Throwable("API_UNKNOWN_RESET_PASSWORD_EMAIL_ERROR")
                );
            });
    }

    @Override
    public Completable resetPassword(@NonNull final String username,
                                     @NonNull final String password,
                                     @NonNull final String code) {
        // create the post data
        final Map<String, String> post = new HashMap<>();

        post.put("username", username);
        post.put("password", password);
        post.put("code", code);

        return build()
            .call(service.resetPassword(post))
            .flatMapCompletable(result -> {
                // Requires reset to be present and true; {"reset":false} and {} both fail.
                if (result.has("reset") && result.get("reset").getAsBoolean()) {
                    return Completable.complete();
                }

                return Completable.error(
                    new Throwable("API_UNKNOWN_RESET_PASSWORD_UPDATE_ERROR")
                );
            });
    }

    @Override
    public Completable signUp(@NonNull final String title,
                              @NonNull final String firstName,
                              @Nullable final String middleName,
                              @NonNull final String lastName,
                              @NonNull final String email,
                              @NonNull final String organization,
                              @NonNull final String position,
                              @NonNull final String password) {
        // create the post data
        final Map<String, String> post = new HashMap<>();

        post.put("title", title);
        post.put("first_name", firstName);

        // middle_name is left out of the body entirely when null rather than sent as null.
        if (middleName != null) {
            post.put("middle_name", middleName);
        }

        post.put("last_name", lastName);
        post.put("email", email);
        post.put("organization", organization);
        post.put("position", position);
        post.put("password", password);

        return build()
            .call(service.signUp(post))
            .flatMapCompletable(result -> {
                // Any reply carrying a link field is treated as failure, and that field's string
                // becomes the error message; otherwise sign-up completes.
                if (result.has("link")) {
                    final String error = result.get("link")
                        .getAsString();

                    return Completable.error(new Throwable(error));
                }

                return Completable.complete();
            });
    }

    @Override
    public Observable<Attendee> updatePicture(@NonNull final File file) {
        // The file is sent as the multipart part declared on UserService, and the reply is parsed
        // as an Attendee.
        return build()
            .call(service.uploadPicture(create(file)))
            .map(this::parseAttendee);
    }

    /**
     * Creates a new request body from a file
     * @param file The file which holds the data
     * @return The RequestBody that was built
     */
    private RequestBody create(File file) {
        // Every file is labelled with the wildcard image type; the part name and filename come
        // from the UserService annotation.
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    @Override
    public UserResponse parse(@NonNull final JsonObject data) throws Exception {
        final UserResponse result = new UserResponse();

        // get the user data from the JSON object
        final JsonObject userData = data.get("user")
            .getAsJsonObject();

        // get the user info
        final User user = userParser.parse(userData);

        // token sits at the top level of the reply beside user, not inside it, and is copied onto
        // the User because the parser leaves it unset.
        user.token = data.get("token")
            .getAsString();

        // get the attendee info
        final Attendee attendee = parseAttendee(userData.get("attendee")
            .getAsJsonObject());

        // attendeeId links the stored user to its attendee; userParser does not read it.
        user.attendeeId = attendee.id;

        // fill in the result
        result.user = user;
        result.attendee = attendee;
        // Expected reply shape: {"user":{...,"attendee":{...}},"token":"...","events":[...]}; any
        // missing key makes get return null and the chained call throws, failing the login.
        result.events = parseEvents(data.get("events")
            .getAsJsonArray());

        return result;
    }

    @Override
    public List<Event> parseEvents(@NonNull final JsonArray data) throws Exception {
        List<Event> events = new ArrayList<>();

        // get the events from the JSON array
        final int length = data.size();

        // Each element must be a JSON object, since getAsJsonObject throws otherwise; events for
        // which eventParser returns null are skipped, so three elements with one null give a list
        // of two.
        for (int i = 0; i < length; i++) {
            final JsonObject eventData = data.get(i)
                .getAsJsonObject();

            // parse & add the event to the list
            final Event event = eventParser.parse(eventData);

            if (event != null) {
                events.add(event);
            }
        }

        return events;
    }

    @Override
    public Attendee parseAttendee(@NonNull final JsonObject data) throws Exception {
        return attendeeParser.parse(data);
    }
}
