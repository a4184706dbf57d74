/*
 * Fills both CalendarRepository fields from the given scope. Each is looked up by its interface
 * type: local by CalendarLocalSource and remote by CalendarRemoteSource. Unlike the remote
 * injector, this one has no base-class injector to run first.
 */
package com.dorbedor.mobile.core.data.calendar.repo;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.calendar.remote.CalendarRemoteSource;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarRepository$$MemberInjector implements MemberInjector<CalendarRepository> {
  @Override public void inject(CalendarRepository target, Scope scope) {
    target.local = (com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource) scope.getInstance(com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource.class);
    target.remote = (com.dorbedor.mobile.core.data.calendar.remote.CalendarRemoteSource) scope.getInstance(com.dorbedor.mobile.core.data.calendar.remote.CalendarRemoteSource.class);
  }
}
