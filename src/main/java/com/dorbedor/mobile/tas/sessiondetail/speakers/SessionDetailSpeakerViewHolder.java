/*
 * Displays one speaker row and reports taps back to the presenter. The presenter fills the name,
 * position, initials, initials color and picture through the SpeakerItemView methods. The whole
 * row is its own click listener and turns a tap into the row's current adapter position.
 */
package com.dorbedor.mobile.tas.sessiondetail.speakers;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SessionDetailSpeakerViewHolder extends RecyclerView.ViewHolder
        implements SessionDetailSpeakersContract.SpeakerItemView, View.OnClickListener {

    private final SessionDetailSpeakersContract.Presenter presenter;

    private final CircleImageView profileIcon;
    private final TextView nameLabel;
    private final TextView positionLabel;
    private final TextView initialsLabel;
    private final TextView typeLabel;

    public SessionDetailSpeakerViewHolder(@NonNull View itemView,
                                          @NonNull SessionDetailSpeakersContract.Presenter presenter) {
        super(itemView);

        this.presenter = presenter;

        profileIcon = itemView.findViewById(R.id.speakerItemProfileIcon);
        initialsLabel = BaseActivity.getTv(R.id.speakerItemProfileInitialsLabel, itemView);
        nameLabel = BaseActivity.getTv(R.id.speakerItemNameLabel, itemView);
        positionLabel = BaseActivity.getTv(R.id.speakerItemPositionLabel, itemView);
        typeLabel = BaseActivity.getTv(R.id.speakerItemTypeLabel, itemView);


        // The listener is registered once per holder and reads the position at click time, so a
        // recycled holder reports the row it currently shows.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no current
        // position, for example while its item is being removed, so the presenter can receive -1.
        presenter.onSpeakerSelected(getAdapterPosition());
    }

    @Override
    public void setName(@NonNull String name) {
        nameLabel.setText(name);
    }

    @Override
    public void setInitialsColor(int color) {
        // The label's background must be a GradientDrawable; otherwise this cast throws
        // ClassCastException.
        GradientDrawable shape = (GradientDrawable) initialsLabel.getBackground();
        shape.setColor(color);
    }

    @Override
    public void setInitials(@NonNull String initials) {
        initialsLabel.setText(initials);
    }

    @Override
    public void setPosition(@NonNull String position) {
        positionLabel.setText(position);
    }

    @Override
    public void setPictureUrl(@NonNull String pictureUrl, @NonNull String code) {
        // Passes the application context, the image view, the URL and code, the same default icon
        // for both drawable slots, and the initials label to the shared loader.
        Utils.loadAttendeeImage(itemView.getContext().getApplicationContext(), profileIcon, pictureUrl, code,
                R.drawable.attendee_item_profile_default_icon, R.drawable.attendee_item_profile_default_icon,
                initialsLabel);
    }
}
