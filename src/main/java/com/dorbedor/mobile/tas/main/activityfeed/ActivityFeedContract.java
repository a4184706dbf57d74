/*
 * Declares the presenter and view pair for the activity feed screen, where the view's only
 * screen-specific job is to load a given URL.
 */
package com.dorbedor.mobile.tas.main.activityfeed;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface ActivityFeedContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView<Presenter> {

        void loadUrl(@NonNull String url);
    }
}
