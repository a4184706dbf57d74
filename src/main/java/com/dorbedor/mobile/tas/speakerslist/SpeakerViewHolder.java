/*
 * Holds the views of one speaker row and fills them when the presenter binds the row through the
 * item-view interface. The whole row is clickable and reports its current adapter position to the
 * presenter, which decides what to open. The profile picture is loaded with the initials label
 * passed along, and the initials color is applied to the label's existing background drawable.
 */
package com.dorbedor.mobile.tas.speakerslist;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SpeakerViewHolder extends RecyclerView.ViewHolder implements SpeakersListContract.SpeakerItemView,
        View.OnClickListener {
    private final CircleImageView profileIcon;
    private final TextView initialsLabel;
    private final TextView nameLabel;
    private final TextView positionLabel;
    private final SpeakersListContract.Presenter presenter;

    public SpeakerViewHolder(@NonNull View itemView, @NonNull SpeakersListContract.Presenter presenter) {
        super(itemView);

        this.presenter = presenter;

        profileIcon = itemView.findViewById(R.id.speakerItemProfileIcon);
        initialsLabel = BaseActivity.getTv(R.id.speakerItemProfileInitialsLabel, itemView);
        nameLabel = BaseActivity.getTv(R.id.speakerItemNameLabel, itemView);
        positionLabel = BaseActivity.getTv(R.id.speakerItemPositionLabel, itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition is read at click time, so the index follows any changes to the list.
        // It can be RecyclerView.NO_POSITION while the row is being removed.
        presenter.onSpeakerSelected(getAdapterPosition());
    }

    @Override
    public void setName(@NonNull String name) {
        this.nameLabel.setText(name);
    }

    @Override
    public void setInitials(@NonNull String initials) {
        this.initialsLabel.setText(initials);
    }

    @Override
    public void setInitialsColor(int color) {
        // The cast requires the label's background in the row layout to be a GradientDrawable.
        // setColor then changes that drawable in place.
        GradientDrawable background = (GradientDrawable) this.initialsLabel.getBackground();
        background.setColor(color);
    }

    @Override
    public void setPosition(@NonNull String position) {
        this.positionLabel.setText(position);
    }

    @Override
    public void setPictureUrl(@NonNull String pictureUrl, @NonNull String code) {
        Utils.loadAttendeeImage(itemView.getContext().getApplicationContext(), this.profileIcon, pictureUrl, code,
                R.drawable.attendee_item_profile_default_icon, R.drawable.attendee_item_profile_default_icon,
                this.initialsLabel);
    }
}
