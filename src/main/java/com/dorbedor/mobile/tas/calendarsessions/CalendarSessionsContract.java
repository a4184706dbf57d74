package com.dorbedor.mobile.tas.calendarsessions;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Calendar session list contracts
 *
 */
public interface CalendarSessionsContract {

    /**
     * Implemented by the fragment. The presenter calls these only between attachView and
     * detachView, and its async callbacks check for a null view first.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Refresh the displaying session list
         *
         */
        void loadSessions();

        /**
         * Show session detail screen
         *
         * @param session a clicked selected session
         */
        void openSessionDetails(@NonNull Session session);

        /**
         * Show session removed from calendar message
         */
        void showSessionRemovedMessage();

        /**
         * Refresh calendar sessions dataset at the provided position
         *
         * @param position the item's position to be notified of the data set change
         */
        void refreshSessions(int position);

        /**
         * Show or hide the no sessions message
         */
        void toggleNoDataAvailable(boolean empty);
    }

    /**
     * Every position argument is an index into the presenter's own session list, and that list is
     * also what the adapter counts and binds.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Provide the row view with a session data at the provided position
         *
         * @param view row item view to be bind
         * @param position the row item position
         */
        void onBindRowView(@NonNull SessionItemView view, int position);

        /**
         * Get the sessions count
         *
         * @return number of sessions which will be displayed in the list
         */
        int getSessionCount();

        /**
         * Handle session clicked
         *
         * @param position of selected session item
         */
        void onSessionSelected(int position);

        /**
         * Remove the session from the list and toggle its personal calendar status
         *
         * @param position at which the session should be removed
         */
        void onRemoveSessionCalendarClicked(int position);
    }

    /**
     * One list row. onBindRowView fills it, and it forwards row clicks back to the presenter by
     * adapter position.
     */
    interface SessionItemView{

        /**
         * Set the session title
         *
         * @param text is a session title to be displayed
         */
        void setTitle(@NonNull String text);

        /**
         * Set the session description
         *
         * @param text is a session description to be displayed
         */
        void setDescription(@NonNull String text);

        /**
         * Set the session time
         *
         * @param text is a session time to be displayed
         */
        void setTime(@NonNull String text);

        /**
         * Set the session location
         *
         * @param text is a session location to be displayed
         */
        void setLocation(@NonNull String text);

        /**
         * Change the label of add/remove calendar based on
         * whether the session is in the personal calendar or not
         *
         * @param added personal calendar or not
         */
        void toggleAddRemoveCalendar(boolean added);
    }
}
