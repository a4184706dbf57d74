/*
 * Defines the two sides of the reset-password screen. The view reports user actions through
 * Presenter, and the presenter answers through View by switching the email, code, update and
 * progress sections on and off and by raising field errors, dialogs and toasts. The flow moves
 * from email to code to new password, and each step is shown by a toggle call.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface ResetPasswordContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Receives raw input text; validation happens in the implementation, which answers with
         * the show...Error calls declared in View.
         */
        void onContinueEmailPressed(@NonNull String email);
        void onContinueCodePressed(@NonNull String code);
        void onUpdatePasswordPressed(@NonNull String password,
                                     @NonNull String confirmPassword);
        void onCancelPositiveClicked();
        void onBackButtonPressed();
        void onErrorDismissed();
    }

    interface View extends BaseView<Presenter> {
        void toggleEmailContainer(boolean visible);
        void toggleProgressContainer(boolean visible);
        void toggleCodeContainer(boolean visible);
        void toggleUpdateContainer(boolean visible);
        void showMissingEmailInputError();
        void showInvalidEmailError();
        void showMissingCodeInputError();
        void showCodeReceived(@NonNull String code);
        void showMissingPasswordInputError();
        void showMissingConfirmPasswordInputError();
        void showPasswordInvalidLengthError();
        void showConfirmPasswordInvalidLengthError();
        void showPasswordsMismatchError();
        void showError(@NonNull NetworkError error);
        void showPasswordUpdatedSuccess();
        void showCancelPrompt();
        void showPasswordResetCanceledMessage();
    }

}
