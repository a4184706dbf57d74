/*
 * Defines both sides of the personal-info form. The presenter receives each field's text as it
 * changes, plus save, error-dismissed and back events. The view receives field values, one inline
 * error per validation case, save progress, a network error dialog and a success message. Middle
 * name is the only field with no missing-value error.
 */
package com.dorbedor.mobile.tas.personalinfo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface PersonalInfoContract {

    interface View extends BaseView<Presenter> {

        void setTitle(@NonNull String title);

        void setFirstName(@NonNull String firstName);

        void setMiddleName(@NonNull String middleName);

        void setLastName(@NonNull String lastName);

        void setEmail(@NonNull String email);

        void setCompany(@NonNull String company);

        void setPosition(@NonNull String position);

        void showMissingTitleError();

        void showMissingFirstNameError();

        void showMissingLastNameError();

        void showMissingEmailError();

        void showInvalidEmailError();

        void showMissingCompanyError();

        void showMissingPositionError();

        void showSaveProgress();

        void hideSaveProgress();

        void showSaveError(@NonNull NetworkError error);

        /**
         * hideError closes the error dialog from the presenter's side, while onErrorDismissed
         * reports in the other direction that the user closed it.
         */
        void hideError();

        void showSaveSuccessMessage();
    }

    interface Presenter extends BasePresenter<View> {

        void onTitleChanged(@NonNull String title);

        void onFirstNameChanged(@NonNull String firstName);

        void onMiddleNameChanged(@NonNull String middleName);

        void onLastNameChanged(@NonNull String lastName);

        void onEmailChanged(@NonNull String email);

        void onCompanyChanged(@NonNull String company);

        void onPositionChanged(@NonNull String position);

        void onSavePressed();

        void onErrorDismissed();

        void onBackButtonPressed();
    }
}
