/*
 * Fills the four injected fields of a BaseRemoteSource by looking up each field's class in the
 * given Toothpick scope. BaseRemoteSource.build reads database and provider, and call and
 * callArray read watcher and handler, so inject must run before any of them.
 */
package com.dorbedor.mobile.core.data.base.remote;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.base.remote.backend.ConnectionProvider;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorHandler;
import com.dorbedor.mobile.framework.utils.network.NetworkWatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseRemoteSource$$MemberInjector implements MemberInjector<BaseRemoteSource> {
  @SuppressWarnings("unchecked")
  @Override public void inject(BaseRemoteSource target, Scope scope) {
    target.watcher = (NetworkWatcher)scope.getInstance(NetworkWatcher.class);
    target.handler = (ErrorHandler)scope.getInstance(ErrorHandler.class);
    target.provider = (ConnectionProvider)scope.getInstance(ConnectionProvider.class);
    target.database = (AppDatabase)scope.getInstance(AppDatabase.class);
  }
}
