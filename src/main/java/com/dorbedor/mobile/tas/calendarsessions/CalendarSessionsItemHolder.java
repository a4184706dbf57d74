/*
 * Shows one session row: the presenter pushes text and the add/remove state into it through the
 * SessionItemView setters, and taps on the row or on its add/remove area become presenter calls
 * keyed by the row's current adapter position. Child views are looked up once in the constructor
 * and reused each time the adapter rebinds the holder to another position.
 */
package com.dorbedor.mobile.tas.calendarsessions;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.tas.R;

/**
 * It's a view holder for each item in calendar session list.
 *
 */
public class CalendarSessionsItemHolder extends RecyclerView.ViewHolder implements CalendarSessionsContract.SessionItemView,
        View.OnClickListener {

    private final TextView titleLabel;

    private final TextView descriptionLabel;

    private final TextView timeLabel;

    private final TextView locationLabel;

    private final ImageView removeIcon;

    private final TextView removeLabel;

    private final CalendarSessionsContract.Presenter presenter;

    public CalendarSessionsItemHolder(@NonNull View itemView, @NonNull CalendarSessionsContract.Presenter presenter) {
        super(itemView);

        this.presenter = presenter;

        // Only the title gets the bold font; the other labels are looked up without one.
        titleLabel = BaseActivity.getTv(R.id.sessionItemTitleLabel, Fonts.bold, itemView);

        descriptionLabel = BaseActivity.getTv(R.id.sessionItemDescriptionLabel, itemView);

        timeLabel = BaseActivity.getTv(R.id.sessionItemTimeLabel, itemView);

        locationLabel = BaseActivity.getTv(R.id.sessionItemLocationLabel, itemView);

        removeIcon = itemView.findViewById(R.id.sessionItemAddRemoveIcon);

        removeLabel = BaseActivity.getTv(R.id.sessionItemAddRemoveLabel, itemView);

        View addRemoveContainer = itemView.findViewById(R.id.sessionItemAddRemoveContainer);

        // The position is read at click time, not captured at bind time. It stays correct after
        // earlier rows are removed and the remaining rows shift up. A row being removed has no
        // position, and its taps are ignored.
        addRemoveContainer.setOnClickListener(v -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                presenter.onRemoveSessionCalendarClicked(getAdapterPosition());
        });

        // The add/remove container has its own click listener, so a tap there reports a removal
        // and does not also open the details.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Positions come from the adapter at tap time, so onSessionSelected always receives the
        // row's current index and never NO_POSITION.
        if (getAdapterPosition() != RecyclerView.NO_POSITION)
            presenter.onSessionSelected(getAdapterPosition());
    }

    @Override
    public void setTitle(@NonNull String text) {
        titleLabel.setText(text);
    }

    @Override
    public void setDescription(@NonNull String text) {
        descriptionLabel.setText(text);
    }

    @Override
    public void setTime(@NonNull String text) {
        timeLabel.setText(text);
    }

    @Override
    public void setLocation(@NonNull String text) {
        locationLabel.setText(text);
    }

    @Override
    public void toggleAddRemoveCalendar(boolean added) {
        // Strings are resolved from the row's own context when each row is bound.
        Resources res = itemView.getContext().getResources();

        // true shows the remove label and icon, false the add label and icon; the label and icon
        // are always switched together so they cannot disagree.
        String text = res.getString(added ?
                R.string.sessions_list_item_layout_remove_from_calendar_label :
                R.string.sessions_list_item_layout_add_to_calendar_label);

        int icon = added ?
                R.drawable.session_item_remove_from_calendar_icon :
                R.drawable.session_item_add_to_calendar_icon;

        removeLabel.setText(text);
        removeIcon.setImageResource(icon);
    }
}
