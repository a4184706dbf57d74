/*
 * Declares removal of one item, addressed either by list position or by a non-null string id.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

import android.support.annotation.NonNull;

import io.reactivex.Completable;

public interface DeleteOne {

  Completable remove(int position);

  Completable remove(@NonNull String id);
}
