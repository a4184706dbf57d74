/*
 * Declares the two sides of the contact-info screen. The view shows six social links, progress,
 * errors and a success notice. The presenter takes the inputs on save, checks them, and handles
 * the back button and error dismissal.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface ContactInfoContract {
    interface View extends BaseView<Presenter> {
        void setLinkedInLink(@NonNull String link);

        void setTwitterLink(@NonNull String link);

        void setWebsiteLink(@NonNull String link);

        void setFacebookLink(@NonNull String link);

        void setInstagramLink(@NonNull String link);

        void setGoogle(@NonNull String link);

        void showProgress();

        void hideProgress();

        /**
         * Used when every one of the six links is empty, in which case the save is not sent.
         */
        void showMissingAtLeastOneLinkError();

        void showError(@NonNull NetworkError error);

        void hideError();

        void showContactInfoSuccessMessage();
    }

    interface Presenter extends BasePresenter<View> {
        void onSaveButtonPressed(@NonNull String linkedIn, @NonNull String twitter, @NonNull String website,
                                 @NonNull String facebook, @NonNull String instagram, @NonNull String google);

        /**
         * True when any of the given links is non-empty.
         */
        boolean hasAtLeastOne(@NonNull String... links);

        void onErrorDismissed();

        void onBackButtonPressed();
    }
}
