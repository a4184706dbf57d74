/*
 * Hosts the session about list and ties its lifecycle to the presenter. The session id travels in
 * the arguments bundle, and onCreate builds the presenter from it. onCreateView then wires a
 * RecyclerView to an adapter that reads from that presenter, so the presenter must exist before
 * the view is created. The view is attached in onStart, data is loaded in onResume and the view is
 * detached in onStop, so presenter results that arrive while stopped are dropped. The list's
 * scroll position is saved under its own key and reapplied to the layout manager.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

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

public class SessionDetailAboutFragment extends BaseFragment implements SessionDetailAboutContract.View {

    public static SessionDetailAboutFragment newInstance(@NonNull String sessionId) {
        SessionDetailAboutFragment fragment = new SessionDetailAboutFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate; if the argument is missing there,
        // onCreate throws a NullPointerException.
        args.putString("SESSION_ID", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String STATE_LIST = "LIST_STATE";

    private SessionDetailAboutContract.Presenter presenter;
    private SessionDetailAboutAdapter adapter;
    private LinearLayoutManager layoutManager;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }
        String sessionId = args.getString("SESSION_ID");
        if (sessionId == null) {
            throw new NullPointerException("Session ID is null");
        }
        attachPresenter(new SessionDetailAboutPresenter(sessionId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_session_detail_about, container, false);

        recyclerView = getView(R.id.sessionDetailAboutRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Any saved scroll state is applied before the manager is attached, and
        // onViewStateRestored applies it again to the same manager.
        restoreState(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SessionDetailAboutAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the layout manager's scroll state under STATE_LIST so restoreState can hand it
        // back after the fragment is recreated.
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
    public void loadInfo() {
        // Redraws every row from the presenter's rebuilt list; no per-item change information is
        // passed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to the screen reloads the session and rebuilds
        // the rows.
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
    public void attachPresenter(@NonNull SessionDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
