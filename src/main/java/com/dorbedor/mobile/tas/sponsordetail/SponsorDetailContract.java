package com.dorbedor.mobile.tas.sponsordetail;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

import io.reactivex.annotations.NonNull;

/**
 * Contract containing an operable view and an interactable presenter.
 *
 */
public interface SponsorDetailContract {
    /**
     * Contract to operate on the sponsor detail view.
     *
     */
    interface View extends BaseView<Presenter> {
        /**
         * Receives the name after it has been through Utils.formatHtml.
         */
        void setName(@NonNull String name);

        void setPictureUrl(@NonNull String pictureUrl);

        /**
         * Filled with the sponsor level as it is stored.
         */
        void setLevel(@NonNull String level);

        /**
         * Shown only when no usable picture URL exists; see setPictureUrl.
         */
        void setInitials(@NonNull String initials);

        /**
         * Background color for the initials circle.
         */
        void setInitialsColor(int color);

        /**
         * Receives "-" when the sponsor has no country.
         */
        void setCountry(@NonNull String country);

        /**
         * Loads the about and connect tabs.
         *
         */
        void loadTabs(@NonNull String sponsorId);
    }

    /**
     * Contract to interact with the Sponsor detail.
     *
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Expected to close the screen through the view.
         */
        void onBackButtonPressed();
    }
}
