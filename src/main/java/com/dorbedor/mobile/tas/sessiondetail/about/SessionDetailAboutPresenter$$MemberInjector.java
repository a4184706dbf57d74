/*
 * Fills the presenter's two package-visible injected fields, the session local source and the
 * schedulers provider, by asking the given Toothpick scope for an instance of each type.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

import toothpick.MemberInjector;
import toothpick.Scope;

// Generated code from Toothpick. Do not modify!
public final class SessionDetailAboutPresenter$$MemberInjector implements MemberInjector<SessionDetailAboutPresenter> {
  @Override public void inject(SessionDetailAboutPresenter target, Scope scope) {
    target.sessionLocal = (com.dorbedor.mobile.core.data.session.local.SessionLocalSource) scope.getInstance(com.dorbedor.mobile.core.data.session.local.SessionLocalSource.class);
    target.schedulers = (com.dorbedor.mobile.framework.rx.SchedulersProvider) scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
  }
}
