/*
 * Defines the roles of the attendee about screen: a presenter that builds a list of attendee
 * details and binds rows by position, a view that refreshes the list and shows or hides an empty
 * state, and a row view that takes a title type and message text.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.AttendeeInfo;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface AttendeeDetailAboutContract {

    interface Presenter extends BasePresenter<View> {

        void onBindRowView(@NonNull AttendeeInfoItemHolder holder, int position);

        void buildData(@NonNull Attendee attendee);

        int getInfoCount();
    }

    interface View extends BaseView<Presenter>{

        void loadInfo();

        void toggleNoDataAvailable(boolean visible);
    }

    interface AttendeeInfoItemView {

        void setTitle(@NonNull AttendeeInfo.Type type);

        void setMessage(@NonNull String message);
    }
}
