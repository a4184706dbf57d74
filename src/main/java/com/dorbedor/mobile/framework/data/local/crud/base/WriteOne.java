/*
 * Declares a write of one non-null item that emits a result of type T.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public interface WriteOne<T> {

  Observable<T> put(@NonNull T item);
}
