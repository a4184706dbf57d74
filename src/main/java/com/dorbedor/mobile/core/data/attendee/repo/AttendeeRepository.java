/*
 * Combines the local attendee cache, the remote attendee and event-data services and the stored
 * current user into reactive attendee reads and writes. Reads mostly try the local source first
 * and fall back to a download. Downloads are passed to the local source before the caller gets
 * them. The paginated reads share the paginator's page counter and drop the current user's own
 * record before emitting.
 */
package com.dorbedor.mobile.core.data.attendee.repo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeePaginator;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeeRemoteSource;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemoteSource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

public class AttendeeRepository implements AttendeeRepositorySource {
    @Inject
    AttendeeLocalSource local;

    @Inject
    AttendeeRemoteSource remote;

    @Inject
    EventDataRemoteSource eventDataRemote;

    @Inject
    UserLocalSource userLocal;

    /**
     * Holds the page position shared by the paginated reads. fetchPaginated resets it and
     * fetchPaginatedNext only moves it forward, while fetchForcePaginatedReset leaves it
     * untouched.
     */
    @Inject
    AttendeePaginator paginator;

    public AttendeeRepository() {
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Observable<List<Attendee>> fetchPaginated() {
        // The lambdas below fill this list, so the last step sees whichever list the middle step
        // chose, cached or downloaded. Each call to fetchPaginated creates a fresh one.
        List<Attendee> allAttendees = new ArrayList<>();
        return userLocal.first()
                .flatMap(userData -> {
                    User user = userData.get();

                    return local.getAll(user.attendeeId);
                })
                .flatMap(localAttendees -> {
                    // An empty cache starts pagination over: the counter is reset, and the page
                    // index it returns right after the reset is downloaded and passed to
                    // local.putAll. A non-empty cache is used as is.
                    if (localAttendees.isEmpty()) {
                        paginator.resetCurrent();
                        int paginatedIndex = paginator.getNextPage();

                        return remote.downloadAllPaginated(paginatedIndex)
                                .flatMap(remoteAttendees -> {
                                    local.putAll(remoteAttendees);
                                    allAttendees.addAll(remoteAttendees);

                                    return userLocal.first();
                                });
                    }

                    allAttendees.addAll(localAttendees);

                    return userLocal.first();
                })
                .flatMap(userData -> {
                    User user = userData.get();

                    // The user is read again only to filter their own record out; e.g. collected
                    // ids [u1, a2, a3] with user u1 emit [a2, a3].
                    return Observable.fromIterable(allAttendees)
                            .filter(attendee -> !attendee.id.equals(user.attendeeId))
                            .toList()
                            .toObservable();
                });
    }

    @Override
    public Observable<List<Attendee>> fetchPaginatedNext() {
        // Moves the shared paginator forward without a reset, so successive calls request
        // successive pages. Only the newly downloaded page is emitted.
        int paginatedIndex = paginator.getNextPage();
        List<Attendee> attendees = new ArrayList<>();

        return remote.downloadAllPaginated(paginatedIndex)
                .flatMap(remoteAttendees -> {
                    local.putAll(remoteAttendees);
                    attendees.addAll(remoteAttendees);

                    return userLocal.first();
                })
                .flatMap(userData -> {
                    User user = userData.get();

                    return Observable.fromIterable(attendees)
                            .filter(attendee -> !attendee.id.equals(user.attendeeId))
                            .toList()
                            .toObservable();
                });
    }

    @Override
    public Observable<List<Attendee>> fetchForcePaginatedReset() {
        List<Attendee> attendees = new ArrayList<>();

        // Always downloads page index 0 directly and never touches the paginator.
        return remote.downloadAllPaginated(0)
                .flatMap(remoteAttendees -> {
                    attendees.addAll(remoteAttendees);

                    return userLocal.first();
                })
                .flatMap(userData -> {
                    User user = userData.get();
                    // local.removeAll for the user's attendee id runs before local.putAll writes
                    // the new page.
                    local.removeAll(user.attendeeId);
                    local.putAll(attendees);

                    return Observable.fromIterable(attendees)
                            .filter(attendee -> !attendee.id.equals(user.attendeeId))
                            .toList()
                            .toObservable();
                });
    }

    @Override
    public Completable updateContactInfo(@NonNull String attendeeId, @Nullable String linkedInLink,
                                         @Nullable String twitterLink, @Nullable String websiteLink,
                                         @Nullable String fbLink, @Nullable String igLink,
                                         @Nullable String googleLink) {
        // The remote call returns the updated attendee, which is passed to local.put before the
        // Completable finishes. A remote error ends the chain before local.put is reached.
        return remote.updateContactInfo(attendeeId, linkedInLink, twitterLink, websiteLink,
                fbLink, igLink, googleLink)
                .flatMapCompletable(attendee -> {
                    local.put(attendee);
                    return Completable.complete();
                });
    }

    @Override
    public Completable updatePersonalInfo(@NonNull String attendeeId, @NonNull String title,
                                          @NonNull String firstName, @Nullable String middleName,
                                          @NonNull String lastName, @NonNull String email,
                                          @NonNull String company, @NonNull String position) {
        // Same flow as updateContactInfo: the remote result goes to local.put, then the
        // Completable completes.
        return remote.updatePersonalInfo(attendeeId, title, firstName, middleName, lastName,
                email, company, position)
                .flatMapCompletable(attendee -> {
                    local.put(attendee);
                    return Completable.complete();
                });
    }

    @Override
    public Completable follow(@NonNull Attendee attendee) {
        // The remote follow must succeed first. Its response is ignored, and only then is the
        // stored user read.
        return remote.follow(attendee.id)
                .flatMap(message -> userLocal.first())
                .flatMapCompletable(userData -> {
                    // With no stored user there is no attendee id to record the follow against, so
                    // the Completable completes with no local change.
                    if (userData.has()) {
                        User user = userData.get();
                        return local.follow(attendee, user.attendeeId);
                    }

                    return Completable.complete();
                });
    }

    @Override
    public Completable unFollow(@NonNull Attendee attendee) {
        // Mirrors follow: the remote call first, then local.unFollow only if a user is stored.
        return remote.unFollow(attendee.id)
                .flatMap(message -> userLocal.first())
                .flatMapCompletable(userData -> {
                    if (userData.has()) {
                        User user = userData.get();
                        return local.unFollow(attendee, user.attendeeId);
                    }

                    return Completable.complete();
                });
    }

    @Override
    public Observable<List<Attendee>> fetchSpeakersByIds(@NonNull List<String> attendeeIds, @NonNull String userAttendeeId,
                                                         @NonNull String eventId) {
        int total = attendeeIds.size();

        return local.getAllByIds(attendeeIds, userAttendeeId)
                .flatMap(attendees -> {
                    int size = attendees.size();

                    // When the cached count equals the requested count, the cached list alone is
                    // emitted and no network call is made.
                    if (size == total) {
                        return Observable.just(attendees);
                    }

                    // Ids found locally, used below to pick out the ones still to download.
                    List<String> localIds = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        localIds.add(attendees.get(i).id);
                    }

                    Observable<List<Attendee>> fetched = Observable.just(attendees);

                    // Only the speakers missing from the local cache are downloaded, and they are
                    // stored beside the cached ones.
                    Observable<List<Attendee>> remoteAttendees = Observable.fromIterable(attendeeIds)
                            .filter(id -> !localIds.contains(id))
                            .toList()
                            .toObservable()
                            .flatMap(ids -> eventDataRemote.downloadSpeakersByIds(ids, userAttendeeId, eventId))
                            .flatMap(local::putAll)
                            .timeout(10, TimeUnit.SECONDS);

                    // merge emits the cached list at once, then whatever local.putAll emits for
                    // the downloads. For example, 5 ids with 3 cached yield the 3 cached, then the
                    // 2 downloaded. If the download branch emits nothing within 10 seconds, the
                    // timeout errors the whole merged stream.
                    return Observable.merge(fetched, remoteAttendees);
                });
    }

