/*
 * Feeds the main attendee list from the presenter: it inflates attendee rows, wraps them in
 * holders tied to the presenter, and takes both the count and each row's content from it.
 */
package com.dorbedor.mobile.tas.attendees;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class AttendeesAdapter extends RecyclerView.Adapter<AttendeeItemHolder> {

    private final AttendeesContract.Presenter presenter;

    public AttendeesAdapter(@NonNull AttendeesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public AttendeeItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // get the item view's layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendee_item_layout, parent, false);

        // create view holder
        return new AttendeeItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeItemHolder holder, int position) {
        // The presenter fills the row by index in its main attendee list.
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Uses the main list count, not the search count, so this adapter never shows search
        // results.
        return presenter.getAttendeesCount();
    }
}
