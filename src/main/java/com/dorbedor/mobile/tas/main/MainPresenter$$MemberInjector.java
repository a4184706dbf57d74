/*
 * Fills the six injected fields of a MainPresenter by asking the given Toothpick scope for one
 * instance per field type, and MainPresenter$$Factory calls it right after construction. The
 * fields are package-private, so this class, in the same package, can assign them directly; a
 * private field would stop this code from compiling. Each field comes from the same scope, and no
 * assignment depends on another.
 */
package com.dorbedor.mobile.tas.main;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.framework.data.local.prefs.Prefs;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector used by Toothpick to inject the fields of {@link MainPresenter}.
 */
@SuppressWarnings({ "CheckReturnValue", "unchecked" })
public final class MainPresenter$$MemberInjector implements MemberInjector<MainPresenter> {
  @Override public void inject(MainPresenter target, Scope scope) {
    target.userRepo = scope.getInstance(UserRepositorySource.class);
    target.userLocal = scope.getInstance(UserLocalSource.class);
    target.attendeeLocal = scope.getInstance(AttendeeLocalSource.class);
    target.eventLocal = scope.getInstance(EventLocalSource.class);
    target.prefs = scope.getInstance(Prefs.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
