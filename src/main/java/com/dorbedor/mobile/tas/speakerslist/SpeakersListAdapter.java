/*
 * Connects the speaker rows to a RecyclerView. The item count and all row binding go to the
 * presenter, so the adapter holds no data and the presenter's list is the only source.
 */
package com.dorbedor.mobile.tas.speakerslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SpeakersListAdapter extends RecyclerView.Adapter<SpeakerViewHolder> {
    private final SpeakersListContract.Presenter presenter;

    public SpeakersListAdapter(@NonNull SpeakersListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SpeakerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speaker_item_layout, parent, false);
        return new SpeakerViewHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeakerViewHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getSpeakersCount();
    }
}
