/*
 * Fills the package-private injected fields of SignUpPresenter from a Toothpick scope. The user
 * repository, schedulers, error mapper, form data holder and request state are each looked up
 * there by class.
 */
package com.dorbedor.mobile.tas.signup;

import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.tas.login.LoginErrors;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignUpPresenter$$MemberInjector implements MemberInjector<SignUpPresenter> {
  @Override public void inject(SignUpPresenter target, Scope scope) {
    target.userRepo = scope.getInstance(UserRepositorySource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    target.errors = scope.getInstance(LoginErrors.class);
    target.data = scope.getInstance(SignUpData.class);
    target.state = scope.getInstance(SignUpState.class);
  }
}
