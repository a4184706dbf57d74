package com.dorbedor.mobile.framework.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * UI work runs on Android's main thread, everything else on Rx's io pool.
 */
public class BaseSchedulersProvider implements SchedulersProvider {

  @Override
  public Scheduler ui() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler background() {
    return Schedulers.io();
  }
}
