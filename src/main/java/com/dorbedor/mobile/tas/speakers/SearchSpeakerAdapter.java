/*
 * Shows the search results list by handing every list question to the presenter: the row count
 * comes from it, and each row is filled by passing the holder and position back to it. The adapter
 * keeps no data of its own, so after the presenter's results change, the fragment calls
 * notifyDataSetChanged to redraw.
 */
package com.dorbedor.mobile.tas.speakers;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SearchSpeakerAdapter extends RecyclerView.Adapter<SearchSpeakerItemHolder> {

    @NonNull
    final SpeakersContract.Presenter presenter;

    /**
     * The same presenter is given to every holder created below, so row clicks go back to it.
     */
    public SearchSpeakerAdapter(@NonNull SpeakersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override @NonNull public SearchSpeakerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.speaker_item_layout, parent, false);
        return new SearchSpeakerItemHolder(itemView, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSpeakerItemHolder holder, int position) {
        presenter.onBindSearchRowView(holder, position);
    }

    @Override public int getItemCount() {
        return presenter.getSearchSpeakersCount();
    }
}
