/*
 * Pairs an about view, which shows the version and opens a website, with a presenter that receives
 * taps on the root and on the website link.
 */
package com.dorbedor.mobile.tas.about;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Contains view and presenter contracts for displaying app about data.
 */
@SuppressWarnings("WeakerAccess")
public interface AboutContract {
    interface View extends BaseView<Presenter> {
        void setVersion(@NonNull String version);
        void openSmartAfricaWebsite(@NonNull String url);
    }

    interface Presenter extends BasePresenter<View> {
        void onRootClicked();
        void onSmartAfricaClicked();
    }
}
