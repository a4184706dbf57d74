/*
 * Builds observers that report an Rx stream's lifecycle into a given RequestState: a
 * StateCompletableObserver for Completables and a StateObserver for Observables. Each call returns
 * a new observer bound to the state it was passed.
 */
package com.dorbedor.mobile.framework.utils.network.rx;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.utils.network.RequestState;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

public class BaseObserverProvider implements ObserverProvider {

  @Override
  public CompletableObserver completable(@NonNull RequestState state) {
    return new StateCompletableObserver(state);
  }

  @Override
  public <T> Observer<T> observer(@NonNull RequestState state) {
    return new StateObserver<>(state);
  }
}
