/*
 * Declares the attendee screen: a view with search, refresh, paging progress, error and empty
 * states, and two lists; a presenter that serves the main list and the search results by index and
 * handles paging, retry and back; and a row that only receives display values.
 */
package com.dorbedor.mobile.tas.attendees;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.RefreshablePresenter;
import com.dorbedor.mobile.core.impl.base.RefreshableView;
import com.dorbedor.mobile.core.impl.base.SearchablePresenter;
import com.dorbedor.mobile.core.impl.base.SearchableView;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface AttendeesContract {

    interface View extends BaseView<Presenter>, SearchableView, RefreshableView {

        /**
         * Refreshes only a range of rows, for example the items added by one page.
         */
        void refreshList(int positionStart, int count);

        void loadAttendees();

        int getListPosition();

        void scrollListToPosition(int position);

        void showProgress();

        void hideProgress();

        void showPaginateProgress();

        void hidePaginateProgress();

        void showError();

        void hideError();

        /**
         * Gives the presenter the last item position, so it can tell how far the user has
         * scrolled.
         */
        int getLastListItemPosition();

        void openAttendeeDetails(@NonNull Attendee attendee);

        void toggleNoDataAvailable(boolean visible);

        void toggleSearchWheel(boolean visible);

        void toggleSearchList(boolean visible);

    }

    /**
     * Both lists are indexed separately: the main list through getAttendeesCount, onBindRowView
     * and onAttendeeSelected, and the search list through the search variants.
     */
    interface Presenter extends BasePresenter<View>, SearchablePresenter, RefreshablePresenter {

        void onBindRowView(@NonNull AttendeeItemView view, int position);

        /**
         * Takes the concrete search holder type instead of the row interface that main-list
         * binding uses.
         */
        void onBindSearchRowView(@NonNull AttendeeSearchItemHolder view, int position);

        void onAttendeeSelected(int position);

        int getAttendeesCount();

        int getSearchAttendeesCount();

        void onSearchAttendeeSelected(int position);

        void onLoadMore();

        void onRetryPressed();

        /**
         * Reports whether a page is already being loaded.
         */
        boolean isLoadingPaginationData();

        void onBackButtonPressed();

    }

    /**
     * Row setters take ready-made values; the colour is a packed int that the holders apply to the
     * initials background.
     */
    interface AttendeeItemView {
        void setName(@NonNull String name);

        void setInitialsLabel(@NonNull String label);

        void setInitialsColor(int color);

        void setPosition(@NonNull String position);

        void setPictureUrl(@NonNull String pictureUrl, @NonNull String initials);
    }
}
