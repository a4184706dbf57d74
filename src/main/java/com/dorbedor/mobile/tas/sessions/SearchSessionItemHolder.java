package com.dorbedor.mobile.tas.sessions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * {@link RecyclerView.ViewHolder} implementation of search
 * session item views.
 */
public class SearchSessionItemHolder extends RecyclerView.ViewHolder implements SessionsContract.SessionSearchItemView {

    /**
     * {@link TextView} displaying a session's title.
     */
    private final TextView titleLabel;
    /**
     * {@link TextView} displaying a session's date and time.
     */
    private final TextView dateTimeLabel;
    /**
     * {@link TextView} displaying a session's location.
     */
    private final TextView locationLabel;

    /**
     * Public constructor that instantiates this view holder
     * with its dependencies.
     *
     * @param view           The inflated row layout.
     * @param presenter      {@link SessionsContract.Presenter} this row is
     *                       attached to.
     */
    public SearchSessionItemHolder(@NonNull View view, @NonNull SessionsContract.Presenter presenter) {
        super(view);
        // Labels are looked up once per holder and reused each time the row is rebound.
        titleLabel = BaseActivity.getTv(R.id.sessionSearchItemTitleLabel, view);
        dateTimeLabel = BaseActivity.getTv(R.id.sessionSearchItemDateTimeLabel, view);
        locationLabel = BaseActivity.getTv(R.id.sessionSearchItemLocationLabel, view);

        // The position is read at click time rather than captured here, because a recycled holder
        // shows different rows over time. It can be RecyclerView.NO_POSITION (-1) while the
        // adapter is updating, and the presenter receives it unchanged.
        view.setOnClickListener(v -> presenter.onSearchSessionSelected(getAdapterPosition()));
    }

    @Override
    public void setTitle(@NonNull String title) {
        titleLabel.setText(title);
    }

    @Override
    public void setDateTime(@NonNull String dateTime) {
        dateTimeLabel.setText(dateTime);
    }

    @Override
    public void setLocation(@NonNull String location) {
        locationLabel.setText(location);
    }
}
