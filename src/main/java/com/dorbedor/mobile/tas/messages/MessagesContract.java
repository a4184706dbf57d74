/*
 * Messages screen contract in which the presenter receives back, compose and list-position events,
 * while the view handles the empty state, list loading and navigation. ConversationItemView is the
 * setter interface for one conversation row, covering its name, a picture or coloured initials,
 * and a sample line.
 */
package com.dorbedor.mobile.tas.messages;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface MessagesContract {
    interface Presenter extends BasePresenter<View> {

        void onBackButtonPressed();

        void onComposeButtonPressed();

        void onConversationSelected(int position);
    }

    interface View extends BaseView<Presenter> {

        void toggleNoDataContainer(boolean isVisible);

        void loadConversations();

        void openConversation();

        void openSelectAttendeeScreen();
    }

    interface ConversationItemView {

        void setName(@NonNull String name);

        void setPictureUrl(@NonNull String url);

        void setInitials(@NonNull String initials);

        void setInitialsColor(int color);

        void setSample(@NonNull String sample);
    }
}
