/*
 * Shows the sessions of one calendar in a RecyclerView. The calendar id travels in the fragment
 * arguments, onCreate builds a SessionsListPresenter from it, and onCreateView wires an adapter
 * that reads rows from that presenter. The lifecycle drives the presenter in a fixed order: attach
 * in onStart, load in onResume, prepareDetach in onPause and detach in onStop. The list's scroll
 * position is saved with the instance state and restored when the view is rebuilt.
 */
package com.dorbedor.mobile.tas.sessionslist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;

public class SessionsListFragment extends BaseFragment implements SessionsListContract.View {

    private static final String ARG_CALENDAR_ID = "CALENDAR_ID";

    private static final String STATE_LIST = "LIST_STATE";

    private SessionsListContract.Presenter presenter;

    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    private SessionsListAdapter adapter;

    private android.view.View noDataContainer;

    /**
     * The id is stored in the arguments bundle so that it is still available when the fragment is
     * recreated from saved state.
     */
    public static SessionsListFragment newInstance(@NonNull String calendarId) {
        SessionsListFragment frag = new SessionsListFragment();

        Bundle args = new Bundle();
        args.putString(ARG_CALENDAR_ID, calendarId);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Missing arguments or a missing id fail in onCreate, since the presenter cannot be built
        // without a calendar id.
        if(args == null) {
            throw new NullPointerException("Bundle args is null");
        }

        String calendarId = args.getString(ARG_CALENDAR_ID);

        if(calendarId == null) {
            throw new NullPointerException("Calendar ID arg is null");
        }

        // The presenter must exist before onCreateView, which hands it to the adapter.
        attachPresenter(new SessionsListPresenter(calendarId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_sessions_list, container, false);

        recyclerView = getView(R.id.sessionsListRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());

        // On first creation the bundle is null and nothing is restored; otherwise the saved scroll
        // state is applied to the new layout manager.
        restoreState(savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);

        noDataContainer = getView(R.id.sessionsListNoDataContainer);
        getTv(R.id.sessionsListNoDataLabel);

        adapter = new SessionsListAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void loadSessions() {
        // The whole list is rebound because the presenter replaces its list contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saving the layout manager's state keeps the scroll position across recreation.
        Parcelable state = layoutManager.onSaveInstanceState();
        outState.putParcelable(STATE_LIST, state);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void openSessionDetails(@NonNull Session session) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        // Only the id is passed, so the detail screen receives no other session data.
        intent.putExtra(SessionDetailActivity.ARG_SESSION_ID, session.id);
        startActivity(intent);
    }

    @Override
    public void showSessionPersonalChangedMessage(boolean isPersonal) {
        int message = isPersonal ?
                R.string.sessions_list_item_added_to_calendar_message :
                R.string.sessions_list_item_removed_from_calendar_message;

        toast(message);
    }

    @Override
    public void refreshSession(int position) {
        // Only the toggled row is rebound.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void toggleNoDataAvailable(boolean show) {
        noDataContainer.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        // start runs on each resume, so the list reloads each time the fragment returns to the
        // foreground.
        presenter.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After detaching in onStop, presenter results that arrive later are dropped at the
        // presenter's null checks.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull SessionsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Finishes the host activity, not only this fragment.
        getActivity().finish();
    }
}
