/*
 * Fills the two injected fields of NotificationRepository from the given Toothpick scope, looking
 * up TokenProvider and NotificationRemoteSource by type.
 */
package com.dorbedor.mobile.core.data.notification.repo;

import com.dorbedor.mobile.core.data.notification.remote.NotificationRemoteSource;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationRepository$$MemberInjector implements MemberInjector<NotificationRepository> {
  @Override
  public void inject(NotificationRepository target, Scope scope) {
    target.provider = scope.getInstance(TokenProvider.class);
    target.remote = scope.getInstance(NotificationRemoteSource.class);
  }
}
