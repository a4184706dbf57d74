package com.dorbedor.mobile.core.impl.util.network;

import com.dorbedor.mobile.framework.utils.network.rx.ObserverProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects the members of {@link BaseRequestState} from a Toothpick scope.
 */
public final class BaseRequestState$$MemberInjector implements MemberInjector<BaseRequestState> {
  @Override public void inject(BaseRequestState target, Scope scope) {
    // Direct field assignment, which requires provider to stay non-private.
    target.provider = (ObserverProvider)scope.getInstance(ObserverProvider.class);
  }
}
