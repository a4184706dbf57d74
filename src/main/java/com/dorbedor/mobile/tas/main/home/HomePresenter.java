/*
 * Presenter for the home screen that forwards each tile click straight to the matching open-screen
 * command on its view. Apart from the view reference, it keeps no state, and start and
 * prepareDetach do nothing.
 */
package com.dorbedor.mobile.tas.main.home;

import android.support.annotation.NonNull;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;

    @Override
    public void onSessionsClicked() {
        // The view is null outside the attachView to detachView window, so the click handlers must
        // only be invoked while the view is attached.
        view.openSessionsScreen();
    }

    @Override
    public void onCalendarClicked() {
        view.openCalendarScreen();
    }

    @Override
    public void onAttendeesClicked() {
        view.openAttendeesScreen();
    }

    @Override
    public void onSpeakersClicked() {
        view.openSpeakersScreen();
    }

    @Override
    public void onSponsorsClicked() {
        view.openSponsorsScreen();
    }

    @Override
    public void onMapClicked() {
        view.openMapScreen();
    }

    @Override
    public void attachView(@NonNull HomeContract.View view) {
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
    public HomeContract.View getView() {
        return view;
    }
}
