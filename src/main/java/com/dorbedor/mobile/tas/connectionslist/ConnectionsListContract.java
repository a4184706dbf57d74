package com.dorbedor.mobile.tas.connectionslist;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * MVP contract for a single connections list, showing either followers or following.
 */
public interface ConnectionsListContract {

    interface View extends BaseView<ConnectionsListContract.Presenter> {

        /**
         * The presenter calls this only after replacing its list with a non-empty one. The view
         * just refreshes and fetches nothing.
         */
        void loadAttendees();

        void openAttendeeDetails(@NonNull Attendee attendee);

        /**
         * show is true when the loaded list is empty.
         */
        void toggleNoDataAvailable(boolean show);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Called to setup the view items of AttendeeItemView
         * with corresponding details on the Attendee
         * at the specified position.
         *
         * @param position The position of the attendee to
         *                 bind the view of the Attendee item.
         */
        void onBindRowView(@NonNull AttendeeItemView view, int position);

        /**
         * Called to pass a notification that the Attendee
         * at the specified position of the list is selected.
         *
         * @param position The position of the selected Attendee.
         */
        void onAttendeeSelected(int position);

        /**
         * Called to pass a notification that the back button of
         * the view has been pressed.
         */
        void onBackButtonPressed();

        /**
         * Get the number of the attendees in the list of
         * current connections.
         *
         * @return The number of attendees, zero if no
         * attendees are loaded.
         */
        int getAttendeesCount();
    }

    /**
     * Interface for all the views of the Attendee item
     * in the recycler view of connections list.
     * <p>
     * Note: All changes to the view should be done in
     * the implementation of this interface.
     */
    interface AttendeeItemView {

        void setName(@NonNull String name);

        void setInitials(@NonNull String initials);

        /**
         * color is an ARGB int applied to the initials background.
         */
        void setInitialsColor(int color);

        void setPosition(@NonNull String position);

        /**
         * code is handed to the image loader together with the URL.
         */
        void setPictureUrl(@NonNull String pictureUrl, @NonNull String code);

    }

}
