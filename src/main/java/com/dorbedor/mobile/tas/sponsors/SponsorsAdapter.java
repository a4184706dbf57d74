/*
 * Connects the RecyclerView to the presenter, which owns the sponsor list. Row count and binding
 * are both delegated to the presenter, so the adapter only inflates the row layout and builds
 * holders tied to that same presenter.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SponsorsAdapter extends RecyclerView.Adapter<SponsorItemHolder> {

	private final SponsorsContract.Presenter presenter;

	public SponsorsAdapter(@NonNull SponsorsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@NonNull
	@Override
	public SponsorItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.sponsor_item_layout,
					parent, false);
		return new SponsorItemHolder(itemView, presenter);
	}

	@Override
	public void onBindViewHolder(@NonNull SponsorItemHolder holder, int position) {
		presenter.onBindRowView(holder, position);
	}

	@Override
	public int getItemCount() {
		return presenter.getSponsorsCount();
	}

}
