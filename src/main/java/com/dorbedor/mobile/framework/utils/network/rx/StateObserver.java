/*
 * Mirrors an Observable's lifecycle into a RequestState: busy on subscribe, failed on error and
 * successful on completion. Each step sets the state before calling notifyCallback(), so listeners
 * read the new state.
 */
package com.dorbedor.mobile.framework.utils.network.rx;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.utils.network.RequestState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StateObserver<T> implements Observer<T> {

  private final RequestState state;

  public StateObserver(@NonNull RequestState state) {
    this.state = state;
  }

  @Override
  public void onSubscribe(Disposable d) {
    state.setBusy();
    state.notifyCallback();
  }

  /**
   * Emitted items are dropped, so the state records only whether the stream is running, failed or
   * finished, never its values.
   */
  @Override
  public void onNext(T t) {
    // do not inform next
  }

  @Override
  public void onError(Throwable throwable) {
    state.setError(throwable);
    state.notifyCallback();
  }

  @Override
  public void onComplete() {
    state.setSuccess();
    state.notifyCallback();
  }
}
