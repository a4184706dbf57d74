/*
 * Shows either the followers or the following list of the current user's attendee. onCreate reads
 * the flag from its arguments and creates the presenter, and onCreateView builds the RecyclerView
 * with an adapter backed by that presenter. The lifecycle then drives the presenter: the view is
 * attached in onStart, loading starts in onResume, and the view is detached in onStop. The
 * presenter calls back loadAttendees, toggleNoDataAvailable and openAttendeeDetails when data
 * arrives or a row is tapped.
 */
package com.dorbedor.mobile.tas.connectionslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;

/**
 * This class is responsible for:
 * 1. Inflating the fragment_connections_list layout
 * 2. Passing events from UI to its presenter
 * 3. Updating the view according to the data if provided by its presenter
 */
public class ConnectionsListFragment extends BaseFragment implements ConnectionsListContract.View {
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_IS_FOLLOWERS = "IS_FOLLOWERS";
    /**
     * Key under which the layout manager's scroll state is kept across recreation.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private boolean isFollowers;

    private View noDataContainer;
    private TextView noDataLabel;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ConnectionsListAdapter adapter;

    private ConnectionsListContract.Presenter presenter;

    /**
     * Create the fragment through this factory, because onCreate throws when there is no arguments
     * bundle.
     */
    public static ConnectionsListFragment newInstance(boolean isFollowers) {
        ConnectionsListFragment fragment = new ConnectionsListFragment();

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FOLLOWERS, isFollowers);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args == null) throw new NullPointerException("Bundle args is null");

        isFollowers = args.getBoolean(ARG_IS_FOLLOWERS);

        // The presenter exists before onCreateView runs, so the adapter built there can be given
        // it.
        attachPresenter(new ConnectionsListPresenter(isFollowers));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_connections_list, container, false);

        recyclerView = getView(R.id.connectionsListRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Saved scroll state is applied to the new layout manager before it is attached to the
        // RecyclerView. onViewStateRestored applies it again later in the lifecycle.
        restoreState(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager);

        noDataLabel = getView(R.id.connectionsListNoDataLabel);
        noDataLabel = getTv(R.id.connectionsListNoDataLabel);
        noDataContainer = getView(R.id.connectionsListNoDataContainer);

        // The empty-state text depends on which list this fragment shows.
        noDataLabel.setText(isFollowers ? R.string.connections_list_followers_no_data_label
                : R.string.connections_list_following_no_data_label);

        adapter = new ConnectionsListAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the layout manager state is saved, which keeps the scroll position. The attendees
        // themselves are reloaded by the presenter.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(STATE_LIST);

            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void loadAttendees() {
        // The adapter reads everything from the presenter, so one full refresh is enough once the
        // presenter has replaced its list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openAttendeeDetails(@NonNull Attendee attendee) {
        Intent intent = new Intent(getActivity(), AttendeeDetailActivity.class);
        // Only the attendee id is passed. The detail screen receives it under ARG_ATTENDEE_ID.
        intent.putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, attendee.id);

        startActivity(intent);
    }

    @Override
    public void toggleNoDataAvailable(boolean show) {
        // GONE rather than INVISIBLE, so the hidden container takes no space in the layout.
        noDataContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attachPresenter(@NonNull ConnectionsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The view is attached in onStart, so results delivered while the fragment is started
        // reach it. It is detached again in onStop.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // start runs on every resume, so returning to this screen reloads the list.
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this the presenter holds no view, and its result callbacks drop any late result.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
