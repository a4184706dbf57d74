/*
 * Fills an AttendeeRemote's injected fields from a Toothpick scope. The parser is looked up by its
 * interface and the paginator by its concrete class, each as scope.getInstance returns it.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AttendeeRemote$$MemberInjector implements MemberInjector<AttendeeRemote> {
  private MemberInjector superMemberInjector = new BaseRemoteSource$$MemberInjector();

  @Override
  public void inject(AttendeeRemote target, Scope scope) {
    // The inherited BaseRemoteSource fields are set first, so the base part is ready before this
    // class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.parser = (com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser) scope.getInstance(com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser.class);
    target.paginator = (com.dorbedor.mobile.core.data.attendee.remote.AttendeePaginator) scope.getInstance(com.dorbedor.mobile.core.data.attendee.remote.AttendeePaginator.class);
  }
}
