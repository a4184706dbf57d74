/*
 * Local event store that wraps EventDao results in Observables. Each method queries as soon as it
 * is called, not on subscription, and passes the result to just. Single lookups emit Data, so a
 * missing row comes out as Data holding null rather than an empty stream. switchToCurrentEvent
 * uses the inherited database to clear other tables.
 */
package com.dorbedor.mobile.core.data.event.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class EventLocal extends BaseLocalSource implements EventLocalSource {
    @Inject
    EventDao dao;

    public EventLocal() {
        // Injection from the DAO scope runs in the constructor, so dao is set before any method
        // uses it.
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<Data<Event>> first() {
        // Here "first" means index 0 of the unsorted dao.getAll list, not the earliest end date
        // that getAll below sorts by.
        return get(0);
    }

    @Override
    public Observable<Data<Event>> get(@NonNull String id) {
        Event event = dao.get(id);
        return Observable.just(new Data<>(event));
    }

    @Override
    public Observable<Data<Event>> get(int index) {
        List<Event> events = dao.getAll();
        // An empty table yields Data wrapping null. On a non-empty table, an index out of range
        // throws.
        Event event = events.isEmpty() ? null : events.get(index);
        return Observable.just(new Data<>(event));
    }

    @Override
    public Observable<List<Event>> getAll() {
        List<Event> events = dao.getAll();
        // Sorts in place by end date, earliest first, through EventComparator; an event with a
        // null endDate makes the sort throw.
        Collections.sort(events, new EventComparator());
        return Observable.just(events);
    }

    @Override
    public Observable<Data<Event>> getByYear(@NonNull String year) {
        Event event = dao.getByYear(year);
        return Observable.just(new Data<>(event));
    }

    @Override
    public Observable<Data<Event>> getActiveEvent() {
        Event event = dao.getActiveEvent();
        return Observable.just(new Data<>(event));
    }

    @Override
    public Observable<List<Event>> putAll(@NonNull List<Event> events) {
        // The DAO writes the list in one transaction, and then the same list object is emitted so
        // callers can chain on it.
        dao.putAll(events);
        return Observable.just(events);
    }

    @Override
    public Completable switchToCurrentEvent() {
        // Clear all former data, except the signed-in user's own attendee
        List<User> users = database.userDao().getAll();
        // The user list is read before any delete. The event and user tables themselves are left
        // untouched.
        database.calendarDao().deleteAll();
        database.sessionDao().deleteAll();
        // The first stored user's attendeeId goes to deleteAll; with no stored user, an empty
        // string goes instead.
        database.attendeeDao().deleteAll(users.isEmpty() ? "" : users.get(0).attendeeId);
        database.sponsorDao().deleteAll();

        // Every delete has already run during the call, before this Completable exists.
        // Subscribing does no further work, and a failing delete throws from the call itself.
        return Completable.complete();
    }
}
