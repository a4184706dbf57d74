package com.dorbedor.mobile.tas.signup;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SignUpContract {
    /**
     * Form screen. Each show...Error method flags one field, and each setter refills one field
     * from stored data.
     */
    interface View extends BaseView<Presenter> {
        //region Title Messages

        void showMissingTitleError();

        //endregion

        //region Setters

        void setTitle(@NonNull String title);

        void setFirstName(@NonNull String firstName);

        void setMiddleName(@NonNull String middleName);

        /**
         * This method displays the user's last name on the sign up form.
         *
         * @param lastName The user's last name that should be displayed.
         */
        void setLastName(@NonNull String lastName);

        void setEmail(@NonNull String email);

        void setCompany(@NonNull String company);

        void setPosition(@NonNull String position);

        void setPassword(@NonNull String password);

        void setConfirmPassword(@NonNull String confirmPassword);

        //endregion

        //region Display Prompts / Messages

        void showSignUpQuestion();

        /**
         * showProgress and hideProgress bracket the sign-up request. hideProgress must tolerate
         * being called when nothing is showing.
         */
        void showProgress();

        void hideProgress();

        void showSignUpSuccessMessage();

        /**
         * Called when the request fails. The view picks the message from the error.
         */
        void showError(@NonNull NetworkError error);

        void hideError();

        //endregion

        //region Error Messages

        void showMissingFirstNameError();

        void showMissingLastNameError();

        void showMissingEmailError();

        void showInvalidEmailError();

        void showMissingCompanyError();

        void showMissingPositionError();

        /**
         * This method displays a missing user password notification
         * on the sign up form.
         */
        void showMissingPasswordError();

        /**
         * This method displays an invalid user password length
         * notification on the sign up form.
         */
        void showInvalidPasswordLengthError();

        void showMissingConfirmPasswordError();

        void showInvalidConfirmPasswordLengthError();

        /**
         * Raised only after both passwords have passed their own missing and length checks.
         */
        void showPasswordMismatchError();

        //endregion
    }

    /**
     * Receives every keystroke and button press. It keeps the form contents across view detach and
     * reattach.
     */
    interface Presenter extends BasePresenter<SignUpContract.View> {
        //region Text Listeners

        void onTitleChanged(@NonNull String title);

        void onFirstNameChanged(@NonNull String firstName);

        void onMiddleNameChanged(@NonNull String middleName);

        void onLastNameChanged(@NonNull String lastName);

        void onEmailChanged(@NonNull String email);

        void onCompanyChanged(@NonNull String company);

        void onPositionChanged(@NonNull String position);

        /**
         * This method handles the user's password as they
         * type it into the sign up form and stores it into
         * the form data holder.
         * @param password - The password being typed.
         */
        void onPasswordChanged(@NonNull String password);

        /**
         * The value is stored trimmed, like the other fields.
         */
        void onConfirmPasswordChanged(@NonNull String password);

        //endregion

        //region Listeners

        void onSaveButtonPressed();

        /**
         * The user confirmed the sign-up question; this starts the network request.
         */
        void onSignUpPositivePressed();

        /**
         * This method makes the sign up screen close and end
         * its life cycle.
         */
        void onBackButtonPressed();

        //endregion
    }
}
