/*
 * Serves sessions from the Room DAO wrapped in Observables. Each method runs its query when called
 * and emits the result once through Observable.just. putAll replaces the table with a downloaded
 * list while keeping locally held state, and the calendar reads are sorted by start time with
 * SessionComparator.
 */
package com.dorbedor.mobile.core.data.session.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.SessionComparator;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class SessionLocal implements SessionLocalSource {
    @Inject
    SessionDao dao;

    /**
     * The constructor injects from the DAO scope, so dao is set before any query method runs.
     */
    public SessionLocal() {
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<Data<Session>> first() {
        return null;
    }

    @Override
    public Observable<Data<Session>> get(int position) {
        return null;
    }

    @Override
    public Observable<Data<Session>> get(@NonNull String id) {
        // Wraps whatever dao.get returns, which is null when no row matches.
        Session session = dao.get(id);
        return Observable.just(new Data<>(session));
    }

    @Override
    public Observable<List<Session>> getAll() {
        List<Session> sessions = dao.getAll();
        return Observable.just(sessions);
    }

    @Override
    public Observable<Session> put(@NonNull Session session) {
        dao.put(session);
        return Observable.just(session);
    }

    @Override
    public Observable<List<Session>> putAll(@NonNull List<Session> sessions) {
        // The stored rows are read before the table is cleared so their local state can be carried
        // over. After deleteAll, any stored session absent from the new list is gone.
        List<Session> previous = dao.getAll();
        dao.deleteAll();

        List<Session> data = new ArrayList<>();
        for (int i = 0, n = sessions.size(); i < n; i++) {
            Session session = sessions.get(i);
            Session previousSession = getSession(previous, session.id);

            // Every downloaded field is copied onto the stored object except personal, so a
            // session marked personal stays personal after a refresh. Example: stored A with
            // personal true and downloaded A with personal false gives A with personal true.
            if (previousSession != null) {
                previousSession.calendarId = session.calendarId;
                previousSession.title = session.title;
                previousSession.startTime = session.startTime;
                previousSession.endTime = session.endTime;
                previousSession.location = session.location;
                previousSession.description = session.description;
                previousSession.checkIns = session.checkIns;
                previousSession.keynotes = session.keynotes;
                previousSession.moderators = session.moderators;
                previousSession.panelists = session.panelists;
                previousSession.sponsors = session.sponsors;
                previousSession.visible = session.visible;
                data.add(previousSession);
            } else {
                // New sessions are written with the known ones and returned with them.
                data.add(session);
            }
        }
        // Writes the merged list in one insert; REPLACE keeps each id to a single row.
        dao.putAll(data);
        return Observable.just(data);
    }

    @Nullable
    private Session getSession(@NonNull List<Session> sessions,
                               @NonNull String id) {
        // Linear search by id, so putAll makes up to new-count times stored-count comparisons.
        for (int i = 0, n = sessions.size(); i < n; i++) {
            Session session = sessions.get(i);
            if (session.id.equals(id)) {
                return session;
            }
        }
        return null;
    }

    @Override
    public Observable<List<Session>> getByCalendar(@NonNull String calendarId) {
        List<Session> sessions = dao.getByCalendar(calendarId);
        // Sorts the returned list in place, earliest start first.
        Collections.sort(sessions, new SessionComparator());
        return Observable.just(sessions);
    }

    @Override
    public Observable<List<Session>> getPersonalByCalendar(@NonNull String calendarId) {
        List<Session> sessions = dao.getPersonalByCalendar(calendarId);
        Collections.sort(sessions, new SessionComparator());
        return Observable.just(sessions);
    }

    @Override
    public Observable<List<Session>> getAllBySpeaker(@NonNull String id) {
        // Concatenates keynote, panelist and moderator matches in that order without merging, so a
        // session where the id is both keynote and moderator appears twice.
        List<Session> sessions = new ArrayList<>();
        sessions.addAll(dao.getAllByKeynoteSpeaker(id));
        sessions.addAll(dao.getAllByPanelistSpeaker(id));
        sessions.addAll(dao.getAllByModeratorSpeaker(id));
        return Observable.just(sessions);
    }

    @Override
    public Observable<List<Session>> getAllPersonal() {
        // Not sorted; the order is whatever the query returns.
        List<Session> sessions = dao.getAllPersonal();
        return Observable.just(sessions);
    }
}
