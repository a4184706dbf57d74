/*
 * Defines the two sides of the change-password screen. The view shows one inline error per input
 * check, plus dialogs for network errors, progress and success. The presenter receives save,
 * error-dismiss and back events and drives the view.
 */
package com.dorbedor.mobile.tas.changepassword;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface ChangePasswordContract {

    interface View extends BaseView<Presenter> {

        void showMissingOldPasswordInputError();

        void showMissingNewPasswordInputError();

        void showNewPasswordInvalidLengthError();

        void showMissingConfirmPasswordInputError();

        void showConfirmPasswordInvalidLengthError();

        void showNewConfirmPasswordMismatchError();

        void showError(@NonNull NetworkError error);

        void hideError();

        void showChangePasswordSuccessMessage();

        void showChangePasswordProgress();

        void hideChangePasswordProgress();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Takes the raw field text; each failed check is reported through the matching
         * show...Error method of the view.
         */
        void onSavePressed(@NonNull String oldPassword, @NonNull String newPassword, @NonNull  String confirmPassword);

        void onErrorDismissed();

        void onBackButtonPressed();
    }
}
