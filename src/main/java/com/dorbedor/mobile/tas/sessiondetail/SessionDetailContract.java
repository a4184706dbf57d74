/*
 * Defines the two sides of the session detail screen: the presenter pushes formatted text,
 * visibility toggles and check-in states to the View, and the View forwards clicks and the back
 * press to the Presenter's handlers.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

import java.util.List;

public interface SessionDetailContract {
    interface View extends BaseView<Presenter>
    {
        void setTitle(@NonNull final String title);

        void loadTabs(@NonNull final String sessionId);

        void setTime(@NonNull final String time);

        void setLocation(@NonNull final String location);

        /**
         * True shows the remove-from-calendar icon and label, false the add-to-calendar ones.
         */
        void toggleAddRemoveCalendar(final boolean remove);

        /**
         * The presenter passes opposite values to this and toggleSessionContent: an ended session
         * hides the content and shows the ended label.
         */
        void toggleSessionEnded(final boolean shown);

        void toggleSessionContent(final boolean shown);

        void showCheckedInState();

        void showCheckedInProgressState();

        void showUncheckedInState();

        void openLocationMap();

        void showCheckedInMessage();

        void showSessionPersonalChanged(final boolean personal);

        void populateAttendees(@NonNull final List<Attendee> attendees);
    }
    
    interface Presenter extends BasePresenter<View>
    {
        void onCheckInPressed();
        
        void onLocationIconClicked();
        
        void onSessionToggleCalendarClicked();
        
        void onBackButtonPressed();
    }
}
