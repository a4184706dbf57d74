/*
 * Serves calendars from the local store and goes to the network only when that store is empty. A
 * forced fetch always downloads, hands the list to the local source's putAll, and emits what
 * putAll returns.
 */
package com.dorbedor.mobile.core.data.calendar.repo;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.calendar.remote.CalendarRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

public class CalendarRepository implements CalendarRepositorySource {
    @Inject
    CalendarLocalSource local;
    @Inject
    CalendarRemoteSource remote;

    public CalendarRepository() {
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Observable<List<Calendar>> fetchAll() {
        return local.getAll()
                .flatMap(calendars -> {
                    // An empty local list is the only thing that starts a download; a non-empty
                    // list is returned as is, however old.
                    if (calendars.isEmpty()) return fetchForceAll();
                    else return Observable.just(calendars);
                });
    }

    @Override
    public Observable<List<Calendar>> fetchForceAll() {
        // The downloaded list goes to local.putAll, and the Observable that putAll returns becomes
        // this method's result.
        return remote.downloadAll()
                .flatMap(local::putAll);
    }
}
