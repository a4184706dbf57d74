/*
 * One row of the speaker search results, filled by the presenter through the SpeakerSearchItemView
 * methods. The constructor looks up the row's four views once, and the setters only write into
 * them. Each click on a row goes back to the presenter as an adapter position. Because holders are
 * recycled, every bind must set each field again, or the row keeps values from an earlier speaker.
 */
package com.dorbedor.mobile.tas.speakers;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchSpeakerItemHolder extends RecyclerView.ViewHolder
        implements SpeakersContract.SpeakerSearchItemView {

    private final TextView nameLabel;
    private final TextView positionLabel;
    private final TextView initialsLabel;
    private final CircleImageView profileIcon;

    /**
     * The presenter is captured by the click listener, so one holder reports clicks for whichever
     * position it is bound to at the time.
     */
    public SearchSpeakerItemHolder(@NonNull View itemView, @NonNull SpeakersContract.Presenter presenter) {
        super(itemView);

        initialsLabel = BaseActivity.getTv(R.id.speakerItemProfileInitialsLabel, itemView);
        profileIcon = itemView.findViewById(R.id.speakerItemProfileIcon);
        nameLabel = BaseActivity.getTv(R.id.speakerItemNameLabel, itemView);
        positionLabel = BaseActivity.getTv(R.id.speakerItemPositionLabel, itemView);

        itemView.setOnClickListener(view -> {
            // The position is read at click time, not at bind time, so it follows the holder after
            // recycling. It can be RecyclerView.NO_POSITION (-1) while adapter updates are
            // pending, and it is passed on unchanged.
            presenter.onSearchSpeakerSelected(getAdapterPosition());
        });
    }

    @Override public void setName(@NonNull String name) {
        nameLabel.setText(name);
    }

    @Override public void setPosition(@NonNull String position) {
        positionLabel.setText(position);
    }

    /**
     * The initials label's background must be a GradientDrawable, or the cast throws
     * ClassCastException. Its fill is reset to white on every bind.
     */
    @Override public void setInitials(@NonNull String initials) {
        initialsLabel.setText(initials);
        ((GradientDrawable) initialsLabel.getBackground()).setColor(Color.WHITE);
    }

    @Override public void loadPictureUrl(@NonNull String pictureUrl, @NonNull String code) {
        // The application context is used for the load, and the same default drawable is given
        // twice. The initials label is also handed to the loader along with the image view.
        Utils.loadAttendeeImage(itemView.getContext().getApplicationContext(),
                profileIcon, pictureUrl, code,
                R.drawable.attendee_item_profile_default_icon,
                R.drawable.attendee_item_profile_default_icon,
                initialsLabel);
    }
}
