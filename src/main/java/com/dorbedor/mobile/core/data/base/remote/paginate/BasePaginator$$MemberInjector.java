/*
 * Sets a BasePaginator's prefs field from the given scope. BasePaginator's update, getNextPage and
 * resetCurrent all read prefs, so it must be set before they run.
 */
package com.dorbedor.mobile.core.data.base.remote.paginate;

import com.dorbedor.mobile.framework.data.local.prefs.Prefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BasePaginator$$MemberInjector implements MemberInjector<BasePaginator> {
  @SuppressWarnings("unchecked")
  @Override public void inject(BasePaginator target, Scope scope) {
    target.prefs = (Prefs)scope.getInstance(Prefs.class);
  }
}
