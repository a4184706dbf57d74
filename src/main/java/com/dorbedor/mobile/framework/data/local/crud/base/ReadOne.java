/*
 * Declares reads of a single item by first place, by position or by non-null id, each emitted as
 * Data through an Observable.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Observable;

public interface ReadOne<T> {

  Observable<Data<T>> first();

  Observable<Data<T>> get(int position);

  Observable<Data<T>> get(@NonNull String id);
}
