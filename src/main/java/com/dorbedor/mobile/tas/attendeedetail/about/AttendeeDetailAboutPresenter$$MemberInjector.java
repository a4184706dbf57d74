/*
 * Fills the presenter's two injected fields by looking up the attendee local source and the
 * schedulers provider in the given Toothpick scope. The fields are package-visible so this class
 * can assign them directly.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// Code generated, do not modify.
public final class AttendeeDetailAboutPresenter$$MemberInjector implements MemberInjector<AttendeeDetailAboutPresenter> {
  @Override public void inject(AttendeeDetailAboutPresenter target, Scope scope) {
    target.attendeeLocal = (com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource) scope.getInstance(com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource.class);
    target.schedulers = (com.dorbedor.mobile.framework.rx.SchedulersProvider) scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
  }
}
