/*
 * Feeds the about list's RecyclerView by handing row count and row binding to the presenter, so
 * the adapter keeps no data of its own. Each row is inflated from the about item layout and
 * wrapped in an AttendeeInfoItemHolder.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class AttendeeDetailAboutAdapter extends RecyclerView.Adapter<AttendeeInfoItemHolder> {

    private final AttendeeDetailAboutContract.Presenter presenter;

    public AttendeeDetailAboutAdapter(@NonNull AttendeeDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public AttendeeInfoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
        // using the parent's layout params.
        final View view = inflater.inflate(R.layout.about_info_item_layout, parent, false);
        return new AttendeeInfoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeInfoItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getInfoCount();
    }
}
