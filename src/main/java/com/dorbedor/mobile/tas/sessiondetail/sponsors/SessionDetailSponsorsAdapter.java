/*
 * Feeds the sponsor list to a RecyclerView while holding no data itself: the row count and each
 * row's content come from the presenter, which keeps the list.
 */
package com.dorbedor.mobile.tas.sessiondetail.sponsors;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SessionDetailSponsorsAdapter extends RecyclerView.Adapter<SessionDetailSponsorViewHolder> {

	private final SessionDetailSponsorsContract.Presenter presenter;

	public SessionDetailSponsorsAdapter(@NonNull SessionDetailSponsorsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Inflating with attachToRoot false leaves attaching to the RecyclerView; every holder gets
	 * the same presenter for its tap handling.
	 */
	@Override public @NonNull SessionDetailSponsorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Create view
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.sponsor_item_layout, parent, false);

		// Create view holder
		return new SessionDetailSponsorViewHolder(view, presenter);
	}

	@Override public void onBindViewHolder(@NonNull SessionDetailSponsorViewHolder holder, int position) {
		presenter.onBindRowView(holder, position);
	}

	/**
	 * Asked again after each notifyDataSetChanged, so the count follows the presenter's list.
	 */
	@Override public int getItemCount() {
		return presenter.getSponsorsCount();
	}
}
