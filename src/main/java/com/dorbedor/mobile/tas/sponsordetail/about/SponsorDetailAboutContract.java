package com.dorbedor.mobile.tas.sponsordetail.about;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.SponsorInfo;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Contract containing a view, presenter and a sponsor view holder.
 *
 */
public interface SponsorDetailAboutContract {

    /**
     * To operate on sponsor detail page.
     *
     */
    interface View extends BaseView<Presenter> {
        /**
         * Loads information to the views.
         *
         */
        void loadInfo();

        /**
         * Toggles the visibility of 'No Data Available'.
         *
         * @param visible Whether the message should visible or not.
         */
        void toggleNoDataAvailable(boolean visible);
    }

    /**
     * Anything that we will pass for interaction.
     *
     */
    interface SponsorInfoItemView {
        /**
         * Receives a type rather than text; the holder maps it to a string resource.
         */
        void setTitle(@NonNull SponsorInfo.Type type);

        /**
         * Receives the raw stored value, already filtered by the presenter.
         */
        void setMessage(@NonNull String message);
    }

    /**
     * To interact with Sponsor Detail page.
     *
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * Binds every {@link SponsorInfo} to a recycler view holder.
         *
         * @param view The holder.
         * @param position The index of {@link SponsorInfo} in the list.
         */
        void onBindRowView(@NonNull SponsorInfoItemView view, int position);

        /**
         * Filters and validates retrieved sponsor to {@link SponsorInfo}
         * and prepares for visiting.
         *
         * @param sponsor The {@link Sponsor} to filter.
         *
         */
        void buildData(@NonNull Sponsor sponsor);

        /**
         * Number of rows built by the last buildData; it is 0 until data arrives.
         */
        int getInfoCount();
    }
}
