/*
 * Fills a SessionsListPresenter's local session source and schedulers, each looked up by type in
 * the given scope.
 */
package com.dorbedor.mobile.tas.sessionslist;

import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members into {@link SessionsListPresenter}. */
public final class SessionsListPresenter$$MemberInjector implements MemberInjector<SessionsListPresenter> {

  /**
   * The package-private fields are assigned directly.
   */
  @Override public void inject(SessionsListPresenter target, Scope scope) {
    target.sessionLocal = scope.getInstance(SessionLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
