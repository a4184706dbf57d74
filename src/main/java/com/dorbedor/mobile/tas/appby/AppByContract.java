/*
 * The view can only open links. The presenter receives taps on the root, the link, the logo and
 * the text, and decides for each whether to open a link or close the screen.
 */
package com.dorbedor.mobile.tas.appby;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

/**
 * Contains view and presenter contracts for displaying app by data.
 */
@SuppressWarnings("WeakerAccess")
public interface AppByContract {
    interface View extends BaseView<Presenter> {
        void openLink(@NonNull String url);
    }

    interface Presenter extends BasePresenter<View> {
        void onRootClicked();

        void onLinkClicked();

        void onLogoClicked();

        void onTextClicked();
    }
}
