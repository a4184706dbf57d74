/*
 * Defines the three roles of a speakers list. The presenter owns the data and handles row binding,
 * selection and back presses. The screen view refreshes the list, opens speaker details and shows
 * an empty state. The row view is what the presenter fills with name, initials, color, position
 * and picture.
 */
package com.dorbedor.mobile.tas.speakerslist;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SpeakersListContract {
    interface Presenter extends BasePresenter<View> {

        void onBindRowView(@NonNull SpeakerItemView itemView, int position);

        int getSpeakersCount();

        void onSpeakerSelected(int position);

        void onBackButtonPressed();
    }

    interface View extends BaseView<Presenter> {

        void loadSpeakers();

        void openSpeakerDetails(@NonNull Attendee speaker);

        void toggleNoDataAvailable(boolean show);
    }

    interface SpeakerItemView {

        void setName(@NonNull String name);

        void setInitials(@NonNull String initials);

        void setInitialsColor(int color);

        void setPosition(@NonNull String position);

        void setPictureUrl(@NonNull String pictureUrl, @NonNull String code);
    }
}
