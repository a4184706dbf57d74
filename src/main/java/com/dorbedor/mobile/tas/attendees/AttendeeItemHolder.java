/*
 * Binds one attendee row in the main list. The constructor finds the icon and labels once,
 * applying the bold font to the initials and the name. The presenter then pushes name, position,
 * initials, colour and picture through the AttendeeItemView methods, and a tap reports the row's
 * current adapter position back to the presenter.
 */
package com.dorbedor.mobile.tas.attendees;

import android.content.Context;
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

public class AttendeeItemHolder extends RecyclerView.ViewHolder implements AttendeesContract.AttendeeItemView,
        View.OnClickListener {

    private final AttendeesContract.Presenter presenter;

    private final TextView nameLabel;

    private final TextView initialsLabel;

    private final TextView positionLabel;

    private final CircleImageView profileIcon;

    public AttendeeItemHolder(@NonNull View v, @NonNull AttendeesContract.Presenter presenter) {
        super(v);

        // save reference to the presenter
        this.presenter = presenter;

        // retrieve the views
        profileIcon = v.findViewById(R.id.attendeeItemProfileIcon);
        // Looks up the label and applies the bold font to it in one call.
        initialsLabel = BaseActivity.getTv(R.id.attendeeItemProfileInitialsLabel, Fonts.bold, v);
        nameLabel = BaseActivity.getTv(R.id.attendeeItemNameLabel, Fonts.bold, v);
        positionLabel = BaseActivity.getTv(R.id.attendeeItemPositionLabel, v);

        // set on click listeners
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it refers to the row's current place in the main
        // attendee list.
        presenter.onAttendeeSelected(getAdapterPosition());
    }

    @Override
    public void setName(@NonNull String name) {
        nameLabel.setText(name);
    }

    @Override
    public void setInitialsLabel(@NonNull String label) {
        initialsLabel.setText(label);
    }

    @Override
    public void setInitialsColor(int color) {
        // The label's background must be a GradientDrawable from the row layout; any other
        // drawable type throws ClassCastException here.
        GradientDrawable background = (GradientDrawable) initialsLabel.getBackground();
        background.setColor(color);
    }

    @Override
    public void setPosition(@NonNull String position) {
        positionLabel.setText(position);
    }

    @Override
    public void setPictureUrl(@NonNull String pictureUrl, @NonNull String initials) {
        // Passes the application context to the loader, not the item view's own context.
        Context context = itemView.getContext().getApplicationContext();
        // The same default drawable resource is passed in both drawable slots, and the initials
        // and initials label go along with the URL.
        Utils.loadAttendeeImage(context, profileIcon, pictureUrl, initials, R.drawable.attendee_item_profile_default_icon,
                R.drawable.attendee_item_profile_default_icon, initialsLabel);
    }
}
