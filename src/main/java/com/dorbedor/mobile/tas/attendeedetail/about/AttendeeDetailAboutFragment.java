/*
 * Hosts the attendee about screen: it reads the attendee id from its arguments, creates the
 * presenter and wires a RecyclerView whose adapter reads rows from that presenter. The presenter
 * is attached to this view in onStart, started in onResume, which loads data, and detached in
 * onStop, so results that arrive while the fragment is stopped are dropped. The list's scroll
 * position is saved through the layout manager and restored both when the view is created and when
 * view state is restored.
 */
package com.dorbedor.mobile.tas.attendeedetail.about;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;

public class AttendeeDetailAboutFragment extends BaseFragment
        implements AttendeeDetailAboutContract.View {

    private final static String STATE_LIST = "LIST_STATE";

    private RecyclerView recyclerView;

    private AttendeeDetailAboutContract.Presenter presenter;

    private AttendeeDetailAboutAdapter adapter;

    private LinearLayoutManager layoutManager;

    private View noDataFoundContainer;

    /**
     * Stores the id under ATTENDEE_ID so onCreate can rebuild the presenter whenever the fragment
     * is recreated from its arguments.
     */
    public static AttendeeDetailAboutFragment newInstance(@NonNull String attendeeId) {
        final AttendeeDetailAboutFragment fragment = new AttendeeDetailAboutFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("ATTENDEE_ID", attendeeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();

        // Missing arguments or a missing id fail at once, since the presenter cannot load anything
        // without an id.
        if (bundle == null) {
            throw new NullPointerException("Bundle args is null");
        }

        final String attendeeId = bundle.getString("ATTENDEE_ID");

        if (attendeeId == null) {
            throw new NullPointerException("Attendee ID is null");
        }

        // The presenter has to be set here, before onCreateView, because the adapter built there
        // captures this reference.
        attachPresenter(new AttendeeDetailAboutPresenter(attendeeId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        // Inflate fragment view
        root = inflater.inflate(R.layout.fragment_attendee_detail_about, container, false);
        recyclerView = getView(R.id.attendeeDetailAboutRecyclerView);

        layoutManager = new LinearLayoutManager(getContext());
        // Puts the saved scroll state into the layout manager before it is attached to the list,
        // so the first layout can use it.
        restoreState(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AttendeeDetailAboutAdapter(presenter);
        recyclerView.setAdapter(adapter);

        noDataFoundContainer = getView(R.id.speakersDetailAboutNoDataContainer);
        getTv(R.id.speakersListNoDataLabel);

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
            final Parcelable parcelable = savedInstanceState.getParcelable(STATE_LIST);

            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void loadInfo() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleNoDataAvailable(boolean visible) {
        int visibility = (visible ? android.view.View.VISIBLE : android.view.View.GONE);
        noDataFoundContainer.setVisibility(visibility);
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView also calls attachPresenter back on this fragment, which reassigns the field
        // to the same presenter.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start subscribes to the local source on every resume, so the list is rebuilt each time
        // the screen comes back.
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Clearing the presenter's view makes a pending data callback return early instead of
        // touching a stopped fragment.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull AttendeeDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
