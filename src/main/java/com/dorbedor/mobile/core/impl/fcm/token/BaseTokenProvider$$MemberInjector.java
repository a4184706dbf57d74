/*
 * Fills a BaseTokenProvider's package-visible prefs field with the Prefs instance that the given
 * scope resolves.
 */
package com.dorbedor.mobile.core.impl.fcm.token;

import com.dorbedor.mobile.framework.data.local.prefs.Prefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseTokenProvider$$MemberInjector implements MemberInjector<BaseTokenProvider> {
  @Override public void inject(BaseTokenProvider target, Scope scope) {
    target.prefs = scope.getInstance(Prefs.class);
  }
}
