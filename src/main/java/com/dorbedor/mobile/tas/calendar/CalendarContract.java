/*
 * Declares the two sides of the calendar screen. The presenter decides which of tabs, pages and
 * the no-data message are shown and hands the view the calendar list. The view reports back-button
 * and add-sessions clicks to the presenter.
 */
package com.dorbedor.mobile.tas.calendar;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public interface CalendarContract {

    interface View extends BaseView<Presenter> {

        void toggleTabs(boolean visible);

        void togglePages(boolean visible);

        void generateTabTitles(@NonNull List<Calendar> calendars);

        void generatePages(@NonNull List<Calendar> calendars);

        void toggleNoDataMessage(boolean visible);

        void openSessionsScreen();
    }

    interface Presenter extends BasePresenter<CalendarContract.View> {

        void onBackButtonPressed();

        void onAddSessionsClicked();
    }

}
