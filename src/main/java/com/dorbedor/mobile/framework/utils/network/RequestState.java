/*
 * Declares a tracker for one request's state (BUSY, SUCCESS or FAIL) and its last error. It hands
 * out Rx observers that drive the state. After a state is set, notifyCallback() reports it to a
 * subscribed StateCallback.
 */
package com.dorbedor.mobile.framework.utils.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

public interface RequestState<T> {

  enum State {BUSY, SUCCESS, FAIL}

  Observer<T> observer();

  CompletableObserver completable();

  void subscribe(@NonNull StateCallback callback);

  void unSubscribe();

  Throwable getError();

  State getState();

  boolean busy();

  boolean succeeded();

  boolean failed();

  void reset();

  void setBusy();

  void setSuccess();

  void setError(@NonNull Throwable throwable);

  void setState(@Nullable State state);

  void notifyCallback();
}
