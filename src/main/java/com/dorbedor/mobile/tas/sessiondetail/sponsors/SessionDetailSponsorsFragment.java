/*
 * Shows a session's sponsors in a vertical list. newInstance stores the session ID in the
 * arguments, onCreate reads it back and builds the presenter, and onCreateView wires the
 * RecyclerView to an adapter that reads from that presenter. The presenter is attached to this
 * view in onStart, loads in onResume and is detached in onStop, so a load finishing after onStop
 * is dropped by the presenter. The scroll position of the list is kept across recreation through
 * the layout manager's saved state.
 */
package com.dorbedor.mobile.tas.sessiondetail.sponsors;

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

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sponsordetail.SponsorDetailActivity;

public class SessionDetailSponsorsFragment extends BaseFragment implements SessionDetailSponsorsContract.View {

	private static final String STATE_LIST = "LIST_STATE";

	private SessionDetailSponsorsAdapter adapter;
	private SessionDetailSponsorsContract.Presenter presenter;

	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;

	private View noDataContainer;

	public static SessionDetailSponsorsFragment newInstance(@NonNull String sessionId) {
		// Create fragment
		SessionDetailSponsorsFragment f = new SessionDetailSponsorsFragment();

		// Make args
		Bundle args = new Bundle();
		// The key must match the one read in onCreate.
		args.putString("SESSION_ID", sessionId);
		f.setArguments(args);

		return f;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get args
		Bundle args = getArguments();
		// A fragment made without newInstance has no arguments or session ID and fails here,
		// before any presenter is created.
		if(args == null)
			throw new NullPointerException("Bundle args is null");

		// Get session ID
		String sessionId = args.getString("SESSION_ID");
		if(sessionId == null)
			throw new NullPointerException("Session ID is null");

		// Attach presenter
		attachPresenter(new SessionDetailSponsorsPresenter(sessionId));
	}

	/**
	 * The saved list state is restored into the layout manager before it is attached; the no-data
	 * container is looked up here so toggleNoDataAvailable can use it once the presenter reports.
	 */
	@Nullable @Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Get view
		root = inflater.inflate(R.layout.fragment_session_detail_sponsors, container, false);

		// Get recycler view
		recyclerView = getView(R.id.sessionDetailSponsorRecyclerView);

		// Make layout manager
		layoutManager = new LinearLayoutManager(getContext());

		// Restore instance state
		restoreState(savedInstanceState);

		// Attach layout manager to recycler view
		recyclerView.setLayoutManager(layoutManager);

		// Make adapter
		adapter = new SessionDetailSponsorsAdapter(presenter);

		// Attach adapter to recycler view
		recyclerView.setAdapter(adapter);

		// Get no data container
		noDataContainer = getView(R.id.sessionDetailSponsorNoDataContainer);

		// Get no data label
		getTv(R.id.sessionDetailSponsorNoDataLabel);

		return root;
	}

	/**
	 * Only the layout manager's state is saved; the sponsors themselves are loaded again when the
	 * fragment resumes.
	 */
	@Override public void onSaveInstanceState(@NonNull Bundle outState) {
		// Save list state
		outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());

		// Call super
		super.onSaveInstanceState(outState);
	}

	@Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// Restore state
		restoreState(savedInstanceState);
	}

	/**
	 * Does nothing on a first start, when there is no saved bundle; runs both from onCreateView
	 * and from onViewStateRestored.
	 */
	private void restoreState(@Nullable Bundle savedInstanceState) {
		if(savedInstanceState != null) {
			// Get state
			Parcelable state = savedInstanceState.getParcelable(STATE_LIST);

			// Restore instance state
			layoutManager.onRestoreInstanceState(state);
		}
	}

	/**
	 * Only tells the adapter to re-read count and rows; the presenter has already replaced its
	 * list.
	 */
	@Override public void loadSponsors() {
		adapter.notifyDataSetChanged();
	}

	@Override public void openSponsorDetails(@NonNull Sponsor sponsor) {
		// Open activity
		Intent intent = new Intent(getActivity(), SponsorDetailActivity.class);
		intent.putExtra(SponsorDetailActivity.ARG_SPONSOR_ID, sponsor.id);
		startActivity(intent);
	}

	@Override public void toggleNoDataAvailable(boolean show) {
		noDataContainer.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override public void attachPresenter(@NonNull SessionDetailSponsorsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onStart() {
		super.onStart();
		presenter.attachView(this);
	}

	/**
	 * start runs on every resume, so returning to this screen reloads the sponsors.
	 */
	@Override public void onResume() {
		super.onResume();
		presenter.start();
	}

	@Override public void onPause() {
		presenter.prepareDetach();
		super.onPause();
	}

	@Override public void onStop() {
		presenter.detachView();
		super.onStop();
	}

	@Override public void close() {
		getActivity().finish();
	}
}