    @Override
    public Observable<Attendee> fetch(@NonNull String key) {
        // Serves the attendee from the cache when local.get holds one. Otherwise falls through to
        // fetchForce, which downloads it.
        return local.get(key)
                .flatMap(data -> {
                    Observable<Attendee> fetched;

                    if (data.has()) {
                        fetched = Observable.just(data.get());
                    } else {
                        fetched = fetchForce(key);
                    }

                    return fetched;
                });
    }

    @Override
    public Observable<Attendee> fetchForce(@NonNull String key) {
        // Emits what local.put emits for the downloaded attendee, not the raw download.
        return remote.download(key)
                .flatMap(local::put);
    }

    @Override
    public Observable<List<Attendee>> fetchAll() {
        // zip pairs the first stored user with the full local list, so both sources must emit
        // before the check below runs.
        return Observable.zip(
                userLocal.first(), local.getAll(),
                (user, attendees) -> new Pair<>(user.get().attendeeId, attendees)
        ).flatMap(data -> {
            String currentAttendeeId = data.first;
            List<Attendee> attendees = data.second;
            Observable<List<Attendee>> fetched;
            int size = attendees.size();

            // If local data is not complete, force refresh the cache.
            if (size == 1) {
                // A single cached attendee counts as incomplete only when it is the current user.
                // With only u1 cached and user u1, fetchForceAll runs; with only a2 cached, the
                // list is returned as is.
                Attendee first = attendees.get(0);
                if (first.id.equals(currentAttendeeId)) {
                    fetched = fetchForceAll();
                } else {
                    fetched = Observable.just(data.second);
                }
            } else if (attendees.isEmpty()) {
                fetched = fetchForceAll();
            } else {
                fetched = Observable.just(data.second);
            }

            return fetched;
        });
    }

    @Override
    public Observable<List<Attendee>> fetchForceAll() {
        // Downloads every attendee and emits what local.putAll emits. Unlike the paginated reads,
        // it does not filter out the current user.
        return remote.downloadAll()
                .flatMap(local::putAll);
    }
}
