package com.dorbedor.mobile.core.data.session.repo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.remote.SessionRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

public class SessionRepository implements SessionRepositorySource {

    @Inject
    SessionLocalSource local;
    @Inject
    SessionRemoteSource remote;
    @Inject
    CalendarLocalSource calendarLocal;

    public SessionRepository() {
        // The @Inject fields below are only assigned through injection; every method here reads
        // them.
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Completable checkIn(@NonNull String id) {
        // The checked-in session returned by the server is written to the local source before this
        // completes, keeping the stored personal flag.
        return remote.checkIn(id)
                .flatMapCompletable(session -> local.get(id).flatMapCompletable(data -> {
                    if (data.has())
                        session.personal = data.get().personal;
                    local.put(session);
                    return Completable.complete();
                }));
    }

    /**
     * Fetch all sessions if not exists. Otherwise fetch from local source.
     *
     * @return sessions
     */
    @Override
    public Observable<List<Session>> fetchAll() {
        return local.getAll().flatMap(sessions -> {
            // Only an empty cache goes to the network. An empty list from the server stores
            // nothing, so the next call downloads again.
            if (sessions.isEmpty())
                return fetchForceAll();
            return Observable.just(sessions);
        });
    }

    /**
     * Fetch all sessions, ignoring cache.
     *
     * @return sessions
     */
    @Override
    public Observable<List<Session>> fetchForceAll() {
        // The cache is bypassed. Callers receive what local.putAll emits after storing the
        // download.
        return remote.downloadAll()
                .flatMap(local::putAll);
    }

    /**
     * Fetch one session if not exists. Otherwise fetch from local source.
     *
     * @param id to fetch session by
     * @return session
     */
    @Override
    public Observable<Session> fetch(@NonNull String id) {
        return local.get(id).flatMap(data -> {
            // A cached entry wins; only a miss reaches the remote source.
            if (data.has())
                return Observable.just(data.get());
            return fetchForce(id);
        });
    }

    /**
     * Fetch one session.
     *
     * @param id to fetch session by
     * @return session
     */
    @Override
    public Observable<Session> fetchForce(@NonNull String id) {
        return remote.download(id)
                .flatMap(local::put);
    }

}
