/*
 * Assigns LoginPresenter's five package-private injected fields by looking each type up in the
 * given scope: the user and notification repositories, schedulers, LoginState and LoginErrors.
 * Being in the same package lets it write them directly.
 */
package com.dorbedor.mobile.tas.login;

import com.dorbedor.mobile.core.data.notification.repo.NotificationRepositorySource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginPresenter$$MemberInjector implements MemberInjector<LoginPresenter> {

  @Override public void inject(LoginPresenter target, Scope scope) {
    target.userRepo = scope.getInstance(UserRepositorySource.class);
    target.notificationRepo = scope.getInstance(NotificationRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.state = scope.getInstance(LoginState.class);
    target.errors = scope.getInstance(LoginErrors.class);
  }

}
