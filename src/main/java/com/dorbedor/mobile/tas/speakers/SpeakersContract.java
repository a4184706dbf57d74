/*
 * Defines the speakers screen's model-view-presenter contract: what the fragment must show, what
 * the presenter must handle, and the plain interface for one search result row. Search and refresh
 * behaviour comes from the searchable and refreshable base interfaces. The search list adapter and
 * its holders talk to the presenter only through these types.
 */
package com.dorbedor.mobile.tas.speakers;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.RefreshablePresenter;
import com.dorbedor.mobile.core.impl.base.RefreshableView;
import com.dorbedor.mobile.core.impl.base.SearchablePresenter;
import com.dorbedor.mobile.core.impl.base.SearchableView;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SpeakersContract {

    /**
     * Implemented by SpeakersFragment. The methods here add tabs, progress, error and search-list
     * control on top of the search and refresh methods.
     */
    interface View extends BaseView<Presenter>, SearchableView, RefreshableView {

        void loadTabs(@NonNull String eventDataId);

        void openSearchSpeaker(@NonNull Attendee attendee);

        void showProgress();

        void hideProgress();

        void showError();

        void hideError();

        void toggleSearchList(boolean show);
    }

    /**
     * The index given to onSearchSpeakerSelected and onBindSearchRowView is a search-list adapter
     * position. getSearchSpeakersCount sets how many positions exist.
     */
    interface Presenter extends BasePresenter<View>, SearchablePresenter, RefreshablePresenter {

        void onBackButtonPressed();

        void onSearchSpeakerSelected(int index);

        int getSearchSpeakersCount();

        void onBindSearchRowView(@NonNull SpeakerSearchItemView view, int index);

        void onRetryPressed();
    }

    /**
     * Implemented by SearchSpeakerItemHolder, so the presenter can fill a row without touching
     * Android views.
     */
    interface SpeakerSearchItemView {

        void setName(@NonNull String name);

        void setPosition(@NonNull String position);

        void setInitials(@NonNull String initials);

        /**
         * The code lets the loader try the attendee's picture address when the URL is missing.
         */
        void loadPictureUrl(@NonNull String pictureUrl, @NonNull String code);
    }
}
