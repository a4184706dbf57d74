/*
 * Assigns an EventDataRemote's injected fields from a Toothpick scope. Fields inherited from
 * BaseRemoteSource go first through its own injector, then both parsers are resolved by type from
 * the same scope.
 */
package com.dorbedor.mobile.core.data.eventdata.remote;

import com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser;
import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EventDataRemote$$MemberInjector implements MemberInjector<EventDataRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override
  public void inject(EventDataRemote target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.eventDataParser = scope.getInstance(EventDataParser.class);
    target.attendeeParser = scope.getInstance(AttendeeParser.class);
  }
}
