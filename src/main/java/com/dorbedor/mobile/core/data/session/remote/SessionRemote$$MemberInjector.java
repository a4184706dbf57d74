/*
 * Injects SessionRemote in two steps: the BaseRemoteSource injector fills the inherited fields
 * first, then sessionParser is taken from the same scope.
 */
package com.dorbedor.mobile.core.data.session.remote;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionRemote$$MemberInjector implements MemberInjector<SessionRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override public void inject(SessionRemote target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.sessionParser = (SessionParser) scope.getInstance(SessionParser.class);
  }
}
