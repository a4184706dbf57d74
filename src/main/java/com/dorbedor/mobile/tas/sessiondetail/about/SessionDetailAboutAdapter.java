/*
 * Supplies the about-list rows to a RecyclerView without holding any data itself. The row count
 * and the content of each row come from the presenter, and the adapter only inflates the item
 * layout and hands each new holder to the presenter for binding.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SessionDetailAboutAdapter extends RecyclerView.Adapter<SessionInfoItemHolder> {

    private final SessionDetailAboutContract.Presenter presenter;

    public SessionDetailAboutAdapter(@NonNull SessionDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SessionInfoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_info_item_layout, parent, false);
        return new SessionInfoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionInfoItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // This must match the size of the presenter's list when the view lays out, because
        // onBindRowView indexes that list directly.
        return presenter.getInfoCount();
    }
}
