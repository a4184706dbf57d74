/*
 * Sets CalendarLocal's dao field by looking up CalendarDao in the given scope; every CalendarLocal
 * read and write goes through dao.
 */
package com.dorbedor.mobile.core.data.calendar.local;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarLocal$$MemberInjector implements MemberInjector<CalendarLocal> {
  @SuppressWarnings("unchecked")
  @Override public void inject(CalendarLocal target, Scope scope) {
    target.dao = (CalendarDao)scope.getInstance(CalendarDao.class);
  }
}
