/*
 * Adapter that holds no list of its own. The item count and each row's content come from the
 * presenter, and every inflated row holder receives the same presenter so taps go back to it.
 */
package com.dorbedor.mobile.tas.events;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class EventsAdapter extends RecyclerView.Adapter<EventItemHolder> {

    private final EventsContract.Presenter presenter;

    public EventsAdapter(@NonNull EventsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public EventItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_item_layout, parent, false);

        return new EventItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull EventItemHolder holder, int position) {
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        return presenter.getEventsCount();
    }
}
