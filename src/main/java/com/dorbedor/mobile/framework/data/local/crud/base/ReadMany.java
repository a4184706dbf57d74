/*
 * Declares a read that emits the whole collection as one List per emission.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import io.reactivex.Observable;

import java.util.List;

public interface ReadMany<T> {

  Observable<List<T>> getAll();
}
