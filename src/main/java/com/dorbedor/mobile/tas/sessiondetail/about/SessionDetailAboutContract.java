/*
 * Defines the three roles of the session about screen: a view that refreshes its list, a presenter
 * that turns a Session into info rows and binds them by position, and a row view that shows one
 * typed heading with its text.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.SessionInfo;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface SessionDetailAboutContract {

    interface View extends BaseView<Presenter> {

        void loadInfo();
    }

    interface Presenter extends BasePresenter<View> {

        void onBindRowView(@NonNull SessionInfoItemView itemView, int position);

        void buildData(@NonNull Session session);

        int getInfoCount();
    }

    interface SessionInfoItemView {

        void setTitle(@NonNull SessionInfo.Type title);

        void setMessage(@NonNull String message);
    }
}
