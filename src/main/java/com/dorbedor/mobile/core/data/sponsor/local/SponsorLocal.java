/*
 * Exposes SponsorDao through RxJava Observables as the local sponsor source. Each method calls the
 * DAO at once and wraps the finished result with Observable.just. The database work therefore
 * happens when the method is called, not when the Observable is subscribed, and DAO errors are
 * thrown to the caller rather than emitted.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class SponsorLocal extends BaseLocalSource implements SponsorLocalSource {

    @Inject
    SponsorDao dao;

    /**
     * Injection runs in the constructor against the DAO scope, so dao is expected to be set before
     * any method below is used.
     */
    public SponsorLocal() {
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<List<Sponsor>> getAllByIds(@NonNull List<String> ids) {
        return Observable.just(dao.getAllByIds(ids));
    }

    @Override
    public Observable<Data<Sponsor>> first() {
        // The literal 0 selects get(int), so this returns the sponsor that comes first in getAll's
        // name order, or Data wrapping null when the table is empty.
        return get(0);
    }

    @Override
    public Observable<Data<Sponsor>> get(@NonNull String id) {
        return Observable.just(new Data<>(dao.get(id)));
    }

    /**
     * Loads the whole table on every call. An empty table yields Data wrapping null. On a
     * non-empty table, an index outside the list throws IndexOutOfBoundsException straight away,
     * before any Observable is returned.
     */
    @Override
    public Observable<Data<Sponsor>> get(int index) {
        List<Sponsor> sponsors = dao.getAll();
        return Observable.just(new Data<>(sponsors.isEmpty() ? null : sponsors.get(index)));
    }

    @Override
    public Observable<List<Sponsor>> getAll() {
        return Observable.just(dao.getAll());
    }

    @Override
    public Observable<Sponsor> put(@NonNull Sponsor model) {
        dao.put(model);
        // Emits the same model object that was passed in, not a copy read back from the database.
        return Observable.just(model);
    }

    @Override
    public Observable<List<Sponsor>> putAll(@NonNull List<Sponsor> models) {
        dao.putAll(models);
        return Observable.just(models);
    }


}
