/*
 * Injects NotificationLocal from a Toothpick scope, running the BaseLocalSource injector first so
 * inherited fields are set before the dao is looked up as NotificationDao.
 */
package com.dorbedor.mobile.core.data.notification.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationLocal$$MemberInjector implements MemberInjector<NotificationLocal> {
  private MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override
  public void inject(NotificationLocal target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.dao = scope.getInstance(NotificationDao.class);
  }
}
