/*
 * Local source for the signed-in user, backed by UserDao. Reads wrap the found row, or null, in a
 * Data holder emitted by a single-item Observable, and put stores the user then re-emits it. Every
 * DAO call runs when the method is invoked, not when the returned stream is subscribed.
 */
package com.dorbedor.mobile.core.data.user.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

/**
 * The implementation of the UserLocalSource which handles all the local database access related
 * to Users entities.
 */
public class UserLocal extends BaseLocalSource implements UserLocalSource {
    @Inject
    UserDao dao;

    /**
     * Class constructor
     */
    public UserLocal() {
        super();

        // Fills dao from the DAO scope; every method below depends on it.
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<Data<User>> first() {
        // The first user is element 0 of the getAll list.
        return get(0);
    }

    @Override
    public Observable<Data<User>> get(@NonNull final String id) {
        return Observable.just(new Data<>(dao.get(id)));
    }

    @Override
    public Observable<Data<User>> get(int index) {
        final List<User> result = dao.getAll();
        // An empty table yields a Data holding null; on a non-empty table an out-of-range index
        // throws from List.get, for example index 1 with one row.
        return Observable.just(new Data<>(result.isEmpty() ? null : result.get(index)));
    }

    @Override
    public Observable<User> put(@NonNull final User user) {
        dao.put(user);
        return Observable.just(user);
    }

    @Override
    public Completable logout() {
        // clear all the persisted entities
        dao.deleteAll();
        // database is inherited from BaseLocalSource; these tables are cleared one call at a time
        // before the already-complete Completable is returned.
        database.calendarDao().deleteAll();
        database.sessionDao().deleteAll();
        database.attendeeDao().deleteAll();
        database.eventDao().deleteAll();
        database.eventDataDao().deleteAll();
        database.sponsorDao().deleteAll();
        database.notificationDao().deleteAll();

        return Completable.complete();
    }
}
