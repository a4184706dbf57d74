/*
 * Sets the presenter's two injected dependencies by looking up each type in the given scope; the
 * target fields are package-private, so this class in the same package can assign them directly.
 */
package com.dorbedor.mobile.tas.notifications;

import com.dorbedor.mobile.core.data.notification.local.NotificationLocalSource;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationsPresenter$$MemberInjector implements MemberInjector<NotificationsPresenter> {
  @Override public void inject(NotificationsPresenter target, Scope scope) {
    target.notificationLocal = scope.getInstance(NotificationLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }

}
