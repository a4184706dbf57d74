/*
 * Declares a bulk removal that reports only completion or failure through a Completable.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import io.reactivex.Completable;

public interface DeleteMany {

  Completable removeAll();
}
