/*
 * Sets up app-wide services when the process starts: fonts, the database, the big-image viewer's
 * Glide-backed loader and a chain of Toothpick dependency scopes. Each child scope is opened under
 * its parent and given one module, so objects injected from a deeper scope can also resolve
 * bindings installed in its ancestors. The AppDatabase returned by Utils.initializeDatabase is
 * handed to both RootModule and DaosModule, so those scopes share one database instance.
 */
package com.dorbedor.mobile;

import android.app.Application;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.module.DaosModule;
import com.dorbedor.mobile.core.di.module.LocalSourcesModule;
import com.dorbedor.mobile.core.di.module.ParsersModule;
import com.dorbedor.mobile.core.di.module.RemoteSourcesModule;
import com.dorbedor.mobile.core.di.module.RepositoriesModule;
import com.dorbedor.mobile.core.di.module.RootModule;
import com.dorbedor.mobile.core.di.module.StatesModule;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;

import toothpick.Toothpick;

public class App extends Application
{
    private AppDatabase database;

    @Override
    public void onCreate()
    {
        super.onCreate();

        Utils.initializeFabric(getApplicationContext());
        Utils.e(this, "< ---------------------------------------- App.onCreate() ---------------------------------------- >");

        Fonts.initialize(getApplicationContext());
        // This must run before the scopes below are built, because RootModule and DaosModule take
        // this instance.
        database = Utils.initializeDatabase(this);
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        Toothpick.openScope(Scopes.SCOPE_ROOT).installModules(
                new RootModule(getApplicationContext(), database)
        );

        // openScopes names the parent first, so DAO bindings sit under the root and are visible to
        // every scope opened beneath SCOPE_DAOS.
        Toothpick.openScopes(Scopes.SCOPE_ROOT, Scopes.SCOPE_DAOS)
                 .installModules(
                         new DaosModule(database)
                 );

        Toothpick.openScopes(Scopes.SCOPE_DAOS, Scopes.SCOPE_LOCAL_SOURCES)
                 .installModules(
                         new LocalSourcesModule()
                 );

        Toothpick.openScopes(Scopes.SCOPE_LOCAL_SOURCES, Scopes.SCOPE_PARSERS)
                 .installModules(
                         new ParsersModule()
                 );

        Toothpick.openScopes(Scopes.SCOPE_PARSERS, Scopes.SCOPE_REMOTE_SOURCES)
                 .installModules(
                         new RemoteSourcesModule()
                 );

        // SCOPE_REPOSITORIES hangs off SCOPE_PARSERS beside SCOPE_REMOTE_SOURCES, so its ancestors
        // give it parser, local-source and DAO bindings but not ones installed only in
        // SCOPE_REMOTE_SOURCES.
        Toothpick.openScopes(Scopes.SCOPE_PARSERS, Scopes.SCOPE_REPOSITORIES)
                 .installModules(
                         new RepositoriesModule()
                 );

        // Sits under repositories, so states resolve repositories plus everything above them.
        Toothpick.openScopes(Scopes.SCOPE_REPOSITORIES, Scopes.SCOPE_STATES)
                 .installModules(
                         new StatesModule()
                 );
    }
}
