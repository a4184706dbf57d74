/*
 * Feeds the presenter's session list into a RecyclerView. The adapter stores no data itself, so
 * the item count and each row's contents come from the presenter, and each new row holder is given
 * the presenter for its click handling.
 */
package com.dorbedor.mobile.tas.sessionslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SessionsListAdapter extends RecyclerView.Adapter<SessionItemHolder> {

    private final SessionsListContract.Presenter presenter;

    public SessionsListAdapter(@NonNull SessionsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SessionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving RecyclerView to add it.
        View row = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.session_item_layout, parent, false);

        return new SessionItemHolder(row, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Because the count is read from the presenter, the view must be notified after the
        // presenter's list changes.
        return presenter.getSessionCount();
    }
}
