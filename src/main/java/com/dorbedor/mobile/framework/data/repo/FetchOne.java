/*
 * Declares fetching one item by non-null id, in a plain and a forced variant.
 */
package com.dorbedor.mobile.framework.data.repo;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public interface FetchOne<T> {

  Observable<T> fetch(@NonNull String id);

  Observable<T> fetchForce(@NonNull String id);
}
