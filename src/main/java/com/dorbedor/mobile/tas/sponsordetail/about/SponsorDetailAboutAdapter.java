/*
 * Renders the About list in a RecyclerView and leaves the data to the presenter: the item count
 * comes from getInfoCount and each row is filled by onBindRowView, so the list changes only when
 * the presenter rebuilds its data and the fragment calls notifyDataSetChanged.
 */
package com.dorbedor.mobile.tas.sponsordetail.about;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

/**
 * Adapter to hold {@link SponsorInfo}.
 *
 */
public class SponsorDetailAboutAdapter extends RecyclerView.Adapter<SponsorInfoItemHolder> {
    private final SponsorDetailAboutContract.Presenter presenter;

    public SponsorDetailAboutAdapter(@NonNull SponsorDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override public SponsorInfoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.about_info_item_layout, parent, false);
        // Each row is a holder wrapping one inflated item layout.
        return new SponsorInfoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SponsorInfoItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getInfoCount();
    }
}
