package com.dorbedor.mobile.tas.attendeedetail.sessions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Row view for one session. It keeps no session data and reports clicks to the presenter by
 * adapter position.
 */
public class AttendeeDetailSessionViewHolder extends RecyclerView.ViewHolder implements
        AttendeeDetailSessionsContract.SessionItemView, View.OnClickListener {

    private final TextView titleLabel;

    private final TextView timeLabel;

    private final AttendeeDetailSessionsContract.Presenter presenter;

    public AttendeeDetailSessionViewHolder(@NonNull View v, @NonNull AttendeeDetailSessionsContract.Presenter presenter) {
        super(v);

        this.presenter = presenter;

        titleLabel = BaseActivity.getTv(R.id.attendeeSessionItemTitleLabel, v);
        timeLabel = BaseActivity.getTv(R.id.attendeeSessionItemTimeLabel, v);

        // set on click listeners
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, so it reflects where the row is now rather
        // than where it was bound. Clicks while the row has no position are ignored.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION)
            presenter.onSessionSelected(position);
    }

    @Override
    public void setTitle(@NonNull String title) {
        this.titleLabel.setText(title);
    }

    @Override
    public void setTime(@NonNull String time) {
        this.timeLabel.setText(time);
    }
}
