/*
 * Binds one About row to the item layout's two labels: a localized title for the info type and the
 * row's message text.
 */
package com.dorbedor.mobile.tas.sponsordetail.about;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.sponsor.SponsorInfo;
import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * View holder for a single {@link SponsorInfo} to hold info of currently visible sponsor.
 *
 */
public class SponsorInfoItemHolder extends RecyclerView.ViewHolder
        implements SponsorDetailAboutContract.SponsorInfoItemView {

    private final TextView titleLabel;
    private final TextView messageLabel;

    public SponsorInfoItemHolder(@NonNull View itemView) {
        super(itemView);

        // Both labels are looked up once here and reused whenever the holder is rebound to another
        // row.
        titleLabel = BaseActivity.getTv(R.id.aboutInfoItemTitleLabel, itemView);
        messageLabel = BaseActivity.getTv(R.id.aboutInfoItemMessageLabel, itemView);
    }

    @Override public void setTitle(@NonNull SponsorInfo.Type type) {
        titleLabel.setText(getTitle(type));
    }

    /**
     * Maps the type to a string resource and resolves it with the row's context; ADDRESS and any
     * type not listed fall to the default, so they show the address title.
     */
    private String getTitle(@NonNull SponsorInfo.Type type) {
        int id;
        switch (type) {
            case NAME: id = R.string.sponsor_detail_about_item_name_title; break;
            case LEVEL: id = R.string.sponsor_detail_about_item_level_title; break;
            case COUNTRY:
                id = R.string.sponsor_detail_about_item_country_title; break;
            default: id = R.string.sponsor_detail_about_item_address_title;
        }

        return itemView.getContext().getString(id);
    }

    @Override public void setMessage(@NonNull String message) {
        messageLabel.setText(message);
    }
}
