/*
 * Adapts the presenter's session list to RecyclerView without holding data of its own: the count
 * and each row's contents are read from the presenter whenever RecyclerView asks, so the
 * presenter's list and the notify calls made on this adapter must stay in step.
 */
package com.dorbedor.mobile.tas.calendarsessions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

/**
 * Provide view for calendar session list item
 *
 */
public class CalendarSessionsListAdapter extends RecyclerView.Adapter<CalendarSessionsItemHolder> {

    private final CalendarSessionsContract.Presenter presenter;

    public CalendarSessionsListAdapter(@NonNull CalendarSessionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public CalendarSessionsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_item_layout, parent, false);

        // Every holder shares this presenter and uses it to report clicks.
        return new CalendarSessionsItemHolder(itemView, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarSessionsItemHolder holder, int position) {
        // The presenter fills the holder through its SessionItemView setters.
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getSessionCount();
    }
}
