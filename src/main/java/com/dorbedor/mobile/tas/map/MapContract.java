/*
 * Map screen contract in which the presenter handles back presses and the view only knows how to
 * load the venue map.
 */
package com.dorbedor.mobile.tas.map;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface MapContract {
    interface Presenter extends BasePresenter<View> {

        void onBackButtonPressed();
    }

    interface View extends BaseView<Presenter> {

        void loadVenueMap();
    }
}
