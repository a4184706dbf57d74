package com.dorbedor.mobile.tas.sessions;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.base.RefreshablePresenter;
import com.dorbedor.mobile.core.impl.base.RefreshableView;
import com.dorbedor.mobile.core.impl.base.SearchablePresenter;
import com.dorbedor.mobile.core.impl.base.SearchableView;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

import java.util.List;

/**
 * {@link SessionsContract.View} and {@link SessionsContract.Presenter}
 */
public interface SessionsContract {

    /**
     * {@link SessionsContract.View} is the interface that
     * the sessions list activity uses to communicate with
     * its UI representation.
     */
    interface View extends BaseView<Presenter>, SearchableView, RefreshableView {

        // Progress
        void showLoadingProgress();

        void hideProgress();

        // Error
        void showError(@NonNull NetworkError error);

        void hideError();

        /**
         * Shows or hides the tab strip without changing its contents.
         */
        void toggleTabs(boolean visible);

        void togglePages(boolean visible);

        /**
         * Supplies the calendars that the pager titles and pages are built from. It must run
         * before generatePages, which takes no data from its own argument.
         */
        void generateTabTitles(@NonNull List<Calendar> calendars);

        /**
         * Attaches the pager and search adapters and moves to the remembered tab.
         */
        void generatePages(@NonNull List<Calendar> calendars);

        void showNoSessionsMessage();

        void hideMessage();

        /**
         * Opens the detail screen for a session chosen from the search results.
         */
        void openSearchSession(@NonNull Session session);

        void toggleSearchList(boolean visible);
    }

    /**
     * {@link SessionsContract.Presenter} is the interface
     * that {@link SessionsContract.View} and its wrapping
     * activity, {@link SessionsActivity} use to communicate
     * to this activity's logic controllers or presenters.
     */
    interface Presenter extends BasePresenter<View>, SearchablePresenter, RefreshablePresenter {

        void onErrorDismissed();

        void onMessageDismissed();

        void onBackButtonPressed();

        /**
         * Receives the row's adapter position, which can be RecyclerView.NO_POSITION.
         */
        void onSearchSessionSelected(int position);

        /**
         * Fills one search row. Positions range from 0 to getSearchSessionsCount() - 1.
         */
        void onBindSearchRowView(@NonNull SessionSearchItemView holder, int position);

        /**
         * Used directly as the search list's item count.
         */
        int getSearchSessionsCount();
    }

    /**
     * {@link SessionSearchItemView} interface implemented
     * by the search result rows, {@link SearchSessionItemHolder}.
     */
    interface SessionSearchItemView {

        void setTitle(@NonNull String title);

        void setDateTime(@NonNull String dateTime);

        void setLocation(@NonNull String location);
    }
}
