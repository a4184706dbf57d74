/*
 * Sets out the remote attendee operations: list downloads, either whole or one page at a time, a
 * single fetch, two kinds of profile update, and following or unfollowing. Each result arrives as
 * an RxJava Observable.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;

import io.reactivex.Observable;

import java.util.List;

public interface AttendeeRemoteSource {
    Observable<List<Attendee>> downloadAll();

    Observable<List<Attendee>> downloadAllPaginated(int page);

    Observable<Attendee> download(@NonNull String id);

    /**
     * Any link may be null; AttendeeRemote sends only the non-blank ones.
     */
    Observable<Attendee> updateContactInfo(@NonNull String id, @Nullable String linkedInLink,
        @Nullable String twitterLink,
        @Nullable String websiteLink, @Nullable String fbLink, @Nullable String igLink,
        @Nullable String googleLink);

    Observable<Attendee> updatePersonalInfo(@NonNull String id, @NonNull String title,
        @NonNull String firstName, @Nullable String middleName, @NonNull String lastName,
        @NonNull String email, @NonNull String company, @NonNull String position);

    Observable<Boolean> follow(@NonNull String id);

    Observable<Boolean> unFollow(@NonNull String id);
}
