/*
 * Defines the pairing between the sponsor connect screen and its presenter. The presenter owns the
 * link list and answers row count, row binding and clicks. The view only refreshes, toggles the
 * empty state and opens links, and each row view receives a connect type rather than text.
 */
package com.dorbedor.mobile.tas.sponsordetail.connect;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.connectinfo.ConnectInfo;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SponsorDetailConnectContract {
    interface View extends BaseView<Presenter> {
        void loadInfo();

        void toggleNoDataAvailable(boolean visible);

        void openLink(@NonNull String link);
    }

    interface SponsorConnectInfoItemView {
        void setTitle(@NonNull ConnectInfo.Type type);
    }

    interface Presenter extends BasePresenter<View> {
        void onBindRowView(@NonNull SponsorConnectInfoItemView view, int position);

        void buildData(@NonNull Sponsor sponsor);

        /**
         * The position is an adapter index into the presenter's list, so it must be below
         * getInfoCount().
         */
        void onItemClicked(int position);

        int getInfoCount();
    }
}
