/*
 * Fills the injected fields of an EventDataLocal, first those of BaseLocalSource through that
 * class's injector and then dao from the given scope.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataLocal$$MemberInjector implements MemberInjector<EventDataLocal> {
  private MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override public void inject(EventDataLocal target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The scope must be able to supply EventDataDao; the result is cast without a check.
    target.dao = (EventDataDao) scope.getInstance(com.dorbedor.mobile.core.data.eventdata.local.EventDataDao.class);
  }
}
