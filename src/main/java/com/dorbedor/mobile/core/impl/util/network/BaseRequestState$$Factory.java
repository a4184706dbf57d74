/*
 * Builds BaseRequestState objects for Toothpick. createInstance takes the target scope, which is
 * the given scope unchanged, calls the no-argument constructor, and then lets the member injector
 * fill the injected field from that scope. No scope annotation is reported, so every call creates
 * a new instance.
 */
package com.dorbedor.mobile.core.impl.util.network;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory class used by Toothpick to create instances of {@link
 * com.dorbedor.mobile.core.impl.util.network.BaseRequestState}.
 */
public final class BaseRequestState$$Factory implements Factory<BaseRequestState> {
  private MemberInjector<BaseRequestState> memberInjector =
      new com.dorbedor.mobile.core.impl.util.network.BaseRequestState$$MemberInjector();

  @SuppressWarnings({"CyclomaticComplexity", "ConstantConditions"})
   @Override
  public BaseRequestState createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseRequestState baseRequestState = new BaseRequestState();
    // This runs after the constructor, which has already done its own injection.
    memberInjector.inject(baseRequestState, targetScope);

    return baseRequestState;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
