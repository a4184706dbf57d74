/*
 * Declares a bulk write that takes a non-null list and emits a List result.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public interface WriteMany<T> {

  Observable<List<T>> putAll(@NonNull List<T> items);
}
