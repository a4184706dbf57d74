/*
 * Declares two ways to fetch all items as an Observable of List: a plain one and a forced one.
 */
package com.dorbedor.mobile.framework.data.repo;

import io.reactivex.Observable;

import java.util.List;

public interface FetchMany<T> {

  Observable<List<T>> fetchAll();

  Observable<List<T>> fetchForceAll();
}
