/*
 * Defines the speakers tab contract. The view redraws the list, opens an attendee's details and
 * switches the empty-state and progress indicators, while the presenter binds rows by position,
 * reports the row count and handles a selected position. SpeakerItemView is the per-row surface
 * filled during binding.
 */
package com.dorbedor.mobile.tas.sessiondetail.speakers;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SessionDetailSpeakersContract {

    interface View extends BaseView<Presenter> {

        void loadSpeakers();

        void openSpeakerDetails(@NonNull Attendee speaker);

        void toggleNoDataAvailable(boolean shouldShow);

        void toggleProgressWheel(boolean loading);
    }

    interface Presenter extends BasePresenter<View> {

        void onSpeakerSelected(int position);

        void onBindRowView(SpeakerItemView itemView, int position);

        int getSpeakersCount();
    }

    interface SpeakerItemView {

        void setInitialsColor(int color);
        void setInitials(@NonNull String initials);
        void setPictureUrl(@NonNull String pictureUrl, @NonNull String code);
        void setName(@NonNull String name);
        void setPosition(@NonNull String position);
    }
}
