/*
 * Declares the three roles of the attendee sessions screen: the screen that lists sessions and
 * opens one, the presenter that owns the data and answers row questions by index, and the row that
 * only receives text to display.
 */
package com.dorbedor.mobile.tas.attendeedetail.sessions;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface AttendeeDetailSessionsContract {

    interface View extends BaseView<Presenter> {
        void loadSessions();

        void openSessionDetails(@NonNull Session session);

        void toggleNoDataAvailable(boolean visible);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Row positions index the presenter's own session list, so the same index is used for
         * binding and for selection.
         */
        void onBindRowView(@NonNull SessionItemView view, int position);

        void onSessionSelected(int position);

        int getSessionCount();
    }

    interface SessionItemView {
        void setTitle(@NonNull String title);

        void setTime(@NonNull String time);
    }
}
