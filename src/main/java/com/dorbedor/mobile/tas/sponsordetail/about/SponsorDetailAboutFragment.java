/*
 * Shows a sponsor's About details as a vertical list, with a no-data message when no field
 * qualifies. The sponsor ID travels in the fragment arguments: newInstance sets it, and onCreate
 * reads it to build this fragment's presenter. The lifecycle drives the presenter: onStart
 * attaches, onResume loads and onStop detaches, and loaded data reaches the list through loadInfo.
 * The list's scroll position is kept across recreation through the layout manager's saved state.
 */
package com.dorbedor.mobile.tas.sponsordetail.about;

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
import com.dorbedor.mobile.tas.sponsordetail.SponsorDetailActivity;

/**
 * View to show sponsor detail.
 *
 */
public class SponsorDetailAboutFragment extends BaseFragment
        implements SponsorDetailAboutContract.View {
    /**
     * Instance-state key for the layout manager's saved scroll state.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SponsorDetailAboutContract.Presenter presenter;
    private View noDataContainer;
    private SponsorDetailAboutAdapter adapter;

    /**
     * Use this instead of the constructor, because onCreate needs the ID in the arguments.
     */
    public static SponsorDetailAboutFragment newInstance(@NonNull String sponsorId) {
        SponsorDetailAboutFragment fragment = new SponsorDetailAboutFragment();
        Bundle args = new Bundle();
        args.putString(SponsorDetailActivity.ARG_SPONSOR_ID, sponsorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            // Fails fast when the fragment was created without the arguments that newInstance
            // sets.
            throw new NullPointerException("Bundle args is null");
        }

        String sponsorId = bundle.getString(SponsorDetailActivity.ARG_SPONSOR_ID);
        if (sponsorId == null) throw new NullPointerException("Sponsor ID is null");

        // The presenter is created once per fragment instance and kept across view recreation.
        attachPresenter(new SponsorDetailAboutPresenter(sponsorId));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_sponsor_detail_about, container, false);
        recyclerView = getView(R.id.sponsorDetailAboutRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // Restored before the layout manager is set on the RecyclerView, so the saved position
        // applies on the first layout.
        restoreState(savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);

        noDataContainer = getView(R.id.sponsorDetailAboutNoDataContainer);
        getTv(R.id.sponsorDetailAboutNoDataLabel);

        // The adapter reads straight from the presenter, so the presenter must exist by now;
        // onCreate creates it.
        adapter = new SponsorDetailAboutAdapter(presenter);
        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the layout manager's scroll state so restoreState can apply it again after
        // recreation.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Applies the saved list state again once the views are restored; restoreState does
        // nothing for a null bundle, as on first creation.
        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Parcelable listState = savedInstanceState.getParcelable(STATE_LIST);
            layoutManager.onRestoreInstanceState(listState);
        }
    }

    @Override public void loadInfo() {
        // Rebinds every row, because the presenter rebuilds its whole list on each load.
        adapter.notifyDataSetChanged();
    }

    @Override public void toggleNoDataAvailable(boolean visible) {
        noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores the presenter; onCreate calls it, and the presenter calls it again when the view
     * attaches.
     */
    @Override public void attachPresenter(@NonNull SponsorDetailAboutContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // After this, loads that finish in the background no longer reach this view.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
