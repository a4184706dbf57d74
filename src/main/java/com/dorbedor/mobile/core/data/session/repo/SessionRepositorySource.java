/*
 * Contract of the session repository: fetching one or many sessions through FetchOne and
 * FetchMany, plus checking in to a session by id.
 */
package com.dorbedor.mobile.core.data.session.repo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.framework.data.repo.FetchMany;
import com.dorbedor.mobile.framework.data.repo.FetchOne;

import io.reactivex.Completable;

public interface SessionRepositorySource extends FetchMany<Session>,  FetchOne<Session> {

    Completable checkIn(@NonNull String id);
}
