/*
 * Defines the session list's three roles: the presenter, which owns the sessions and is asked for
 * rows by index; the screen view it updates; and the single-row view it fills during binding.
 */
package com.dorbedor.mobile.tas.sessionslist;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SessionsListContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * Positions in these methods are adapter positions into the presenter's current list.
         */
        void onBindRowView(@NonNull SessionItemView row, int position);

        void onSessionSelected(int position);

        void onSessionToggleCalendarClicked(int position);

        int getSessionCount();
    }

    interface View extends BaseView<Presenter> {

        void loadSessions();

        void openSessionDetails(@NonNull Session session);

        void showSessionPersonalChangedMessage(boolean isPersonal);

        void refreshSession(int position);

        void toggleNoDataAvailable(boolean show);
    }

    interface SessionItemView {

        void setTitle(@NonNull String title);

        void setDescription(@NonNull String description);

        void setTime(@NonNull String time);

        void toggleSessionEnded(boolean show);

        void setLocation(@NonNull String location);

        /**
         * True means the session is in the personal calendar, and the row should offer removal.
         */
        void toggleAddRemoveCalendar(boolean isPersonal);
    }
}
