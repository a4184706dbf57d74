/*
 * Shows the connections screen: a toolbar, a ViewPager of two ConnectionsListFragment tabs, and
 * progress and error overlays that the presenter toggles. Lifecycle callbacks drive the presenter
 * in order: attachView in onStart, then start in onResume, prepareDetach in onPause and detachView
 * in onStop. The selected tab is saved into the fragment's own arguments Bundle on pause and read
 * back on resume, and loadTabs uses that value when it sets up the pager.
 */
package com.dorbedor.mobile.tas.connections;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;

public class ConnectionsFragment extends BaseFragment implements ConnectionsContract.View {

    /**
     * ConnectionsFragmentAdapter uses this as its page count, so the tab titles array needs at
     * least this many entries.
     */
    public static final int SCREEN_COUNT = 2;

    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";

    private View progressContainer;

    private View errorContainer;

    private ViewPager viewPager;

    private ConnectionsFragmentAdapter adapter;

    private TabLayout tabLayout;

    private ConnectionsContract.Presenter presenter;

    /**
     * Index of the tab to select in loadTabs; 0 until restoreState reads a saved value.
     */
    private int position = 0;

    public ConnectionsFragment() {
        // An empty arguments Bundle is set at construction so that saveState always has a Bundle
        // to write the tab position into.
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] titles = getResources().getStringArray(R.array.connections_tab_labels);
        // The adapter uses the child fragment manager, so the tab fragments are owned by this
        // fragment.
        adapter = new ConnectionsFragmentAdapter(
                getChildFragmentManager(), titles);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_connections, container, false);
        final Toolbar toolbar = getView(R.id.connectionsToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The toolbar back arrow takes the same presenter path as the system back button in
        // ConnectionsActivity.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());
        getTv(R.id.connectionsToolbarTitle, bold);
        viewPager = getView(R.id.connectionsViewPager);
        tabLayout = getView(R.id.connectionsTabLayout);
        progressContainer = getView(R.id.connectionsProgressContainer);
        errorContainer = getView(R.id.connectionsErrorContainer);
        // Tapping anywhere on the error overlay asks the presenter to retry.
        errorContainer.setOnClickListener(v -> presenter.onRetryPressed());
        getTv(R.id.errorLabel);
        return root;
    }

    private void restoreState(@Nullable final Bundle bundle) {
        if (bundle == null) return;
        // Falls back to the first tab when no position has been saved.
        position = bundle.getInt(STATE_TAB_POSITION, 0);
    }

    private void saveState() {
        final Bundle bundle = getArguments();
        if (bundle == null) return;
        // Writes into the arguments Bundle, which stays with this fragment instance, rather than
        // into a savedInstanceState Bundle.
        bundle.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadTabs() {
        // The adapter is set before setCurrentItem, and the TabLayout is linked last so that it
        // picks up the adapter's page titles.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void attachPresenter(@NonNull final ConnectionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restore runs before start(), so position is already set by the time the presenter's
        // callbacks call loadTabs.
        restoreState(getArguments());
        presenter.start();
    }

    @Override
    public void onPause() {
        // The current tab is saved while viewPager is still available, before the presenter hides
        // the overlays.
        saveState();
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this, presenter callbacks see a null view and return early.
        presenter.detachView();
        super.onStop();
    }
}
