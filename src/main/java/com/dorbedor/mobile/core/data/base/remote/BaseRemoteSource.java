package com.dorbedor.mobile.core.data.base.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.base.remote.backend.ConnectionProvider;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventDao;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserDao;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorHandler;
import com.dorbedor.mobile.framework.utils.network.NetworkWatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Base remote source implementation.
 *
 * @param <T> the service type.
 * @see RemoteSource
 * @see ErrorHandler
 * @see NetworkWatcher
 * @see ConnectionProvider
 */
public class BaseRemoteSource<T> implements RemoteSource<T> {
  /**
   * Contains the name of the service.
   */
  private final String serviceName;
  /**
   * Contains the class of the service.
   */
  private final Class<T> serviceClass;
  /**
   * An instance of {@link NetworkWatcher}.
   */
  @Inject NetworkWatcher watcher;
  /**
   * An instance of {@link ErrorHandler}.
   */
  @Inject ErrorHandler handler;
  /**
   * An instance of {@link ConnectionProvider}.
   */
  @Inject ConnectionProvider provider;
  /**
   * An instance of {@link AppDatabase}.
   */
  @Inject AppDatabase database;
  /**
   * The remote service.
   */
  protected T service;

  /**
   * Constructor.
   *
   * @param serviceName the name of the service.
   * @param serviceClass the class of the service.
   */
  public BaseRemoteSource(@NonNull String serviceName, @NonNull Class<T> serviceClass) {
    this.serviceName = serviceName;
    this.serviceClass = serviceClass;
  }

  @Override
  public RemoteSource<T> build() {
    UserDao userDao = database.userDao();
    EventDao eventDao = database.eventDao();

    List<User> users = userDao.getAll();
    Event event = eventDao.getActiveEvent();

    service = provider.createService(serviceName,
        users.isEmpty() ? null : users.get(0),
        event == null ? "" : event.id,
        serviceClass);

    return this;
  }

  @Override
  public Observable<JsonObject> call(@NonNull Observable<JsonObject> observable) {
    // The request is subscribed only once watcher.connected() emits, whatever value it emits, and
    // again on each later emission. Errors from either the watcher or the request go to the
    // handler's object resume function.
    return watcher.connected()
        .flatMap((connected) -> observable)
        .onErrorResumeNext(handler.checkErrorObject());
  }

  @Override
  public Observable<JsonArray> callArray(@NonNull Observable<JsonArray> observable) {
    // Same flow as call, but errors go to the array resume function.
    return watcher.connected()
        .flatMap((connected) -> observable)
        .onErrorResumeNext(handler.checkErrorArray());
  }
}
