package com.dorbedor.mobile.core.impl.fcm;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.notification.local.NotificationLocalSource;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProvider;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// DO NOT EDIT THIS CLASS. Generated automatically by Toothpick
public final class MessagingService$$MemberInjector implements MemberInjector<MessagingService> {

  @Override
  public void inject(MessagingService target, Scope scope) {
    target.provider = scope.getInstance(ResetCodeProvider.class);
    target.database = scope.getInstance(AppDatabase.class);
    target.notificationLocal = scope.getInstance(NotificationLocalSource.class);
    target.schedulers = scope.getInstance(SchedulersProvider.class);
  }
}
