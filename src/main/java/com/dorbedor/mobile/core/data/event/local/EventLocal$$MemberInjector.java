/*
 * Fills an EventLocal's injected fields. It first runs BaseLocalSource's injector for the
 * inherited fields, then sets dao to whatever the scope binds to the EventDao interface.
 */
package com.dorbedor.mobile.core.data.event.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventLocal$$MemberInjector implements MemberInjector<EventLocal> {
  private MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override public void inject(EventLocal target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.dao = (com.dorbedor.mobile.core.data.event.local.EventDao) scope.getInstance(com.dorbedor.mobile.core.data.event.local.EventDao.class);
  }
}
