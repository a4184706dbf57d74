/*
 * Feeds the connections RecyclerView entirely from the presenter. The item count and row contents
 * come from it, while this class only inflates the row layout and wraps it in a
 * ConnectionItemHolder that shares the same presenter.
 */
package com.dorbedor.mobile.tas.connectionslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class ConnectionsListAdapter extends RecyclerView.Adapter<ConnectionItemHolder> {
    private final ConnectionsListContract.Presenter presenter;

    public ConnectionsListAdapter(@NonNull ConnectionsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ConnectionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendee_item_layout, parent, false);
        return new ConnectionItemHolder(itemView, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectionItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Zero until the presenter has loaded attendees, so the list starts out empty.
        return presenter.getAttendeesCount();
    }

}
