/*
 * Contract for the local attendee store, adding to the generic read and write operations the
 * queries that leave out the current user, follow-state changes and a bulk delete that spares one
 * row.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.WritableSource;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface AttendeeLocalSource extends ReadableSource<Attendee>, WritableSource<Attendee>
{
    /**
     * Lists every attendee except the one with userId.
     */
    Observable<List<Attendee>> getAll(@NonNull String userId);

    Observable<List<Attendee>> searchAttendees(@NonNull String userId, @NonNull String term);

    Observable<List<Attendee>> getAllByIds(@NonNull List<String> ids, @NonNull String userId);

    /**
     * True when currentUserId appears among the followers of the attendee with userId.
     */
    Observable<Boolean> isFollowing(@NonNull String userId, @NonNull String currentUserId);

    Completable follow(@NonNull Attendee userToFollow, @NonNull String currentUserId);

    Completable unFollow(@NonNull Attendee userToUnFollow, @NonNull String currentUserId);

    /**
     * Deletes every attendee except the one with this id.
     */
    Completable removeAll(@NonNull String id);
}
