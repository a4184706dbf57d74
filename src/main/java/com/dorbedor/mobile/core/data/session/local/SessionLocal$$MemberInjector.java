/*
 * Sets SessionLocal.dao to the SessionDao instance that the given scope supplies.
 */
package com.dorbedor.mobile.core.data.session.local;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionLocal$$MemberInjector implements MemberInjector<SessionLocal> {
  @Override public void inject(SessionLocal target, Scope scope) {
    target.dao = (SessionDao) scope.getInstance(SessionDao.class);
  }
}
