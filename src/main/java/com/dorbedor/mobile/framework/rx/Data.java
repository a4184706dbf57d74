package com.dorbedor.mobile.framework.rx;

import android.support.annotation.Nullable;

/**
 * Wraps a value that may be absent, since Rx streams cannot emit null.
 */
public final class Data<T> {
  @Nullable
  private final T value;

  public Data(@Nullable T value) {
    this.value = value;
  }

  public boolean has() {
    return value != null;
  }

  @Nullable
  public T get() {
    return value;
  }
}
