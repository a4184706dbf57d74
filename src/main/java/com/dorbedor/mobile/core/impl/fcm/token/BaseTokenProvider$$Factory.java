/*
 * Builds BaseTokenProvider objects for a Toothpick scope: createInstance calls the no-argument
 * constructor, then has the member injector fill its injected fields from the target scope.
 */
package com.dorbedor.mobile.core.impl.fcm.token;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseTokenProvider$$Factory implements Factory<BaseTokenProvider> {


@SuppressWarnings("unchecked")

private MemberInjector<BaseTokenProvider> memberInjector = new BaseTokenProvider$$MemberInjector();

@Override public BaseTokenProvider createInstance(Scope scope) {
Scope targetScope = getTargetScope(scope);
BaseTokenProvider baseTokenProvider = new BaseTokenProvider();
memberInjector.inject(baseTokenProvider, targetScope);
return baseTokenProvider;
}

/**
 * No scope annotation is reported, and getTargetScope hands back the caller's scope unchanged, so
 * instances use whatever scope is passed in.
 */
@Override
public boolean hasScopeAnnotation() {
return false;
}

@Override
public boolean hasProvidesSingletonInScopeAnnotation() {
return false;
}

@Override
public Scope getTargetScope(Scope scope) {
 return scope; 
}
}
