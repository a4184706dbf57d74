/*
 * Defines the three roles of the session sponsors screen: the View shows the list and opens
 * details, the Presenter owns the list and answers the adapter by position, and SponsorItemView is
 * one row the presenter fills.
 */
package com.dorbedor.mobile.tas.sessiondetail.sponsors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SessionDetailSponsorsContract {
	interface View extends BaseView<Presenter> {
		void loadSponsors();
		void openSponsorDetails(@NonNull Sponsor sponsor);
		void toggleNoDataAvailable(boolean show);
	}

	interface Presenter extends BasePresenter<View> {
		void onBindRowView(@NonNull SponsorItemView view, int position);
		void onSponsorSelected(int position);
		int getSponsorsCount();
	}

	interface SponsorItemView {
		void setName(@NonNull String name);
		void setWebsite(@Nullable String website);
		void setLevel(@NonNull String level);
		void setPictureUrl(@NonNull String url);
	}
}
