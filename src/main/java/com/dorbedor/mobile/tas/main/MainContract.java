/*
 * Sets the two-way contract for the main screen: the Presenter takes user events (tab and page
 * changes, drawer menu clicks, logout confirmation, back key) and answers by calling View methods.
 * Those methods switch pages, highlight tabs, open other screens, drive the drawer and show the
 * logout dialogs. getActivePagePosition is the only query, and it lets the presenter read the
 * pager's current page.
 */
package com.dorbedor.mobile.tas.main;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface MainContract {

    interface View extends BaseView<Presenter> {

        void setTitle(@NonNull String title);

        void selectPage(int position);

        void highlightTab(int position);

        int getActivePagePosition();

        void openHomeScreen();

        void openNotificationsScreen();

        void openMessagesScreen();

        void openConnectionsScreen();

        void openProfileScreen();

        void openSettingsScreen();

        void openAboutScreen();

        void openAppByDorbedorScreen();

        void openLoginScreen();

        /**
         * In MainFragment, true waits Constants.DRAWER_OPEN_DELAY before opening and false opens
         * on the next message-loop turn.
         */
        void openNavigationDrawer(boolean animated);

        void closeNavigationDrawer();

        void setProfileName(@NonNull String profileName);

        void loadProfileImage(@NonNull String profileImageName);

        void showLogoutQuestion();

        void showLogoutProgress();

        void hideLogoutProgress();
    }

    interface Presenter extends BasePresenter<View> {

        void onNavigationIconPressed();

        void onPageSelected(int position);

        void onTabClicked(int position);

        void onHomeMenuClicked();

        void onNotificationsMenuClicked();

        void onMessagesMenuClicked();

        void onConnectionsClicked();

        void onProfileMenuClicked();

        void onSettingsMenuClicked();

        void onAboutMenuClicked();

        void onAppByDorbedorClicked();

        void onLogoutClicked();

        /**
         * Called when the user confirms the question raised by showLogoutQuestion.
         */
        void onLogoutPositiveClicked();

        void onBackButtonPressed();
    }
}
