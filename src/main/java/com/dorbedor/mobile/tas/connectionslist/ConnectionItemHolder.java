/*
 * Binds one row of the connections list to its views. The constructor looks up the avatar,
 * initials, name and position views once and registers itself as the row's click listener. After
 * that the presenter fills the row through the AttendeeItemView setters, and each tap is sent back
 * to the presenter as the row's adapter position.
 */
package com.dorbedor.mobile.tas.connectionslist;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConnectionItemHolder extends RecyclerView.ViewHolder
        implements ConnectionsListContract.AttendeeItemView, View.OnClickListener {
    /**
     * Shared with the adapter and every other row. The holder keeps no attendee data of its own
     * and only forwards taps to the presenter.
     */
    private final ConnectionsListContract.Presenter presenter;

    private final CircleImageView profileIcon;
    private final TextView initialsLabel;
    private final TextView nameLabel;
    private final TextView positionLabel;

    public ConnectionItemHolder(@NonNull View itemView, @NonNull ConnectionsListContract.Presenter presenter) {
        super(itemView);

        this.presenter = presenter;

        profileIcon = itemView.findViewById(R.id.attendeeItemProfileIcon);
        // The initials and name labels get the bold font, and the position label is looked up
        // without one.
        initialsLabel = BaseActivity.getTv(R.id.attendeeItemProfileInitialsLabel, Fonts.bold, itemView);
        nameLabel = BaseActivity.getTv(R.id.attendeeItemNameLabel, Fonts.bold, itemView);
        positionLabel = BaseActivity.getTv(R.id.attendeeItemPositionLabel, itemView);

        // The whole row is the click target, not just the name or the avatar.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives the row's current index, which is the same index the presenter
        // used in onBindRowView to pick the attendee.
        presenter.onAttendeeSelected(getAdapterPosition());
    }

    @Override
    public void setName(@NonNull String name) {
        nameLabel.setText(name);
    }

    @Override
    public void setInitials(@NonNull String initials) {
        initialsLabel.setText(initials);
    }

    @Override
    public void setInitialsColor(int color) {
        ((GradientDrawable) initialsLabel.getBackground()).setColor(color);
    }

    @Override
    public void setPosition(@NonNull String position) {
        positionLabel.setText(position);
    }

    @Override
    public void setPictureUrl(@NonNull String pictureUrl, @NonNull String code) {
        // The application context is passed to the loader. The same default drawable is given for
        // both drawable arguments, and the initials label is handed over together with the icon.
        Utils.loadAttendeeImage(itemView.getContext().getApplicationContext(), profileIcon,
                pictureUrl, code, R.drawable.attendee_item_profile_default_icon,
                R.drawable.attendee_item_profile_default_icon, initialsLabel);
    }

}
