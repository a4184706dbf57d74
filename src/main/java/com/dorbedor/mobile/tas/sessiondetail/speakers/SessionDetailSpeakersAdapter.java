/*
 * Feeds the speaker list from the presenter, which supplies both the row count and the binding.
 * Every holder receives the presenter so that taps can be reported without the adapter tracking
 * them.
 */
package com.dorbedor.mobile.tas.sessiondetail.speakers;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class SessionDetailSpeakersAdapter extends RecyclerView.Adapter<SessionDetailSpeakerViewHolder> {

    private final SessionDetailSpeakersContract.Presenter presenter;

    public SessionDetailSpeakersAdapter(@NonNull SessionDetailSpeakersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SessionDetailSpeakerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.session_detail_speaker_item_layout, parent, false);
        // Each holder gets the same presenter instance, which stays the target of its click
        // callbacks for as long as the holder is reused.
        return new SessionDetailSpeakerViewHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SessionDetailSpeakerViewHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getSpeakersCount();
    }
}
