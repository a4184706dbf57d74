/*
 * Toothpick member injector for SessionDetailPresenter: it fills each of the presenter's five
 * @Inject fields with the instance the given scope provides, so those fields must stay
 * package-private.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionDetailPresenter$$MemberInjector implements MemberInjector<SessionDetailPresenter> {
  @Override public void inject(SessionDetailPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.sessionRepo = scope.getInstance(SessionRepositorySource.class);
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
    // The check-in state comes from the scope, so its lifetime follows that scope rather than the
    // presenter.
    target.state = scope.getInstance(SessionDetailState.class);
  }
}
