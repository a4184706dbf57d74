/*
 * Injects UserLocal by first running the BaseLocalSource injector for inherited fields, then
 * setting dao from the scope's UserDao binding.
 */
package com.dorbedor.mobile.core.data.user.local;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserLocal$$MemberInjector implements MemberInjector<UserLocal> {
  private MemberInjector superMemberInjector = new BaseLocalSource$$MemberInjector();

  @Override public void inject(UserLocal target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.dao = scope.getInstance(UserDao.class);
  }
}
