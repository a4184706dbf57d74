/*
 * Turns a service name, an optional user and an event id into a Retrofit proxy. Each call derives
 * a client from the shared one, adds an interceptor that sets the headers on every request, and
 * builds the base URL from the scheme, the authority and the service name.
 */
package com.dorbedor.mobile.core.data.base.remote.backend;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.tas.BuildConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds each service at SCHEME://AUTHORITY/serviceName/. The system property "tas.authority"
 * points the app at another backend (e.g. "127.0.0.1:8080"); without it BuildConfig.AUTHORITY is
 * used. Every service shares one OkHttpClient, each with its own headers.
 */
public class BaseConnectionProvider implements ConnectionProvider {
  private final OkHttpClient client = new OkHttpClient();
  private final GsonConverterFactory converterFactory = GsonConverterFactory.create();

  @Override
  public <T> T createService(@NonNull String serviceName,
                             @Nullable User user,
                             @NonNull String eventId,
                             @NonNull Class<T> serviceClass) {
    final String token = user == null ? null : user.token;
    // Read on every call, so a property set after this object exists still applies to services
    // created afterwards.
    final String authority = System.getProperty("tas.authority", BuildConfig.AUTHORITY);

    // newBuilder keeps the shared client's connection pool and dispatcher; only the interceptor
    // list differs. A null user sends no Authorization header, and an empty event id sends no
    // X-Event-Id.
    OkHttpClient serviceClient = client.newBuilder().addInterceptor(chain -> {
      Request.Builder request = chain.request().newBuilder();
      if (token != null) {
        request.header("Authorization", "Bearer " + token);
      }
      if (!eventId.isEmpty()) {
        request.header("X-Event-Id", eventId);
      }
      return chain.proceed(request.build());
    }).build();

    return new Retrofit.Builder()
        .baseUrl(BuildConfig.SCHEME + "://" + authority + "/" + serviceName + "/")
        .client(serviceClient)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(serviceClass);
  }
}
