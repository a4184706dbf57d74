/*
 * Fetches and updates attendees through the Retrofit AttendeeService held by the base class, and
 * turns each JSON reply into Attendee objects with the injected parser. Every method wraps the
 * service call in build().call(...) and then maps the reply. The list endpoints read a docs array,
 * and the paginated one also records page counts in the shared paginator before parsing. Updates
 * send only the fields the caller supplies, and the follow calls reduce the reply to one boolean.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_PARSERS;

/**
 * Implementation of the AttendeeRemoteSource. Makes REST API calls using Retrofit.
 */
public class AttendeeRemote extends BaseRemoteSource<AttendeeService>
        implements AttendeeRemoteSource {
    /**
     * Set from the SCOPE_PARSERS scope in the constructor and used by every download and update
     * method.
     */
    @Inject AttendeeParser parser;

    /**
     * Its state is overwritten on each paginated reply.
     */
    @Inject AttendeePaginator paginator;

    public AttendeeRemote() {
        super("attendees", AttendeeService.class);
        // Runs after super(...), so parser and paginator are set before any call can need them.
        Tooth.inject(this, SCOPE_PARSERS);
    }

    @Override
    public Observable<List<Attendee>> downloadAll() {
        return build().call(service.downloadAll())
            .map(responseJson -> {
                // A missing docs key makes get return null, so getAsJsonArray throws. That
                // exception, like a parser failure, ends the Observable with onError. An empty
                // array yields an empty list.
                JsonArray docsJson = responseJson.get("docs").getAsJsonArray();
                int docsCount = docsJson.size();
                List<Attendee> attendees = new ArrayList<>();
                for (int i = 0; i < docsCount; i++) {
                    JsonObject attendeeJson = docsJson.get(i).getAsJsonObject();
                    attendees.add(parser.parse(attendeeJson));
                }
                return attendees;
            });
    }

    @Override
    public Observable<List<Attendee>> downloadAllPaginated(int page) {
        return build().call(service.downloadAllPaginated(page, Constants.PAGINATE_PER_PAGE_COUNT))
            .map(responseJson -> {
                // update page scope
                int totalPages = responseJson.get("total_pages").getAsInt();
                int currentPage = responseJson.get("current_page").getAsInt();
                int totalDocs = responseJson.get("total_docs_count").getAsInt();
                // This runs before the docs are parsed, so the paginator already holds this page
                // even if one of its documents then fails. For example, a reply with total_pages 5
                // and current_page 2 is recorded before its list is built.
                paginator.update(totalPages, currentPage, totalDocs);

                JsonArray docsJson = responseJson.get("docs").getAsJsonArray();
                int docsCount = docsJson.size();
                List<Attendee> attendees = new ArrayList<>();
                for (int i = 0; i < docsCount; i++) {
                    JsonObject attendeeJson = docsJson.get(i).getAsJsonObject();
                    attendees.add(parser.parse(attendeeJson));
                }
                return attendees;
            });
    }

    @Override
    public Observable<Attendee> download(@NonNull String id) {
        return build().call(service.download(id)).map(parser::parse);
    }

    @Override
    public Observable<Attendee> updateContactInfo(@NonNull String id, @Nullable String linkedInLink,
        @Nullable String twitterLink,
        @Nullable String websiteLink, @Nullable String fbLink, @Nullable String igLink,
        @Nullable String googleLink) {
        JsonObject info = new JsonObject();
        // has() drops null and whitespace-only values, so a link of "  " is left out of the body
        // instead of being sent as blank.
        if (has(linkedInLink)) {
            info.addProperty("linkedin_link", linkedInLink);
        }
        if (has(twitterLink)) {
            info.addProperty("twitter_link", twitterLink);
        }
        if (has(websiteLink)) {
            info.addProperty("website_link", websiteLink);
        }
        if (has(fbLink)) {
            info.addProperty("facebook_link", fbLink);
        }
        if (has(igLink)) {
            info.addProperty("instagram_link", igLink);
        }
        if (has(googleLink)) {
            info.addProperty("google_link", googleLink);
        }
        return build().call(service.update(id, info)).map(parser::parse);
    }

    private boolean has(@Nullable String value) {
        // trim() strips leading and trailing spaces and control characters, so a value made only
        // of those counts as empty.
        return value != null && !value.trim().isEmpty();
    }

    @Override
    public Observable<Attendee> updatePersonalInfo(@NonNull String id, @NonNull String title,
        @NonNull String firstName, @Nullable String middleName,
        @NonNull String lastName, @NonNull String email, @NonNull String company,
        @NonNull String position) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("first_name", firstName);
        // Only null is left out here. An empty middle name is still sent, unlike the blank check
        // used for links.
        if (middleName != null) {
            map.put("middle_name", middleName);
        }
        map.put("last_name", lastName);
        map.put("email", email);
        map.put("company", company);
        map.put("position", position);
        return build().call(service.updatePersonalInfo(id, map)).map(parser::parse);
    }

    @Override
    public Observable<Boolean> follow(@NonNull String id) {
        // Reduces the reply to its following flag. A reply without that key fails with a
        // NullPointerException.
        return build().call(service.follow(id))
                .flatMap(response -> Observable.just(response.get("following").getAsBoolean()));
    }

    @Override
    public Observable<Boolean> unFollow(@NonNull String id) {
        // Reads the unfollow key from the reply, not following.
        return build().call(service.unFollow(id))
                .flatMap(response -> Observable.just(response.get("unfollow").getAsBoolean()));
    }
}
