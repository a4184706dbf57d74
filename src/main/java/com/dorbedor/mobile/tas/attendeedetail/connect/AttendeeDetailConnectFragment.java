/*
 * Shows an attendee's connect links as a list, with an empty-state container when there are none.
 * onCreate reads the attendee id and creates the presenter, and onCreateView builds the list and
 * adapter around that presenter. onStart attaches this view and onResume calls start to load the
 * data; onPause and onStop undo those steps. The presenter calls back loadInfo,
 * toggleNoDataAvailable and openLink. The list's scroll position is saved and restored through the
 * layout manager.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

public class AttendeeDetailConnectFragment extends BaseFragment implements AttendeeDetailConnectContract.View {
    /**
     * Bundle key for the layout manager's saved scroll state.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private AttendeeDetailConnectContract.Presenter presenter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private View noDataContainer;
    private AttendeeDetailConnectAdapter adapter;


    /**
     * Stores the id under "ATTENDEE_ID", the key onCreate reads; a fragment created without this
     * factory has no arguments, so onCreate throws.
     */
    public static AttendeeDetailConnectFragment newInstance(@NonNull String attendeeId) {
        AttendeeDetailConnectFragment fragment = new AttendeeDetailConnectFragment();
        Bundle args = new Bundle();
        args.putString("ATTENDEE_ID", attendeeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            // A missing bundle or id fails at creation, before a presenter is built with a null
            // id.
            throw new NullPointerException("Bundle args is null");
        }
        String attendeeId = args.getString("ATTENDEE_ID");
        if (attendeeId == null) {
            throw new NullPointerException("Attendee ID is null");
        }
        // The presenter is created here, before onCreateView runs, so the adapter built there
        // receives a non-null presenter.
        attachPresenter(new AttendeeDetailConnectPresenter(attendeeId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_attendee_detail_connect, container, false);
        recyclerView = getView(R.id.attendeeDetailConnectRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // The saved list state is handed to the fresh layout manager before it is attached, so the
        // first layout can use the saved position.
        restoreState(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager);
        noDataContainer = getView(R.id.attendeeDetailConnectNoDataContainer);
        adapter = new AttendeeDetailConnectAdapter(presenter);
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the layout manager's state is saved; the rows are rebuilt by the presenter on each
        // start.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applies the same saved list state again after the view hierarchy's own state is
        // restored; both calls read the same bundle.
        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable listState = savedInstanceState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(listState);
        }
    }

    @Override
    public void loadInfo() {
        // The presenter has already rebuilt its whole list, so a full refresh is used rather than
        // per-item notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleNoDataAvailable(boolean visible) {
        noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openLink(@NonNull String link) {
        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity returns null when no installed app can handle the URI; the toast is
        // shown instead of starting the intent.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent);
        } else {
            toast(R.string.sponsor_detail_connect_error_no_browser_found);
        }
    }

    @Override
    public void attachPresenter(@NonNull AttendeeDetailConnectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter holds this view only between onStart and onStop, and it drops results that
        // arrive while it is detached.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the attendee and rebuilds the list.
        presenter.start();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause and ahead of detachView in onStop.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
