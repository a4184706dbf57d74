/*
 * Splits attendee detail into a view and a presenter. The view shows the header fields, the follow
 * control in one of three states, and the tabs. The presenter handles back, follow and
 * send-message presses.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Contains view and presenter contracts for attendee detail.
 */
@SuppressWarnings("WeakerAccess")
public interface AttendeeDetailContract {
    interface View extends BaseView<Presenter> {
        void setName(@NonNull String name);

        void setInitials(@NonNull String initials);

        void setInitialsColor(int color);

        /**
         * code is passed together with pictureUrl to the image loader used by the fragment.
         */
        void setPictureUrl(@NonNull String pictureUrl, @NonNull String code);

        void setPosition(@NonNull String position);

        void setCountry(@NonNull String country);

        void showFollowingProgressState();

        void showFollowingState();

        void showUnFollowingState();

        void loadTabs(@NonNull String attendeeId);
    }

    interface Presenter extends BasePresenter<View> {
        void onBackButtonPressed();

        void onFollowPressed();

        void onSendMessagePressed();
    }
}
