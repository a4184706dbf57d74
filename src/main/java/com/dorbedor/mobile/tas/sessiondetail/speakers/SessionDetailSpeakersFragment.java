/*
 * Hosts the list of a session's speakers, plus an empty-state panel and a progress indicator that
 * the presenter can show or hide. The session id comes from the arguments bundle, onCreate builds
 * the presenter from it, and onCreateView wires the RecyclerView to an adapter backed by that
 * presenter. The presenter is attached to this view in onStart, started in onResume and detached
 * in onStop. Between those calls it drives the list refresh, the indicator toggles and navigation
 * to a speaker's detail screen. Scroll position is saved and restored through the layout manager.
 */
package com.dorbedor.mobile.tas.sessiondetail.speakers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;

public class SessionDetailSpeakersFragment extends BaseFragment implements SessionDetailSpeakersContract.View {

    public static SessionDetailSpeakersFragment newInstance(@NonNull String sessionId) {
        SessionDetailSpeakersFragment fragment = new SessionDetailSpeakersFragment();
        Bundle args = new Bundle();
        args.putString("SESSION_ID", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String STATE_LIST = "LIST_STATE";

    private SessionDetailSpeakersContract.Presenter presenter;
    private LinearLayoutManager layoutManager;
    private SessionDetailSpeakersAdapter adapter;

    private RecyclerView recyclerView;
    private android.view.View noDataContainer;
    private android.view.View progressWheel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }
        // This uses the same key as newInstance, so a fragment created without the argument fails
        // here with a NullPointerException instead of later.
        String sessionId = args.getString("SESSION_ID");
        if (sessionId == null) {
            throw new NullPointerException("Session ID is null");
        }
        attachPresenter(new SessionDetailSpeakersPresenter(sessionId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_session_detail_speakers, container, false);

        recyclerView = getView(R.id.sessionDetailSpeakersRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Saved scroll state is applied to the manager before it is attached, and again in
        // onViewStateRestored.
        restoreState(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager);

        // The toggle methods use these views, so they are looked up here; calling a toggle before
        // onCreateView would hit a null field.
        noDataContainer = getView(R.id.sessionDetailSpeakersNoDataContainer);
        getTv(R.id.sessionDetailSpeakersNoDataLabel);

        progressWheel = getView(R.id.sessionDetailSpeakersProgressWheel);

        // The adapter needs the presenter, which onCreate has already created.
        adapter = new SessionDetailSpeakersAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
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
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    @Override
    public void loadSpeakers() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openSpeakerDetails(@NonNull Attendee speaker) {
        Intent detailIntent = new Intent(getActivity(), AttendeeDetailActivity.class);
        // Only the attendee's id is passed; the detail activity gets nothing else about the
        // speaker.
        detailIntent.putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, speaker.id);
        startActivity(detailIntent);
    }

    @Override
    public void toggleNoDataAvailable(boolean shouldShow) {
        // GONE is used instead of INVISIBLE so that a hidden panel takes no layout space.
        noDataContainer.setVisibility(shouldShow ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void toggleProgressWheel(boolean loading) {
        progressWheel.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView runs before start is called in onResume, so the presenter has a view when it
        // begins loading.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull SessionDetailSpeakersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
