/*
 * Declares the attendee operations that AttendeeRepository implements: single and bulk fetches
 * inherited from FetchOne and FetchMany, three paginated list reads, profile updates, follow
 * toggles and a speaker lookup by ids. Reads return Observables, and fetchSpeakersByIds can emit
 * more than once. Writes return Completables.
 */
package com.dorbedor.mobile.core.data.attendee.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.data.repo.FetchMany;
import com.dorbedor.mobile.framework.data.repo.FetchOne;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface AttendeeRepositorySource extends FetchOne<Attendee>, FetchMany<Attendee> {
    /**
     * In AttendeeRepository this reads from the cache, or from a reset first page when the cache
     * is empty.
     */
    Observable<List<Attendee>> fetchPaginated();

    Observable<List<Attendee>> fetchPaginatedNext();

    /**
     * Reloads page 0 without regard to the paginator's position.
     */
    Observable<List<Attendee>> fetchForcePaginatedReset();

    Completable updateContactInfo(@NonNull String attendeeId, @Nullable String linkedInLink,
                                           @Nullable String twitterLink, @Nullable String websiteLink,
                                           @Nullable String fbLink, @Nullable String igLink,
                                           @Nullable String googleLink);

    Completable updatePersonalInfo(@NonNull String attendeeId, @NonNull String title,
                                            @NonNull String firstName, @Nullable String middleName,
                                            @NonNull String lastName, @NonNull String email,
                                            @NonNull String company, @NonNull String position);

    Completable follow(@NonNull Attendee attendee);

    Completable unFollow(@NonNull Attendee attendee);

    Observable<List<Attendee>> fetchSpeakersByIds(@NonNull List<String> attendeeIds, @NonNull String userAttendeeId,
                                                           @NonNull String eventId);
}
