/*
 * Feeds the notification list to a RecyclerView by passing count and row binding to the presenter,
 * which owns the data; the adapter stores no items itself.
 */
package com.dorbedor.mobile.tas.notifications;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationItemHolder> {

    private final NotificationsContract.Presenter presenter;

    public NotificationsAdapter(@NonNull NotificationsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public NotificationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself, and every holder gets the same presenter so that row taps reach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_info_item_layout, parent, false);
        return new NotificationItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getNotificationCount();
    }
}
