/*
 * Receives progress, error and completion notifications for a tracked request.
 */
package com.dorbedor.mobile.framework.utils.network;

import android.support.annotation.NonNull;

public interface StateCallback {

  void onProgress();

  void onError(@NonNull Throwable error);

  void onComplete();
}
