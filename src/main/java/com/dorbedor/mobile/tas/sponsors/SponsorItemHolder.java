/*
 * Holds the views of one sponsor row and fills them when the presenter binds a position. The
 * constructor looks up each label once. It also wires a row click that reports the holder's
 * current adapter position back to the same presenter. The setters then show either a loaded logo
 * or a colored initials badge, never both at once.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.graphics.drawable.GradientDrawable;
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

public class SponsorItemHolder extends RecyclerView.ViewHolder
		implements SponsorsContract.SponsorItemView {

	private final CircleImageView profileIcon;
	private final TextView initialsLabel;
	private final TextView nameLabel;
	private final TextView websiteLabel;
	private final TextView levelLabel;

	public SponsorItemHolder(@NonNull View itemView, @NonNull SponsorsContract.Presenter presenter) {
		super(itemView);

		profileIcon = itemView.findViewById(R.id.sponsorItemProfileIcon);
		initialsLabel = BaseActivity.getTv(R.id.sponsorItemProfileInitialsLabel, itemView);
		nameLabel = BaseActivity.getTv(R.id.sponsorItemNameLabel, Fonts.bold, itemView);
		websiteLabel = BaseActivity.getTv(R.id.sponsorItemWebsiteLabel, itemView);
		levelLabel = BaseActivity.getTv(R.id.sponsorItemLevelLabel, itemView);

		// The position is read when the click happens, not when the holder is built, because the
		// holder is recycled for other positions later.
		itemView.setOnClickListener(view -> presenter.onSponsorSelected(getAdapterPosition()));

	}

	@Override
	public void setName(@NonNull String name) {
		nameLabel.setText(name);
	}

	@Override
	public void setWebsite(@Nullable String website) {
		websiteLabel.setText(website);
		// A null, empty or whitespace-only website hides the label, so a value such as " "
		// collapses the website line instead of leaving a blank gap.
		websiteLabel.setVisibility(website == null || website.trim().isEmpty()
										   ? View.GONE
										   : View.VISIBLE);
	}

	@Override
	public void setInitials(@NonNull String initials) {
		initialsLabel.setText(initials);
	}

	/**
	 * The initials label's background must be a GradientDrawable; any other drawable makes this
	 * cast throw ClassCastException.
	 */
	@Override
	public void setInitialsColor(int color) {
		((GradientDrawable)initialsLabel.getBackground()).setColor(color);
	}

	@Override
	public void setLevel(@NonNull String level) {
		levelLabel.setText(level);
	}

	@Override
	public void setPictureUrl(@NonNull String url) {
		Utils.e(this, "Loading URL: " + url);
		boolean valid = Utils.hasImageUrl(url);
		Utils.e(this, "Valid: " + valid);
		// Initials and logo are switched as opposite pairs. A row reused from a sponsor with a
		// valid logo therefore shows initials again when Utils.hasImageUrl rejects the new URL.
		initialsLabel.setVisibility(valid ? View.GONE : View.VISIBLE);
		profileIcon.setVisibility(valid ? View.VISIBLE : View.GONE);
		// A rejected URL stops here, so no image load starts for it.
		if (!valid) return;
		Utils.load(itemView.getContext(), url, profileIcon,
			R.drawable.sponsor_item_profile_default_icon,
			R.drawable.sponsor_item_profile_default_icon);
	}
}
