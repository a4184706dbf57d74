/*
 * A single connect row: it shows an icon and a title chosen by link type and forwards taps to the
 * presenter by adapter position. The adapter creates it with the shared presenter, and the
 * presenter fills it through setTitle during bind.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.attendee.AttendeeConnectInfo;
import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class AttendeeDetailConnectInfoItemHolder extends RecyclerView.ViewHolder implements AttendeeDetailConnectContract.AttendeeConnectInfoItemView, View.OnClickListener {
    private final AttendeeDetailConnectContract.Presenter presenter;
    private final ImageView connectIcon;
    private final TextView titleLabel;

    public AttendeeDetailConnectInfoItemHolder(@NonNull View itemView, @NonNull AttendeeDetailConnectContract.Presenter presenter) {
        super(itemView);
        connectIcon = itemView.findViewById(R.id.connectInfoItemIcon);
        titleLabel = BaseActivity.getTv(R.id.connectInfoItemTitleLabel, itemView);
        this.presenter = presenter;
        // The whole row is the click target, not just the icon or label.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        // The position is read at click time, not bind time, so it follows any moves since the row
        // was bound. Clicks while the row has no position are ignored.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION)
            presenter.onItemClicked(position);
    }

    @Override
    public void setTitle(@NonNull AttendeeConnectInfo.Type type) {
        // set icon & title
        int icon;
        int title;
        // Icon and title are picked together from one type, so they always match; for example,
        // LINKEDIN selects the LinkedIn drawable and the LinkedIn title string.
        switch (type) {
            case FACEBOOK:
                icon = R.drawable.contact_info_facebook_icon;
                title = R.string.sponsor_detail_connect_item_facebook_title;
                break;
            case GOOGLE:
                icon = R.drawable.contact_info_google_icon;
                title = R.string.sponsor_detail_connect_item_google_title;
                break;
            case INSTAGRAM:
                icon = R.drawable.contact_info_instagram_icon;
                title = R.string.sponsor_detail_connect_item_instagram_title;
                break;
            case LINKEDIN:
                icon = R.drawable.contact_info_linkedin_icon;
                title = R.string.sponsor_detail_connect_item_linkedin_title;
                break;
            case TWITTER:
                icon = R.drawable.contact_info_twitter_icon;
                title = R.string.sponsor_detail_connect_item_twitter_title;
                break;
            case WEBSITE:
            // WEBSITE and any type without its own case share this branch, so both locals are
            // assigned on every path before they are used.
            default:
                icon = R.drawable.contact_info_website_icon;
                title = R.string.sponsor_detail_connect_item_website_title;
        }
        connectIcon.setImageResource(icon);
        titleLabel.setText(title);
    }
}
