/*
 * Displays one notification row: the constructor finds the row's two text views and turns a tap on
 * the row into a presenter call, while the presenter fills the text through setTitle and
 * setMessage during binding.
 */
package com.dorbedor.mobile.tas.notifications;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class NotificationItemHolder extends RecyclerView.ViewHolder implements NotificationsContract.NotificationItemView {

    private final TextView titleLabel;
    private final TextView messageLabel;
    private final NotificationsContract.Presenter presenter;

    public NotificationItemHolder(@NonNull View itemView, @NonNull NotificationsContract.Presenter presenter) {
        super(itemView);

        this.presenter = presenter;

        titleLabel = BaseActivity.getTv(R.id.aboutInfoItemTitleLabel, itemView);
        messageLabel = BaseActivity.getTv(R.id.aboutInfoItemMessageLabel, itemView);

        // The position is read when the click happens, not captured here, because the RecyclerView
        // reuses a holder for different rows as the list scrolls.
        itemView.setOnClickListener(v -> presenter.onNotificationSelected(getAdapterPosition()));
    }

    @Override
    public void setTitle(@NonNull String title) {
        titleLabel.setText(title);
    }

    @Override
    public void setMessage(@NonNull String message) {
        messageLabel.setText(message);
    }
}
