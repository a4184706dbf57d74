/*
 * Sets a BaseLocalSource's database field to the AppDatabase bound in the given Toothpick scope.
 */
package com.dorbedor.mobile.core.data.base.local;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseLocalSource$$MemberInjector implements MemberInjector<BaseLocalSource> {
  @Override public void inject(BaseLocalSource target, Scope scope) {
    target.database = scope.getInstance(AppDatabase.class);
  }
}
