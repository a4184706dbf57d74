/*
 * Hosts the list of a sponsor's connect links and drives its presenter through the lifecycle.
 * onCreate reads the sponsor id written by newInstance and builds the presenter, and onCreateView
 * wires the list to an adapter over that presenter. onStart attaches this view, onResume loads the
 * sponsor, and onStop detaches it. The list's scroll position is saved under STATE_LIST and
 * restored from the saved bundle.
 */
package com.dorbedor.mobile.tas.sponsordetail.connect;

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
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;

public class SponsorDetailConnectFragment extends BaseFragment implements SponsorDetailConnectContract.View {
    /**
     * Bundle key for the layout manager's saved scroll state; restoreState reads the same key.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private android.view.View noDataContainer;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private SponsorDetailConnectAdapter adapter;
    private SponsorDetailConnectContract.Presenter presenter;

    public static SponsorDetailConnectFragment newInstance(@NonNull String sponsorId) {
        SponsorDetailConnectFragment fragment = new SponsorDetailConnectFragment();

        Bundle args = new Bundle();
        // This key must match the one read in onCreate, which throws if the value is absent.
        args.putString("SPONSOR_ID", sponsorId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // Retrieve the arguments
        Bundle args = getArguments();
        // Failing fast here stops a presenter from being built without the sponsor id that its
        // load depends on.
        if(args == null)
            throw new NullPointerException("Bundle args is null");

        String sponsorId = args.getString("SPONSOR_ID");
        if(sponsorId == null)
            throw new NullPointerException("Sponsor ID is null");

        // Built in onCreate so that the presenter already exists when onCreateView hands it to the
        // adapter.
        attachPresenter(new SponsorDetailConnectPresenter(sponsorId));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedState) {
        root = inflater.inflate(R.layout.fragment_sponsor_detail_connect, container, false);

        recyclerView = getView(R.id.sponsorDetailConnectRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());

        // Restore the state
        restoreState(savedState);

        recyclerView.setLayoutManager(layoutManager);

        noDataContainer = getView(R.id.sponsorDetailConnectNoDataContainer);
        getTv(R.id.sponsorDetailConnectNoDataLabel);

        // The adapter asks the presenter for its rows, so the list stays empty until start()
        // builds it and loadInfo refreshes it.
        adapter = new SponsorDetailConnectAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Save the state
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedState) {
        super.onViewStateRestored(savedState);

        // Restore the state
        restoreState(savedState);
    }

    /**
     * Restores the state, if previously saved.
     */
    private void restoreState(@Nullable Bundle savedState) {
        if(savedState != null) {
            Parcelable state = savedState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(state);
        }
    }

    @Override
    public void loadInfo() {
        // Refresh the list
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toggleNoDataAvailable(boolean visible) {
        noDataContainer.setVisibility(visible? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void openLink(@NonNull String link) {
        PackageManager pm = getActivity().getPackageManager();

        // Construct the intent
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // resolveActivity returns null when no installed app handles the link, and starting the
        // intent would then throw, so the user gets a toast instead.
        if(intent.resolveActivity(pm) != null) {
            // Start the browser activity
            startActivity(intent);
        } else {
            // Tell the user about the error
            toast(R.string.sponsor_detail_connect_error_no_browser_found);
        }
    }

    @Override
    public void attachPresenter(@NonNull SponsorDetailConnectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();

        // attachView also calls back attachPresenter with the same presenter; attaching in onStart
        // and detaching in onStop keeps the reference only while the fragment is started.
        presenter.attachView(this);
    }

    /**
     * The presenter rebuilds its list from the stored sponsor on every start(), so each resume
     * refreshes the screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Start loading the sponsor data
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
    public void close() {
        getActivity().finish();
    }
}
