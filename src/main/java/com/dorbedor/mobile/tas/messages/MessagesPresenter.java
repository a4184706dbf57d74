/*
 * Messages presenter that turns back presses into closing the view and compose presses into
 * opening attendee selection. It keeps only the view reference, which attachView sets and
 * detachView clears.
 */
package com.dorbedor.mobile.tas.messages;

import android.support.annotation.NonNull;

public class MessagesPresenter implements MessagesContract.Presenter {
    private MessagesContract.View view;

    @Override
    public void onBackButtonPressed() {
        // Relies on the view still being attached, since detachView sets it to null.
        view.close();
    }

    @Override
    public void onComposeButtonPressed() {
        view.openSelectAttendeeScreen();
    }

    @Override
    public void onConversationSelected(int position) {

    }

    @Override
    public void attachView(@NonNull MessagesContract.View view) {
        this.view = view;
        // Calls back into the view so that both sides reference each other after this single call.
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void start() {

    }

    @Override
    public MessagesContract.View getView() {
        return view;
    }
}
