/*
 * Binds one sponsor row: the constructor looks up the icon and three labels once, and the setters,
 * called from the presenter's onBindRowView, write one sponsor's values into them. A tap on the
 * row reports the holder's current adapter position to the presenter.
 */
package com.dorbedor.mobile.tas.sessiondetail.sponsors;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SessionDetailSponsorViewHolder extends RecyclerView.ViewHolder implements SessionDetailSponsorsContract.SponsorItemView {

	private final CircleImageView profileIcon;

	private final TextView levelLabel;
	private final TextView nameLabel;
	private final TextView websiteLabel;

	public SessionDetailSponsorViewHolder(@NonNull View itemView, @NonNull final SessionDetailSponsorsContract.Presenter presenter) {
		super(itemView);

		// Get profile icon
		profileIcon = itemView.findViewById(R.id.sponsorItemProfileIcon);

		// Get name label
		nameLabel = BaseActivity.getTv(R.id.sponsorItemNameLabel, Fonts.bold, itemView);

		// Get website label
		websiteLabel = BaseActivity.getTv(R.id.sponsorItemWebsiteLabel, itemView);

		// Get level label
		levelLabel = BaseActivity.getTv(R.id.sponsorItemLevelLabel, itemView);

		// Set on click listener
		itemView.setOnClickListener(new View.OnClickListener() {
			// The position is read at tap time, not at construction, because the same holder is
			// rebound to other rows as the list scrolls.
			@Override public void onClick(View v) {
				presenter.onSponsorSelected(getAdapterPosition());
			}
		});
	}

	@Override public void setName(@NonNull String name) {
		nameLabel.setText(name);
	}

	@Override public void setWebsite(@Nullable String website) {
		websiteLabel.setText(website);
	}

	@Override public void setLevel(@NonNull String level) {
		levelLabel.setText(level);
	}

	/**
	 * The same default drawable goes in both trailing arguments of Utils.load, and the item view's
	 * own context is used, so the holder keeps no context of its own.
	 */
	@Override public void setPictureUrl(@NonNull String pictureUrl) {
		Utils.load(itemView.getContext(), pictureUrl, profileIcon, R.drawable.sponsor_item_profile_default_icon, R.drawable.sponsor_item_profile_default_icon);
	}
}
