/*
 * Binds app-wide services: the database passed in, preferences, Play Services and network helpers
 * built from the Context, and error, connection, scheduler and observer providers built with no
 * arguments. The screen error classes are bound to themselves instead, so Toothpick creates them
 * rather than this module. The caller must open the database and hand it in, since this module
 * only registers it.
 */
package com.dorbedor.mobile.core.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.remote.AttendeeHelper;
import com.dorbedor.mobile.core.data.attendee.remote.BaseAttendeeHelper;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.base.remote.backend.BaseConnectionProvider;
import com.dorbedor.mobile.core.data.base.remote.backend.ConnectionProvider;
import com.dorbedor.mobile.core.impl.fcm.gps.BasePlayServicesTool;
import com.dorbedor.mobile.core.impl.fcm.gps.PlayServicesTool;
import com.dorbedor.mobile.core.impl.fcm.resetcode.BaseResetCodeProvider;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProvider;
import com.dorbedor.mobile.core.impl.util.network.BaseNetworkWatcher;
import com.dorbedor.mobile.core.impl.util.network.error.BaseErrorHandler;
import com.dorbedor.mobile.core.impl.util.network.error.ErrorHandler;
import com.dorbedor.mobile.framework.data.local.prefs.BasePrefs;
import com.dorbedor.mobile.framework.data.local.prefs.Prefs;
import com.dorbedor.mobile.framework.rx.BaseSchedulersProvider;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.NetworkWatcher;
import com.dorbedor.mobile.framework.utils.network.rx.BaseObserverProvider;
import com.dorbedor.mobile.framework.utils.network.rx.ObserverProvider;
import com.dorbedor.mobile.tas.changepassword.ChangePasswordErrors;
import com.dorbedor.mobile.tas.contactinfo.ContactInfoErrors;
import com.dorbedor.mobile.tas.login.LoginErrors;
import com.dorbedor.mobile.tas.personalinfo.PersonalInfoErrors;
import com.dorbedor.mobile.tas.resetpassword.ResetPasswordErrors;
import com.dorbedor.mobile.tas.sessions.SessionsErrors;

import toothpick.config.Module;

/**
 * Provides instances to the DI module. Used to create aliases for framework or
 * application specific objects.
 *
 * @see Prefs
 */
public class RootModule extends Module {

    public RootModule(@NonNull Context context, @NonNull AppDatabase db) {
        // The database object given by the caller is bound as it is, so anything injecting
        // AppDatabase receives that same object.
        bind(AppDatabase.class).toInstance(db);
        // These three are the only bindings here that take the Context, and each is built once,
        // when the module is constructed.
        bind(Prefs.class).toInstance(new BasePrefs(context));
        bind(PlayServicesTool.class).toInstance(new BasePlayServicesTool(context));
        bind(NetworkWatcher.class).toInstance(new BaseNetworkWatcher(context));
        bind(ErrorHandler.class).toInstance(new BaseErrorHandler());
        bind(ConnectionProvider.class).toInstance(new BaseConnectionProvider());
        bind(SchedulersProvider.class).toInstance(new BaseSchedulersProvider());
        bind(ObserverProvider.class).toInstance(new BaseObserverProvider());

        bind(AttendeeHelper.class).toInstance(new BaseAttendeeHelper());

        // Errors
        bind(LoginErrors.class).to(LoginErrors.class);
        // Unlike toInstance, to() names a class rather than a ready object, so Toothpick builds
        // these error objects itself through their factories.
        bind(ChangePasswordErrors.class).to(ChangePasswordErrors.class);
        bind(SessionsErrors.class).to(SessionsErrors.class);
        bind(ContactInfoErrors.class).to(ContactInfoErrors.class);
        bind(PersonalInfoErrors.class).to(PersonalInfoErrors.class);
        // ResetCodeProvider sits among the error bindings but, like the services above, is bound
        // to a ready instance.
        bind(ResetCodeProvider.class).toInstance(new BaseResetCodeProvider());
        bind(ResetPasswordErrors.class).to(ResetPasswordErrors.class);
    }
}
