package com.dorbedor.mobile.core.data.eventdata.repo;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.framework.data.repo.FetchOne;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * <p>Provides the source used to interact with the data.local persistence(sqlite) layer to get
 * eventData and also to interact with the network(remote) layer to fetch latest eventData</p>
 *
 */
public interface EventDataRepositorySource extends FetchOne<EventData> {

    /**
     * Fetch speakers for the given eventID from network then persist into local storage.
     *
     * @param eventId The event id to download from
     * @return Observable event
     */
    @CheckResult
    Completable fetchAllSpeakers(@NonNull String eventId);

    /**
     * Fetch speakers for the given eventID from network then persist into local storage.
     * This will fetch only if fewer than two of the given speakers are found in local storage.
     *
     * @param ids     attendee IDs
     * @param eventId The event id to download from
     * @return Observable event
     */
    @CheckResult
    Completable fetchAllSpeakers(@NonNull List<String> ids, @NonNull String eventId);

    /**
     * Search and fetch attendee based on the given searchCriteria
     *
     * @param searchCriteria The search string
     * @return Observable with the search result
     */
    @CheckResult
    Observable<List<Attendee>> searchAttendees(@NonNull String eventId,
                                               @NonNull String searchCriteria);
}
