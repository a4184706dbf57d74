package com.dorbedor.mobile.core.data.base.remote.backend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.user.User;

/**
 * Connection provider.
 *
 * @see com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource
 */
public interface ConnectionProvider {
  /**
   * Creates an instance of the service.
   *
   * @param serviceName the service name.
   * @param user the user.
   * @param eventId the event id.
   * @param serviceClass the service class.
   * @param <T> the service type.
   * @return an instance of the service.
   */
  <T> T createService(@NonNull String serviceName,
                      @Nullable User user,
                      @NonNull String eventId,
                      @NonNull Class<T> serviceClass);
}
