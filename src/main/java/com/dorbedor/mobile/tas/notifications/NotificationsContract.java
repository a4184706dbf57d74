/*
 * Defines the three roles of the notifications screen: the list view the presenter drives, the
 * presenter that holds the list and answers row and count queries, and a per-row view that
 * receives title and message text during binding.
 */
package com.dorbedor.mobile.tas.notifications;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.framework.base.BasePresenter;
import com.dorbedor.mobile.framework.base.BaseView;

public interface NotificationsContract {

    interface View extends BaseView<Presenter> {

        void loadNotifications();

        void openNotificationDetails(@NonNull Notification notification);

        void toggleNoDataAvailable(boolean visible);
    }

    interface Presenter extends BasePresenter<View> {

        void onBindRowView(@NonNull NotificationItemView view, int position);

        void onNotificationSelected(int position);

        int getNotificationCount();
    }

    interface NotificationItemView {

        void setTitle(@NonNull String title);

        void setMessage(@NonNull String message);
    }
}
