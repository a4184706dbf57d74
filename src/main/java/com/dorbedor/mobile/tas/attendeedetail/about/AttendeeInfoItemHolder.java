/*
 * Holds one row of the about list, finding its title and message labels once when the row view is
 * created and filling them each time the presenter binds a position. The title is not taken from
 * the data: it is a localized string picked by the row's AttendeeInfo.Type, so every type shows a
 * fixed label.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.attendee.AttendeeInfo;
import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class AttendeeInfoItemHolder extends RecyclerView.ViewHolder
        implements AttendeeDetailAboutContract.AttendeeInfoItemView {

    private final TextView titleLabel;
    private final TextView messageLabel;

    public AttendeeInfoItemHolder(@NonNull android.view.View itemView) {
        super(itemView);
        titleLabel = BaseActivity.getTv(R.id.aboutInfoItemTitleLabel, itemView);
        messageLabel = BaseActivity.getTv(R.id.aboutInfoItemMessageLabel, itemView);
    }

    @Override
    public void setTitle(@NonNull AttendeeInfo.Type type) {
        titleLabel.setText(getTitle(type));
    }

    /**
     * Maps each known type to its string resource; any other type falls back to the generic info
     * title instead of leaving the label empty.
     */
    private String getTitle(@NonNull AttendeeInfo.Type type) {
        @StringRes
        final int titleRes;

        switch (type) {
            case NAMES:
                titleRes = R.string.attendee_detail_about_item_names_title;
                break;

            case POSITION:
                titleRes = R.string.attendee_detail_about_item_position_title;
                break;

            case ORGANIZATION:
                titleRes = R.string.attendee_detail_about_item_organization_title;
                break;

            case CITY:
                titleRes = R.string.attendee_detail_about_item_city_title;
                break;

            case COUNTRY:
                titleRes = R.string.attendee_detail_about_item_country_title;
                break;

            case ABOUT:
                titleRes = R.string.attendee_detail_about_item_about_title;
                break;

            default:
                titleRes = R.string.attendee_detail_about_item_info_title;
        }

        // Resolving through the row view's context makes the label follow that context's current
        // locale and configuration.
        return itemView.getContext().getString(titleRes);
    }

    @Override
    public void setMessage(@NonNull String message) {
        messageLabel.setText(message);
    }
}
