/*
 * Supplies the RxJava schedulers used for UI-side work and for background work.
 */
package com.dorbedor.mobile.framework.rx;

import io.reactivex.Scheduler;

public interface SchedulersProvider {

  Scheduler ui();

  Scheduler background();
}
