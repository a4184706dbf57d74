/*
 * Local session store contract. It combines the generic read and write operations of
 * ReadableSource and WritableSource with lookups by calendar, personal flag and speaker id, each
 * returning an Observable of session lists.
 */
package com.dorbedor.mobile.core.data.session.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.WritableSource;

import io.reactivex.Observable;

import java.util.List;

public interface SessionLocalSource extends ReadableSource<Session>, WritableSource<Session> {
    Observable<List<Session>> getByCalendar(@NonNull String calendarId);

    Observable<List<Session>> getPersonalByCalendar(@NonNull String calendarId);

    Observable<List<Session>> getAllBySpeaker(@NonNull String id);

    Observable<List<Session>> getAllPersonal();
}
