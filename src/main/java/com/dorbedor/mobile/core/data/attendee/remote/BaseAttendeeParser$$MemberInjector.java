/*
 * Sets a BaseAttendeeParser's helper field by looking up the AttendeeHelper binding in the given
 * Toothpick scope.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAttendeeParser$$MemberInjector implements MemberInjector<BaseAttendeeParser> {
  @Override
  public void inject(BaseAttendeeParser target, Scope scope) {
    target.helper = (com.dorbedor.mobile.core.data.attendee.remote.AttendeeHelper) scope.getInstance(com.dorbedor.mobile.core.data.attendee.remote.AttendeeHelper.class);
  }
}
