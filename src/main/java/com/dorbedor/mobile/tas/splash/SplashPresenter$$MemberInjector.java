/*
 * Assigns SplashPresenter's four package-private @Inject fields by fetching each dependency type
 * from the given Toothpick scope. Because it writes the fields directly, it has to stay in the
 * presenter's package.
 */
package com.dorbedor.mobile.tas.splash;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashPresenter$$MemberInjector implements MemberInjector<SplashPresenter> {
  @Override public void inject(SplashPresenter target, Scope scope) {
    target.userLocal = scope.getInstance(com.dorbedor.mobile.core.data.user.local.UserLocalSource.class);
    target.schedulers = scope.getInstance(com.dorbedor.mobile.framework.rx.SchedulersProvider.class);
    target.provider = scope.getInstance(com.dorbedor.mobile.core.impl.fcm.token.TokenProvider.class);
    target.tool = scope.getInstance(com.dorbedor.mobile.core.impl.fcm.gps.PlayServicesTool.class);
  }
}
