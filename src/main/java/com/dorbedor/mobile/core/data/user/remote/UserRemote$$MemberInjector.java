/*
 * Injects UserRemote by running the BaseRemoteSource injector for inherited fields, then filling
 * userParser, attendeeParser and eventParser from the scope; parse needs all three before any
 * login reply can be handled.
 */
package com.dorbedor.mobile.core.data.user.remote;

import com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser;
import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;
import com.dorbedor.mobile.core.data.event.remote.EventParser;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class UserRemote$$MemberInjector implements MemberInjector<UserRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override public void inject(UserRemote target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.userParser = scope.getInstance(UserParser.class);
    target.attendeeParser = scope.getInstance(AttendeeParser.class);
    target.eventParser = scope.getInstance(EventParser.class);
  }
}
