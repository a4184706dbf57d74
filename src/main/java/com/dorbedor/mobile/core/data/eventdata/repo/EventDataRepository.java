/*
 * Coordinates the local event and attendee stores with the remote source. Reads try local storage
 * first and go to the network only when needed, and network results are written locally before
 * completion. fetch returns the stored event or falls back to fetchForce, which downloads and
 * passes the event through local.put. Both fetchAllSpeakers methods store every keynote, panelist
 * and moderator as an attendee and update the event's speaker data. The id-based variant downloads
 * only when fewer than two requested speakers are stored. searchAttendees asks the server only
 * when the local search finds nothing.
 */
package com.dorbedor.mobile.core.data.eventdata.repo;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemoteSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

/**
 * <p>Provides implementation for {@link EventDataRepositorySource}</p>
 *
 */
public class EventDataRepository implements EventDataRepositorySource {

    // data eventData local source
    @Inject
    EventDataLocalSource local;

    // data eventData remote source
    @Inject
    EventDataRemoteSource remote;

    @Inject
    UserLocalSource userLocal;

    @Inject
    AttendeeLocalSource attendeeLocal;

    public EventDataRepository() {
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @CheckResult
    @Override
    public Completable fetchAllSpeakers(@NonNull String eventId) {
        return remote.downloadAllSpeakers(eventId)
                .flatMapCompletable((data) -> {
                    List<Attendee> attendees = new ArrayList<>();
                    attendees.addAll(data.keynotes);
                    attendees.addAll(data.panelists);
                    attendees.addAll(data.moderators);
                    attendeeLocal.putAll(attendees);
                    local.updateEventDataSpeakers(data, eventId);
                    return Completable.complete();
                });
    }

    @CheckResult
    @Override
    public Completable fetchAllSpeakers(@NonNull List<String> ids, @NonNull String eventId) {
        return userLocal.first()
                .flatMap((user) -> attendeeLocal.getAllByIds(ids, user.get().attendeeId))
                .flatMapCompletable((data) -> {
                    // For example, if three ids are requested and one is found locally, the size
                    // is 1 and the full speaker list is downloaded. If two are found, it completes
                    // with no network call.
                    if (data.size() < 2) {
                        return remote.downloadAllSpeakers(eventId)
                                .flatMapCompletable((res) -> {
                                    List<Attendee> attendees = new ArrayList<>();
                                    attendees.addAll(res.keynotes);
                                    attendees.addAll(res.panelists);
                                    attendees.addAll(res.moderators);
                                    attendeeLocal.putAll(attendees);
                                    local.updateEventDataSpeakers(res, eventId);
                                    return Completable.complete();
                                });
                    }
                    return Completable.complete();
                });
    }

    @CheckResult
    @Override
    public Observable<List<Attendee>> searchAttendees(@NonNull String eventId,
                                                      @NonNull String searchCriteria) {
        return userLocal.first()
                .flatMap((data) -> attendeeLocal.searchAttendees(searchCriteria, data.get().attendeeId))
                .flatMap((data) -> {
                    // Only an empty local result triggers the remote search. Any non-empty local
                    // match is returned as it stands, even if the server holds more.
                    if (data.isEmpty()) {
                        return remote.searchAttendees(eventId, searchCriteria)
                                .flatMap((attendees) -> {
                                    // Remote results are stored before they are emitted, so a
                                    // later identical search can be answered locally.
                                    attendeeLocal.putAll(attendees);
                                    return Observable.just(attendees);
                                });
                    } else {
                        return Observable.just(data);
                    }
                });
    }

    @CheckResult
    @Override
    public Observable<EventData> fetch(@NonNull String eventId) {
        return local.get(eventId)
                .flatMap((data) -> {
                    // A stored event is emitted without touching the network. Otherwise the flow
                    // switches to fetchForce.
                    if (data.has()) {
                        return Observable.just(data.get());
                    } else {
                        return fetchForce(eventId);
                    }
                });
    }

    @CheckResult
    @Override
    public Observable<EventData> fetchForce(@NonNull String eventId) {
        // The emitted event is the one returned by local.put, so callers see the value after it
        // has been stored.
        return remote.download(eventId).flatMap(local::put);
    }
}
