/*
 * Shows attendee search results in a RecyclerView without keeping a list of its own. The presenter
 * gives the row count and fills each row, and every view holder gets the same presenter. New
 * results reach the screen only through what getSearchAttendeesCount and onBindSearchRowView
 * report.
 */
package com.dorbedor.mobile.tas.attendees;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class AttendeesSearchAdapter extends RecyclerView.Adapter<AttendeeSearchItemHolder> {

    private final AttendeesContract.Presenter presenter;

    public AttendeesSearchAdapter(@NonNull AttendeesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public AttendeeSearchItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View view = inflater.inflate(R.layout.attendee_item_layout, parent, false);

        return new AttendeeSearchItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeSearchItemHolder holder, int position) {
        presenter.onBindSearchRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getSearchAttendeesCount();
    }
}
