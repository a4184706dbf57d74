/*
 * Defines the MVP roles for the connect list. The presenter builds the entries and drives the
 * view, which refreshes the list, toggles the empty state and opens links. Each row is a small
 * item view that the presenter fills by link type.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.AttendeeConnectInfo;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * MVP Contract
 */
public interface AttendeeDetailConnectContract {
    interface View extends BaseView<Presenter> {
        void loadInfo();
        /**
         * True shows the empty-state container. The presenter passes list.isEmpty().
         */
        void toggleNoDataAvailable(boolean visible);
        void openLink(@NonNull String link);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Called from the adapter's bind step; position indexes the presenter's own list.
         */
        void onBindRowView(@NonNull AttendeeConnectInfoItemView view, int position);
        void buildData(@NonNull Attendee attendee);
        void onItemClicked(int position);
        int getItemCount();
    }

    interface AttendeeConnectInfoItemView {
        void setTitle(@NonNull AttendeeConnectInfo.Type type);
    }
}
