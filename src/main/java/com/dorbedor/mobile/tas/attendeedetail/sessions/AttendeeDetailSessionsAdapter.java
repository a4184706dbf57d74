/*
 * Backs the attendee's session list with rows that hold no data of their own: the adapter inflates
 * a row layout, wraps it in a view holder tied to the presenter, and asks the presenter both how
 * many rows exist and what each row shows. The presenter's session list is therefore the single
 * source for the count and the contents.
 */
package com.dorbedor.mobile.tas.attendeedetail.sessions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

public class AttendeeDetailSessionsAdapter extends RecyclerView.Adapter<AttendeeDetailSessionViewHolder> {

    private final AttendeeDetailSessionsContract.Presenter presenter;

    public AttendeeDetailSessionsAdapter(@NonNull AttendeeDetailSessionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @NonNull
    public AttendeeDetailSessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // get the item view's layout
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendee_session_item_layout, parent, false);

        // create view holder
        return new AttendeeDetailSessionViewHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendeeDetailSessionViewHolder holder, int position) {
        // The holder is handed over as a SessionItemView, so the presenter fills the title and
        // time labels for this index itself.
        presenter.onBindRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so the count follows the presenter's list after each
        // notifyDataSetChanged.
        return presenter.getSessionCount();
    }
}
