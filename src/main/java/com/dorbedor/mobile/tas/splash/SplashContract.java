/*
 * Defines the two sides of the splash screen. The View offers the timer, progress, dialog and
 * navigation operations that the presenter drives. The Presenter receives the view's events when
 * an error dialog or the Play Services dialog is dismissed, or when the splash timer expires.
 */
package com.dorbedor.mobile.tas.splash;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SplashContract {

    interface View extends BaseView<Presenter> {

        void startSplashTimeout();
        void stopSplashTimeout();
        void hideError();
        void hideGooglePlayServicesDialog();

        void openLoginScreen();
        void openMainScreen();
        void showFcmRegistrationError();
        void showFcmRegistrationTimeoutError();
        void toggleSplashProgress(boolean visibility);
        void showGooglePlayServicesDialog(int errorCode);
        void showGooglePlayServicesError(int errorCode);
    }

    interface Presenter extends BasePresenter<View> {

        void onErrorDismissed();
        void onSplashTimedOut();
        void onGooglePlayServicesDialogDismissed();
    }
}
