package com.dorbedor.mobile.tas.sessions;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.tas.R;

/**
 * {@link SearchSessionAdapter} is a data-binding container that applies
 * data to its views from an underlying dataset and {@link SessionsContract.Presenter}.
 */
public class SearchSessionAdapter extends RecyclerView.Adapter<SearchSessionItemHolder> {

    /**
     * {@link SessionsContract.Presenter} instance that handles the
     * bindings.
     */
    private final SessionsContract.Presenter presenter;

    /**
     * Public constructor that instantiates this adapter with its dependencies.
     *
     * @param presenter Presenter that this adapter binds its views to.
     */
    public SearchSessionAdapter(@NonNull SessionsContract.Presenter presenter) {
        // The presenter is shared with every row holder this adapter creates, so rows and the list
        // always report to the same presenter.
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public SearchSessionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the row's layout params are resolved, but with attachToRoot
        // false, because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.session_search_item_layout, parent, false);
        return new SearchSessionItemHolder(view, presenter);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSessionItemHolder holder, int position) {
        // Binding is left to the presenter, which fills the row through SessionSearchItemView.
        presenter.onBindSearchRowView(holder, position);
    }

    @Override
    public int getItemCount() {
        // Must agree with the data onBindSearchRowView reads, or binding asks for positions the
        // presenter does not have.
        return presenter.getSearchSessionsCount();
    }
}
