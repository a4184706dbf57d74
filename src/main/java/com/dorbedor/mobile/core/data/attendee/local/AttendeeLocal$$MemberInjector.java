/*
 * Fills AttendeeLocal's injected fields: it first runs BaseLocalSource's injector for inherited
 * fields, then sets dao to the AttendeeDao bound in the given scope, so that scope or an ancestor
 * must provide that binding.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeLocal$$MemberInjector implements MemberInjector<AttendeeLocal> {
  private  MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override
  public void inject(AttendeeLocal target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.dao = (com.dorbedor.mobile.core.data.attendee.local.AttendeeDao) scope.getInstance(com.dorbedor.mobile.core.data.attendee.local.AttendeeDao.class);
  }
}
