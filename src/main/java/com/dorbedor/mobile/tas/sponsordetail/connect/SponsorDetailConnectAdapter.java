/*
 * Binds the sponsor connect list to a RecyclerView without holding any data of its own. The item
 * count, each row's content and each row's clicks all go through the shared presenter, which owns
 * the link list.
 */
package com.dorbedor.mobile.tas.sponsordetail.connect;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SponsorDetailConnectAdapter extends RecyclerView.Adapter<SponsorDetailConnectInfoItemHolder> {
    private final SponsorDetailConnectContract.Presenter presenter;

    public SponsorDetailConnectAdapter(@NonNull SponsorDetailConnectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SponsorDetailConnectInfoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; attaching it here
        // would give the row a parent too early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_info_item_layout, parent, false);
        return new SponsorDetailConnectInfoItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SponsorDetailConnectInfoItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getInfoCount();
    }
}
