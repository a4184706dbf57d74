/*
 * Declares factories for Rx observers bound to a RequestState, one for Completables and one
 * generic over the Observable's element type.
 */
package com.dorbedor.mobile.framework.utils.network.rx;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.utils.network.RequestState;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

public interface ObserverProvider {

  CompletableObserver completable(@NonNull RequestState state);

  <T> Observer<T> observer(@NonNull RequestState state);
}
