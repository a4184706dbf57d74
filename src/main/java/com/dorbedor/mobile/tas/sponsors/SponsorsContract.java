/*
 * Defines the three roles of the sponsors screen. The screen View is driven by the presenter, the
 * Presenter receives user actions from the views, and a single row exposes SponsorItemView for
 * binding. Search and refresh behavior comes from the shared Searchable and Refreshable interfaces
 * these roles extend.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.impl.base.RefreshablePresenter;
import com.dorbedor.mobile.core.impl.base.RefreshableView;
import com.dorbedor.mobile.core.impl.base.SearchablePresenter;
import com.dorbedor.mobile.core.impl.base.SearchableView;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SponsorsContract {

	interface View extends BaseView<Presenter>, SearchableView, RefreshableView {

		void hideError();

		void hideProgress();

		void loadSponsors();

		void openSponsorDetails(@NonNull Sponsor sponsor);

		void showError();

		void showProgress();

		void toggleNoDataAvailable(boolean visible);

	}

	interface Presenter extends BasePresenter<View>, SearchablePresenter, RefreshablePresenter {

		int getSponsorsCount();

		void onBackButtonPressed();

		/**
		 * The adapter passes positions below getSponsorsCount(), so both methods must describe the
		 * same list.
		 */
		void onBindRowView(@NonNull SponsorItemView view, int position);

		void onRetryPressed();

		void onSponsorSelected(int position);

	}

	interface SponsorItemView {

		void setInitials(@NonNull String initials);

		void setInitialsColor(int color);

		void setLevel(@NonNull String level);

		void setName(@NonNull String name);

		void setPictureUrl(@NonNull String url);

		/**
		 * Unlike the other setters, this one accepts null.
		 */
		void setWebsite(@Nullable String link);

	}

}
