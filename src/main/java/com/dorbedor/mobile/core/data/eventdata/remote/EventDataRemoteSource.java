package com.dorbedor.mobile.core.data.eventdata.remote;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.google.gson.JsonArray;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>This is the remote source for eventData. It uses the network to fetch an event with the given
 * event id.</p>
 *
 */
public interface EventDataRemoteSource {
    /**
     * Downloads the EventData with the given id.
     *
     * @param eventId The event id used to fetch the eventData
     * @return Observable with new EventData emission
     */
    @CheckResult
    Observable<EventData> download(@NonNull String eventId);

    /**
     * Downloads all speakers of the event with the given id.
     *
     * @param eventId The event id used to fetch the speakers
     * @return Observable that fires when all speakers are downloaded
     */
    @CheckResult
    Observable<EventDataResponse> downloadAllSpeakers(@NonNull String eventId);

    /**
     * Downloads and parse Speakers.
     *
     * @param ids            attendee IDs
     * @param userAttendeeId logged in user's attendee id
     * @param eventId        The event id used to fetch the eventData
     * @return Observable with attendees
     */
    Observable<List<Attendee>> downloadSpeakersByIds(@NonNull List<String> ids,
                                                     @NonNull String userAttendeeId,
                                                     @NonNull String eventId);

    /**
     * Converts a json array of attendees to Attendee objects
     *
     * @param array attendee json array representation
     * @return A list of Attendee objects
     * @throws Exception if parsing fails
     */
    List<Attendee> parseAttendees(@NonNull JsonArray array) throws Exception;

    /**
     * <p>Runs a network call to attendee-search api</p>
     *
     * @param eventId        event ID
     * @param searchCriteria search string
     * @return The search result
     */
    @CheckResult
    Observable<List<Attendee>> searchAttendees(@NonNull String eventId,
                                               @NonNull String searchCriteria);
}
