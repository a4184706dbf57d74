/*
 * Shows the sessions tied to one attendee in a vertical list. The attendee id travels in the
 * fragment arguments and is handed to a new presenter in onCreate. The presenter is attached to
 * this view in onStart, loads data in onResume and is detached in onStop, so results can only
 * reach the view between those calls. The list's scroll position is saved in the outgoing state
 * bundle and restored into the layout manager when the view is rebuilt.
 */
package com.dorbedor.mobile.tas.attendeedetail.sessions;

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

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;

public class AttendeeDetailSessionsFragment extends BaseFragment implements AttendeeDetailSessionsContract.View {

    private static final String STATE_LIST = "LIST_STATE";

    private AttendeeDetailSessionsContract.Presenter presenter;

    private AttendeeDetailSessionsAdapter adapter;

    private LinearLayoutManager layoutManager;

    private View noDataContainer;

    private RecyclerView recyclerView;

    @NonNull
    public static AttendeeDetailSessionsFragment newInstance(@NonNull String attendeeId) {
        AttendeeDetailSessionsFragment fragment = new AttendeeDetailSessionsFragment();

        // create and set args
        Bundle args = new Bundle();
        // The same key is read back in onCreate; both sides must match or the fragment fails at
        // creation.
        args.putString("ATTENDEE_ID", attendeeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args == null) {
            // A missing id fails fast, because without it the presenter cannot choose whose
            // sessions to load.
            throw new NullPointerException("Bundle args is null");
        }

        String attendeeId = args.getString("ATTENDEE_ID");

        if (attendeeId == null) {
            throw new NullPointerException("Attendee ID is null");
        }

        // set the presenter
        attachPresenter(new AttendeeDetailSessionsPresenter(attendeeId));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // Assigned to the shared root field first, because the getView and getTv helpers used
        // below look views up under it.
        root = inflater.inflate(R.layout.fragment_attendee_detail_sessions, container, false);

        // list stuff
        recyclerView = getView(R.id.attendeeDetailSessionsRecyclerView);

        // allocate the layout manager
        layoutManager = new LinearLayoutManager(getContext());

        // Runs before the manager is attached to the recycler, so a saved scroll position is
        // already in place when the first layout happens.
        restoreState(savedState);

        // configure the recycler
        recyclerView.setLayoutManager(layoutManager);

        // no data container
        noDataContainer = getView(R.id.attendeeDetailSessionsNoDataContainer);
        getTv(R.id.attendeeDetailSessionsNoDataLabel);

        // allocate the adapter
        adapter = new AttendeeDetailSessionsAdapter(presenter);
        // The adapter reads the presenter field, which onCreate has already filled, so the
        // presenter must be attached before the view is created.
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the layout manager's state is stored, under STATE_LIST; the session data itself is
        // fetched again in onResume.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);
        // Applies the saved scroll state again after the framework has restored view state; on a
        // fresh start the bundle is null and nothing changes.
        restoreState(savedState);
    }

    private void restoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            // retrieve recycler view state
            Parcelable savedRecyclerLayoutState = savedState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    @Override
    public void loadSessions() {
        // The presenter has already replaced its list, so a full refresh makes the adapter re-read
        // the count and rebind every row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openSessionDetails(@NonNull Session session) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        intent.putExtra(SessionDetailActivity.ARG_SESSION_ID, session.id);
        startActivity(intent);
    }

    @Override
    public void toggleNoDataAvailable(boolean shouldShow) {
        // GONE rather than INVISIBLE, so the empty-state container takes no space when sessions
        // exist.
        noDataContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }


    @Override
    public void attachPresenter(@NonNull AttendeeDetailSessionsContract.Presenter presenter) {
        // Also called back from the presenter's attachView, which passes the same presenter that
        // is already stored.
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here, before onResume calls start, means the first query result finds a view
        // to update.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume starts a new query, so data changed elsewhere shows up when the user
        // returns.
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this the presenter drops the view, and any query that finishes later is ignored.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        // getActivity() returns null once the fragment is detached, so this must only be called
        // while it is attached.
        getActivity().finish();
    }
}
