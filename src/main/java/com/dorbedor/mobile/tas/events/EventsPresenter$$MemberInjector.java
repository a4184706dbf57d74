/*
 * Fills EventsPresenter's package-private eventLocal and schedulers fields from the scope; being
 * in the same package lets it write them directly.
 */
package com.dorbedor.mobile.tas.events;

import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventsPresenter$$MemberInjector implements MemberInjector<EventsPresenter> {

  @Override public void inject(EventsPresenter target, Scope scope) {
    target.eventLocal = scope.getInstance(EventLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }

}
