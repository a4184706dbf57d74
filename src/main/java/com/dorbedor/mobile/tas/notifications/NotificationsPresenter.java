/*
 * Loads the notifications returned by the local source's getAll on a background scheduler, keeps
 * them in one list, and answers the adapter's count, binding and tap queries by position from that
 * list. Each start reloads the list and then tells the attached view whether it is empty and to
 * show the rows.
 */
package com.dorbedor.mobile.tas.notifications;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.core.data.notification.local.NotificationLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationsPresenter implements NotificationsContract.Presenter {

    @Inject
    SchedulersProvider schedulers;
    @Inject
    NotificationLocalSource notificationLocal;

    private NotificationsContract.View view;
    private final List<Notification> notifications;

    public NotificationsPresenter() {
        // Fills the injected scheduler and local-source fields; start dereferences both, so this
        // must run before any call to start.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);

        notifications = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // The subscription is not kept, so detachView does not cancel it; the null check below
        // stops a late result from reaching a detached view.
        notificationLocal.getAll()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(list -> {
                    if (view == null) {
                        return;
                    }

                    // Replacing the contents in place keeps the count and positions in step with
                    // the latest load; an empty result gives a count of 0 and shows the no-data
                    // panel.
                    notifications.clear();
                    notifications.addAll(list);
                    view.toggleNoDataAvailable(notifications.isEmpty());
                    view.loadNotifications();
                });
    }

    @Override
    public void onBindRowView(@NonNull NotificationsContract.NotificationItemView itemView, int position) {
        Notification notification = notifications.get(position);
        itemView.setTitle(notification.title);
        itemView.setMessage(notification.message);
    }

    @Override
    public void onNotificationSelected(int position) {
        Notification notification = notifications.get(position);
        view.openNotificationDetails(notification);
    }

    @Override
    public int getNotificationCount() {
        return notifications.size();
    }

    @Override
    public void attachView(@NonNull NotificationsContract.View view) {
        this.view = view;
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
    public NotificationsContract.View getView() {
        return view;
    }
}
