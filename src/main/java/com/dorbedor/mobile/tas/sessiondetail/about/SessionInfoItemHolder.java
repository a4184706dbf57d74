/*
 * Shows one about row: a localized heading chosen from the row's type, with the row's text beneath
 * it. Both labels are looked up once when the holder is built and reused on every rebind.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.session.SessionInfo;
import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SessionInfoItemHolder extends RecyclerView.ViewHolder
        implements SessionDetailAboutContract.SessionInfoItemView {
    
    private final TextView titleLabel;
    private final TextView messageLabel;

    public SessionInfoItemHolder(@NonNull View itemView) {
        super(itemView);
        titleLabel = BaseActivity.getTv(R.id.aboutInfoItemTitleLabel, itemView);
        messageLabel = BaseActivity.getTv(R.id.aboutInfoItemMessageLabel, itemView);
    }

    @Override
    public void setTitle(@NonNull SessionInfo.Type title) {
        titleLabel.setText(getTitle(title));
    }

    /**
     * Maps each type to its string resource and resolves it through the item view's context. Any
     * type not listed here gets the default title instead of an error.
     */
    private String getTitle(@NonNull SessionInfo.Type type) {
        @StringRes int titleRes;
        switch (type) {
            case TITLE:
                titleRes = R.string.session_detail_about_item_title_title;
                break;
            case DESCRIPTION:
                titleRes = R.string.session_detail_about_item_description_title;
                break;
            case START_TIME:
                titleRes = R.string.session_detail_about_item_start_time_title;
                break;
            case END_TIME:
                titleRes = R.string.session_detail_about_item_end_time_title;
                break;
            case LOCATION:
                titleRes = R.string.session_detail_about_item_location_title;
                break;
            case CHECKINS:
                titleRes = R.string.session_detail_about_item_checkins_title;
                break;
            default:
                titleRes = R.string.session_detail_about_item_default_title;
                break;
        }
        return itemView.getContext().getString(titleRes);
    }

    @Override
    public void setMessage(@NonNull String message) {
        // The message is shown as given; any formatting, such as the date text, is done before it
        // reaches the holder.
        messageLabel.setText(message);
    }
}
