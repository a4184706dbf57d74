/*
 * View and Presenter pair for the profile screen. The presenter receives user events: back, cover
 * tap, picked picture path, finished URL load and menu taps. It drives the view through cover and
 * progress toggles, picture loading from a URL or a local file, upload messages, and navigation to
 * the personal info, password and contact screens.
 */
package com.dorbedor.mobile.tas.profile;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

import java.io.File;

/**
 * Contract for user profile.
 */
public interface ProfileContract {
    interface View extends BaseView<Presenter> {
        /**
         * The cover and the progress indicator are toggled as opposites by the presenter.
         */
        void toggleCover(boolean visible);
        void togglePictureProgress(boolean visible);
        void loadPictureUrl(@NonNull String url);
        void loadPictureFile(@NonNull File file);
        void showPictureUploadSuccessMessage();
        void showPictureUploadErrorMessage();
        void openPicturePicker();
        void openPersonalInfoScreen();
        void openChangePasswordScreen();
        void openContactInfoScreen();
    }

    interface Presenter extends BasePresenter<View> {
        void onBackButtonPressed();
        void onImageUrlLoadCompleted();
        void onPictureSelected(@NonNull String path);
        void onEditProfilePicturePressed();
        void onPersonalInfoPressed();
        void onChangePasswordPressed();
        void onContactInfoPressed();
    }
}
