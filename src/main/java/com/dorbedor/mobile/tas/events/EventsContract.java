package com.dorbedor.mobile.tas.events;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Links the event picker screen, its presenter and each event row.
 */
public interface EventsContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called once the presenter has replaced its list with events from the local source.
         */
        void loadEvents();

        void refreshList();

        void showProgress();

        void hideProgress();

        /**
         * Shown only after the chosen event was stored and switched to.
         */
        void showSwitchSuccessfulMessage(@NonNull String eventTitle);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * Called by the row view to bind its views with an event.
         *
         * @param view The event row view to bind views.
         * @param position The position of the event row.
         */
        void onBindRowView(@NonNull EventItemView view, int position);

        /**
         * Called when an event is selected.
         *
         * @param position The position of the selected event.
         */
        void onEventSelected(int position);

        /**
         * Called when the okay button was pressed.
         */
        void onOkayPressed();

        /**
         * Called when the back arrow was pressed.
         */
        void onBackPressed();

        /**
         * @return number of events.
         */
        int getEventsCount();
    }

    /**
     * Setters the presenter calls in onBindRowView. Rows never read events themselves.
     */
    interface EventItemView {

        void setTitle(@NonNull String title);

        void setYear(@NonNull String year);

        void setActive(boolean active);
    }
}
