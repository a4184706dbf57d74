/*
 * Mirrors a Completable's lifecycle into a RequestState. Subscribing marks it busy, completion
 * marks success, and an error records the throwable. Each handler sets the state first and then
 * calls notifyCallback(), so the callback always sees the updated state rather than the previous
 * one.
 */
package com.dorbedor.mobile.framework.utils.network.rx;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.utils.network.RequestState;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class StateCompletableObserver implements CompletableObserver {

  private final RequestState state;

  public StateCompletableObserver(@NonNull RequestState state) {
    this.state = state;
  }

  @Override
  public void onSubscribe(Disposable d) {
    state.setBusy();
    state.notifyCallback();
  }

  @Override
  public void onComplete() {
    state.setSuccess();
    state.notifyCallback();
  }

  @Override
  public void onError(Throwable throwable) {
    state.setError(throwable);
    state.notifyCallback();
  }
}
