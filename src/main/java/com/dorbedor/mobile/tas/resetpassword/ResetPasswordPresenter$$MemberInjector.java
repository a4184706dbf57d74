/*
 * Fills the five package-private @Inject fields of a ResetPasswordPresenter from the given scope,
 * looking each type up with getInstance and casting the result. It writes the fields directly, so
 * they must stay visible within this package.
 */
package com.dorbedor.mobile.tas.resetpassword;

import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProvider;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResetPasswordPresenter$$MemberInjector implements MemberInjector<ResetPasswordPresenter> {
  @Override public void inject(ResetPasswordPresenter target, Scope scope) {
    target.userRepo = (UserRepositorySource)scope.getInstance(UserRepositorySource.class);
    target.resetCodeProvider = (ResetCodeProvider)scope.getInstance(ResetCodeProvider.class);
    target.state = (ResetPasswordState)scope.getInstance(ResetPasswordState.class);
    target.errors = (ResetPasswordErrors)scope.getInstance(ResetPasswordErrors.class);
    target.schedulers = (SchedulersProvider)scope.getInstance(SchedulersProvider.class);
  }
}
