package com.dorbedor.mobile.core.data.base.remote;

import android.support.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Remote source layer.
 *
 * @param <T> the service class type.
 * @see BaseRemoteSource
 */
public interface RemoteSource<T> {
  /**
   * Creates an instance of a service.
   *
   * @return a {@link RemoteSource} instance for chaining.
   */
  RemoteSource<T> build();

  /**
   * Provides a way to call an api service.
   *
   * @param observable the remote source observable.
   * @return an rx {@link Observable} provided by the remote source.
   */
  Observable<JsonObject> call(@NonNull Observable<JsonObject> observable);

  /**
   * Provides a way to call an api service.
   *
   * @param observable the remote source observable.
   * @return an rx {@link Observable} provided by the remote source.
   */
  Observable<JsonArray> callArray(@NonNull Observable<JsonArray> observable);
}
