/*
 * Holds one row of a calendar's session list. It looks up the row's labels and icon once, lets the
 * presenter set their contents through the SessionItemView methods, and forwards taps on the row
 * and on the add/remove area to the presenter as adapter positions.
 */
package com.dorbedor.mobile.tas.sessionslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.tas.R;

public class SessionItemHolder extends RecyclerView.ViewHolder
        implements SessionsListContract.SessionItemView, View.OnClickListener {

    private final SessionsListContract.Presenter presenter;

    private final TextView titleLabel;

    private final TextView descriptionLabel;

    private final TextView timeLabel;

    private final TextView locationLabel;

    private final TextView sessionEndedLabel;

    private final ImageView addRemoveIcon;

    private final TextView addRemoveLabel;

    public SessionItemHolder(@NonNull View root, @NonNull SessionsListContract.Presenter presenter) {
        super(root);

        this.presenter = presenter;

        // Only the title is given the bold font; the other labels are looked up without a font
        // argument.
        titleLabel = BaseActivity.getTv(R.id.sessionItemTitleLabel, Fonts.bold, root);
        descriptionLabel = BaseActivity.getTv(R.id.sessionItemDescriptionLabel, root);
        timeLabel = BaseActivity.getTv(R.id.sessionItemTimeLabel, root);
        locationLabel = BaseActivity.getTv(R.id.sessionItemLocationLabel, root);
        sessionEndedLabel = BaseActivity.getTv(R.id.sessionItemEndedLabel, root);

        addRemoveIcon = root.findViewById(R.id.sessionItemAddRemoveIcon);
        addRemoveLabel = BaseActivity.getTv(R.id.sessionItemAddRemoveLabel, root);

        View addRemoveContainer = root.findViewById(R.id.sessionItemAddRemoveContainer);
        // Positions are read at click time, not bind time, so they match the row's current place
        // in the adapter. RecyclerView reports NO_POSITION (-1) when the row is no longer bound to
        // an item.
        addRemoveContainer.setOnClickListener(v ->
                presenter.onSessionToggleCalendarClicked(getAdapterPosition()));

        // A tap elsewhere on the row opens the session; the clickable add/remove container
        // receives its own taps.
        root.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        presenter.onSessionSelected(getAdapterPosition());
    }

    @Override
    public void setTitle(@NonNull String title) {
        titleLabel.setText(title);
    }

    @Override
    public void setDescription(@NonNull String description) {
        descriptionLabel.setText(description);
    }

    @Override
    public void setTime(@NonNull String time) {
        timeLabel.setText(time);
    }

    @Override
    public void toggleSessionEnded(boolean show) {
        // GONE rather than INVISIBLE, so the label takes no space for sessions still running.
        sessionEndedLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLocation(@NonNull String location) {
        locationLabel.setText(location);
    }

    @Override
    public void toggleAddRemoveCalendar(boolean isPersonal) {
        // A personal session shows the remove label and icon, and any other shows the add pair, so
        // the control offers the opposite of the current state.
        String label = itemView.getContext().getResources().getString(isPersonal ?
                R.string.sessions_list_item_layout_remove_from_calendar_label :
                R.string.sessions_list_item_layout_add_to_calendar_label);

        int icon = isPersonal ?
                R.drawable.session_item_remove_from_calendar_icon :
                R.drawable.session_item_add_to_calendar_icon;

        addRemoveLabel.setText(label);
        addRemoveIcon.setImageResource(icon);
    }
}
