/*
 * Row view for one event in the events list. The presenter pushes the title, year and active flag
 * into its labels and indicator. A tap on the row reports the row's current adapter position back
 * to that same presenter.
 */
package com.dorbedor.mobile.tas.events;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class EventItemHolder extends RecyclerView.ViewHolder implements EventsContract.EventItemView {

    private final View indicatorView;

    private final TextView titleLabel;
    private final TextView yearLabel;

    public EventItemHolder(@NonNull View view, @NonNull EventsContract.Presenter presenter) {
        super(view);

        this.indicatorView = view.findViewById(R.id.eventItemIndicatorView);

        this.titleLabel = BaseActivity.getTv(R.id.eventItemTitleLabel, view);
        this.yearLabel = BaseActivity.getTv(R.id.eventItemYearLabel, view);

        // The position is read at click time because holders are recycled across rows. It can be
        // RecyclerView.NO_POSITION, and for that value onEventSelected leaves no event active.
        view.setOnClickListener(v -> presenter.onEventSelected(getAdapterPosition()));
    }

    @Override
    public void setTitle(@NonNull String title) {
        this.titleLabel.setText(title);
    }

    @Override
    public void setYear(@NonNull String year) {
        this.yearLabel.setText(year);
    }

    @Override
    public void setActive(boolean active) {
        // INVISIBLE rather than GONE keeps the indicator's space, so rows do not shift when the
        // selection moves.
        this.indicatorView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
    }
}
