/*
 * Pairs the home screen's presenter and view so that each of the six tile-click callbacks on the
 * presenter has a matching open-screen command on the view. Navigation decisions go through the
 * presenter, while launching screens stays in the view.
 */
package com.dorbedor.mobile.tas.main.home;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface HomeContract {
    interface Presenter extends BasePresenter<View> {

        void onSessionsClicked();

        void onCalendarClicked();

        void onAttendeesClicked();

        void onSpeakersClicked();

        void onSponsorsClicked();

        void onMapClicked();
    }

    interface View extends BaseView<Presenter> {

        void openSessionsScreen();

        void openCalendarScreen();

        void openAttendeesScreen();

        void openSpeakersScreen();

        void openSponsorsScreen();

        void openMapScreen();
    }
}
