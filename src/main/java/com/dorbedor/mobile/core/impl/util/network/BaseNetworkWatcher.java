package com.dorbedor.mobile.core.impl.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.Errors;
import com.dorbedor.mobile.framework.utils.network.NetworkWatcher;

import io.reactivex.Observable;

/**
 * Checks the active network once per subscription: online emits true and completes, offline
 * errors with {@link Errors#NO_INTERNET_CONNECTION}, so a request runs at most once.
 */
public class BaseNetworkWatcher implements NetworkWatcher {
  private final Context context;

  public BaseNetworkWatcher(@NonNull Context context) {
    this.context = context;
  }

  @Override
  public Observable<Boolean> connected() {
    return Observable.defer(() -> {
      ConnectivityManager manager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();

      if (info != null && info.isConnected()) {
        return Observable.just(true);
      }

      return Observable.error(new Throwable(Errors.NO_INTERNET_CONNECTION));
    });
  }
}
