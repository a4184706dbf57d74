package com.dorbedor.mobile;

import android.app.Application;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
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
        database = Utils.initializeDatabase(this);
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

        Toothpick.openScope("ROOT").installModules(
                new RootModule(getApplicationContext(), database)
        );

        Toothpick.openScopes("ROOT", "DAO")
                 .installModules(
                         new DaosModule(database)
                 );

        Toothpick.openScopes("DAO", "LOCAL_SOURCES")
                 .installModules(
                         new LocalSourcesModule()
                 );

        Toothpick.openScopes("LOCAL_SOURCES", "PARSERS")
                 .installModules(
                         new ParsersModule()
                 );

        Toothpick.openScopes("PARSERS", "REMOTE_SOURCES")
                 .installModules(
                         new RemoteSourcesModule()
                 );

        Toothpick.openScopes("PARSERS", "REPOSITORIES")
                 .installModules(
                         new RepositoriesModule()
                 );

        Toothpick.openScopes("REPOSITORIES", "STATES")
                 .installModules(
                         new StatesModule()
                 );
    }
}
