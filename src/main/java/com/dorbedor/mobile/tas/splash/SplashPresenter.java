/*
 * Decides where the app goes after the splash screen. start() first checks Google Play Services.
 * When they are available, it waits for an FCM token under a timeout; otherwise it shows a
 * resolution dialog or a plain error. A received token opens the main or login screen, depending
 * on whether a stored user exists, while a failure or the timeout shows an error. Each of these
 * handlers unregisters the token callback when it runs with a view attached. prepareDetach undoes
 * start() on pause, so start() begins again on each resume.
 */
package com.dorbedor.mobile.tas.splash;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.gps.PlayServicesTool;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProviderCallback;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import javax.inject.Inject;

public class SplashPresenter implements
        SplashContract.Presenter,
        TokenProviderCallback {

    @Inject
    PlayServicesTool tool;

    @Inject
    TokenProvider provider;

    @Inject
    UserLocalSource userLocal;

    @Inject
    SchedulersProvider schedulers;

    private SplashContract.View view;

    public SplashPresenter() {
        // Injects from the local-sources scope during construction, so the fields are set before
        // start() can run.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
    }

    @Override
    public void start() {
        if (tool.googlePlayServicesOk()) {
            provider.addCallback(this);
            view.startSplashTimeout();
            view.toggleSplashProgress(true);

        } else {
            view.toggleSplashProgress(false);
            int errorCode = tool.getErrorCode();

            // Resolvable codes get the Play Services dialog, and cancelling it leads to close.
            // Other codes get an error dialog, and dismissing it also closes the screen.
            if (tool.isUserResolvableError(errorCode)) {
                view.showGooglePlayServicesDialog(errorCode);

            } else {
                view.showGooglePlayServicesError(errorCode);
            }
        }
    }

    @Override
    public void onErrorDismissed() {
        view.close();
    }

    @Override
    public void onSplashTimedOut() {
        if (view == null) return;

        provider.removeCallback();

        view.toggleSplashProgress(false);
        view.showFcmRegistrationTimeoutError();
    }

    @Override
    public void onGooglePlayServicesDialogDismissed() {
        if (view == null) return;
        view.close();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onTokenReceived(@NonNull String fcmToken) {
        // Callbacks can arrive after detachView, and with no view attached they are ignored.
        if (view == null) return;

        Utils.d(this, "Token found: " + fcmToken);

        provider.removeCallback();

        // The user lookup runs on the background scheduler and its result is delivered on the UI
        // scheduler. A stored user leads to the main screen, and no user leads to login.
        userLocal.first()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(user -> {
                    // A result after onStop is dropped; on resume start() replays the stored token.
                    if (view == null) return;

                    if (user.has()) view.openMainScreen();
                    else view.openLoginScreen();
                    view.close();
                });
    }

    @Override
    public void onTokenNotReceived() {
        if (view == null) return;

        provider.removeCallback();
        view.stopSplashTimeout();

        view.toggleSplashProgress(false);
        view.showFcmRegistrationError();
    }

    @Override
    public void attachView(@NonNull SplashContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Called from onPause while the view is still attached. It cancels the timer, closes any
        // dialogs and stops token delivery.
        view.stopSplashTimeout();
        view.hideError();
        view.hideGooglePlayServicesDialog();
        provider.removeCallback();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public SplashContract.View getView() {
        return view;
    }

}
