package com.dorbedor.mobile.tas.login;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Links the login screen and its presenter. Field errors are shown on the inputs, and request
 * failures go through showError.
 */
public interface LoginContract {

    interface View extends BaseView<Presenter> {

        void showMissingEmailInputError();

        void showMissingPasswordInputError();

        void showInvalidEmailFormat();

        void showInvalidPasswordLengthError();

        void showLoginProgress();

        void hideLoginProgress();

        /**
         * For a failed login request. The login state stays in error until the dialog is
         * dismissed.
         */
        void showError(@NonNull NetworkError error);

        void hideError();

        void openMainScreen();

        void openForgotPasswordScreen();

        void openSignUpScreen();
    }

    /**
     * Input checks happen here, so the view passes raw field text.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Called when the login button was pressed.
         *
         * @param email The provided email for the account.
         * @param password The provided password.
         */
        void onLoginPressed(@NonNull String email, @NonNull String password);

        /**
         * Called when the sign up button was pressed.
         */
        void onSignUpPressed();

        /**
         * Called when the forgot password label was pressed.
         */
        void onForgotPasswordClicked();

        /**
         * Called when the error dialog was dismissed.
         */
        void onErrorDismissed();
    }
}
