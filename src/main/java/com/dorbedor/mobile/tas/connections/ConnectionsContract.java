/*
 * Pairs the connections presenter and view: the presenter handles retry and back, and the view
 * toggles progress and error overlays and loads the tabs.
 */
package com.dorbedor.mobile.tas.connections;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface ConnectionsContract {

    interface Presenter extends BasePresenter<View> {

        void onRetryPressed();

        void onBackButtonPressed();
    }

    interface View extends BaseView<ConnectionsContract.Presenter> {

        void showProgress();

        void hideProgress();

        void showError();

        void hideError();

        void loadTabs();
    }
}
