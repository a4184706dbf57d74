package com.dorbedor.mobile.core.impl.fcm;

import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

// DO NOT EDIT THIS CLASS. Generated automatically by Toothpick
public final class InstanceIdService$$MemberInjector implements MemberInjector<InstanceIdService> {

  @Override
  public void inject(InstanceIdService target, Scope scope) {
    target.provider = scope.getInstance(TokenProvider.class);
  }

}
