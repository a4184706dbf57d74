package com.dorbedor.mobile.tas.sponsordetail.connect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.connectinfo.ConnectInfo;
import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * One row of the list. It shows an icon and a title chosen by the link type and forwards taps to
 * the presenter by adapter position.
 */
public class SponsorDetailConnectInfoItemHolder extends RecyclerView.ViewHolder
        implements SponsorDetailConnectContract.SponsorConnectInfoItemView,
        View.OnClickListener {
    private final ImageView connectIcon;
    private final TextView titleLabel;

    private final SponsorDetailConnectContract.Presenter presenter;

    public SponsorDetailConnectInfoItemHolder(
            @NonNull View view, @NonNull SponsorDetailConnectContract.Presenter presenter) {
        super(view);

        // Initialize the views
        connectIcon = view.findViewById(R.id.connectInfoItemIcon);
        titleLabel = BaseActivity.getTv(R.id.connectInfoItemTitleLabel, view);

        this.presenter = presenter;

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition accounts for pending adapter changes, so the index matches the
        // presenter's current list rather than the last bound one.
        int position = getAdapterPosition();
        // Ignore clicks while the item has no valid position
        if(position != RecyclerView.NO_POSITION)
            presenter.onItemClicked(position);
    }

    /**
     * Called on every bind, so both the icon and the text are always overwritten. A recycled row
     * keeps nothing from its previous item.
     */
    @Override
    public void setTitle(@NonNull ConnectInfo.Type type) {
        int iconResId;
        int titleResId;

        switch(type) {
            case FACEBOOK:
                // The connect icon is a facebook icon
                iconResId = R.drawable.contact_info_facebook_icon;
                titleResId = R.string.sponsor_detail_connect_item_facebook_title;
                break;
            case GOOGLE:
                // The connect icon is a google icon
                iconResId = R.drawable.contact_info_google_icon;
                titleResId = R.string.sponsor_detail_connect_item_google_title;
                break;
            case INSTAGRAM:
                // The connect icon is an instagram icon
                iconResId = R.drawable.contact_info_instagram_icon;
                titleResId = R.string.sponsor_detail_connect_item_instagram_title;
                break;
            case LINKEDIN:
                // The connect icon is a linkedin icon
                iconResId = R.drawable.contact_info_linkedin_icon;
                titleResId = R.string.sponsor_detail_connect_item_linkedin_title;
                break;
            case TWITTER:
                // The connect icon is a twitter icon
                iconResId = R.drawable.contact_info_twitter_icon;
                titleResId = R.string.sponsor_detail_connect_item_twitter_title;
                break;
            // WEBSITE and any type not listed above get the website icon and title.
            default:
                // The connect icon is a website icon
                iconResId = R.drawable.contact_info_website_icon;
                titleResId = R.string.sponsor_detail_connect_item_website_title;
                break;
        }

        // Set the connect icon
        connectIcon.setImageResource(iconResId);
        // Set the title label
        titleLabel.setText(titleResId);
    }
}
