/*
 * Adapts the presenter's connect list to a RecyclerView. The adapter holds no data of its own: row
 * count and row content both come from the presenter. Each inflated row holder is given the same
 * presenter, so taps on a row go back to it.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

/**
 * Connect Info List Adapter
 */
public class AttendeeDetailConnectAdapter extends RecyclerView.Adapter<AttendeeDetailConnectInfoItemHolder> {
    private final AttendeeDetailConnectContract.Presenter presenter;

    public AttendeeDetailConnectAdapter(@NonNull AttendeeDetailConnectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public AttendeeDetailConnectInfoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_info_item_layout, parent, false);
        return new AttendeeDetailConnectInfoItemHolder(root, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeDetailConnectInfoItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getItemCount();
    }
}
