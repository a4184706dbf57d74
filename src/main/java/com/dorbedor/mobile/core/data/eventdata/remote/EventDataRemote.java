/*
 * Network source for event data. Each method sends an EventDataService call through the inherited
 * build().call or callArray and turns the raw Gson reply into models with the injected parsers.
 * The constructor hands "events" and the service type to BaseRemoteSource, then injects the
 * parsers, so both are set before any method runs. download parses a single event object. Both
 * speaker methods take the first element of the speakers array and parse its keynotes, panelists
 * and moderators. searchAttendees reads the "docs" array of the search reply.
 */
package com.dorbedor.mobile.core.data.eventdata.remote;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser;
import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.di.Tooth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_PARSERS;

/**
 * <p>This is the remote source for eventData. It uses the network to fetch an event with the given
 * event id.</p>
 *
 */
public class EventDataRemote extends BaseRemoteSource<EventDataService> implements EventDataRemoteSource {

    @Inject
    EventDataParser eventDataParser;

    @Inject
    AttendeeParser attendeeParser;

    public EventDataRemote() {
        super("events", EventDataService.class);
        Tooth.inject(this, SCOPE_PARSERS);
    }

    @Override
    public Observable<EventData> download(@NonNull String id) {
        return build().call(service.download(id))
                .map(eventDataParser::parse);
    }

    @Override
    public Observable<EventDataResponse> downloadAllSpeakers(@NonNull String id) {
        return build().callArray(service.downloadSpeakers(id))
                .flatMap((data) -> Observable.just(parse(data.get(0).getAsJsonObject())));
    }

    @Override
    public Observable<List<Attendee>> downloadSpeakersByIds(@NonNull List<String> ids,
                                                            @NonNull String userAttendeeId,
                                                            @NonNull String eventId) {
        // This makes the same request as downloadAllSpeakers and does the filtering on the client.
        // For example, with ids [a, b], userAttendeeId b, keynotes [a] and panelists [b, c], the
        // result is [a]. An attendee listed in two sections appears twice.
        return build().callArray(service.downloadSpeakers(eventId))
                .flatMap((data) -> {
                    JsonObject object = data.get(0).getAsJsonObject();
                    List<Attendee> attendees = new ArrayList<>();
                    JsonArray keynotesArray = object.get("keynotes").getAsJsonArray();
                    JsonArray panelistsArray = object.get("panelists").getAsJsonArray();
                    JsonArray moderatorsArray = object.get("moderators").getAsJsonArray();

                    attendees.addAll(parseAttendees(keynotesArray));
                    attendees.addAll(parseAttendees(panelistsArray));
                    attendees.addAll(parseAttendees(moderatorsArray));

                    return Observable.fromIterable(attendees)
                            .filter((attendee) -> ids.contains(attendee.id)
                                    && !attendee.id.equals(userAttendeeId))
                            .toList().toObservable();
                });
    }

    /**
     * All three keys must be present arrays. The lists are appended to the response's final lists
     * in section order.
     */
    private EventDataResponse parse(@NonNull JsonObject json) throws Exception {
        EventDataResponse response = new EventDataResponse();

        JsonArray keynotesArray = json.get("keynotes").getAsJsonArray();
        JsonArray panelistsArray = json.get("panelists").getAsJsonArray();
        JsonArray moderatorsArray = json.get("moderators").getAsJsonArray();

        response.keynotes.addAll(parseAttendees(keynotesArray));
        response.panelists.addAll(parseAttendees(panelistsArray));
        response.moderators.addAll(parseAttendees(moderatorsArray));

        return response;
    }

    @Override
    public List<Attendee> parseAttendees(@NonNull JsonArray array) throws Exception {
        int length = array.size();
        List<Attendee> attendees = new ArrayList<Attendee>();
        for (int i = 0; i < length; i++) {
            JsonObject item = array.get(i).getAsJsonObject();
            attendees.add(attendeeParser.parse(item));
        }
        return attendees;
    }

    @CheckResult
    @Override
    public Observable<List<Attendee>> searchAttendees(@NonNull String eventId,
                                                      @NonNull String searchCriteria) {
        // Only page 1 is requested, with a page size of 200. Later pages are never fetched.
        return build().call(service.search(eventId, searchCriteria, 1, 200))
                .map((data) -> {
                    JsonArray array = data.get("docs").getAsJsonArray();
                    int length = array.size();
                    List<Attendee> attendees = new ArrayList<Attendee>();

                    for (int i = 0; i < length; i++) {
                        JsonObject object = array.get(i).getAsJsonObject();
                        attendees.add(attendeeParser.parse(object));
                    }
                    return attendees;
                });
    }
}
