/*
 * Local event contract that adds three things to the generic read and bulk-write contracts: a
 * lookup by year, a lookup of the active event, and switchToCurrentEvent. EventLocal implements
 * that last one by clearing calendar, session, attendee and sponsor data.
 */
package com.dorbedor.mobile.core.data.event.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.base.WriteMany;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface EventLocalSource extends
        ReadableSource<Event>,
        WriteMany<Event> {
    Observable<Data<Event>> getByYear(@NonNull String year);

    Observable<Data<Event>> getActiveEvent();

    Completable switchToCurrentEvent();
}
