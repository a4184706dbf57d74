/*
 * Remote session operations: fetch every session, fetch one by id, and check in to one by id, each
 * returning the parsed result.
 */
package com.dorbedor.mobile.core.data.session.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;

import io.reactivex.Observable;

import java.util.List;

public interface SessionRemoteSource {
    Observable<List<Session>> downloadAll();

    Observable<Session> download(@NonNull String id);

    Observable<Session> checkIn(@NonNull String id);
}
