/*
 * Hosts the connections screen and connects its fragment to a new ConnectionsPresenter. It reuses
 * a fragment already in the container, or adds a new one, and routes the system back button to the
 * presenter.
 */
package com.dorbedor.mobile.tas.connections;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class ConnectionsActivity extends BaseActivity {

    private ConnectionsContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connections);
        // After recreation the fragment may already be in the container, so it is looked up before
        // a new one is added.
        ConnectionsFragment fragment = (ConnectionsFragment) getFragment(R.id.connectionsFragmentContainer);
        if (fragment == null) {
            fragment = new ConnectionsFragment();
            addFragment(fragment, R.id.connectionsFragmentContainer);
        }
        // A new presenter is created on every onCreate and handed to the fragment, which later
        // calls attachView on it in onStart.
        presenter = new ConnectionsPresenter();
        fragment.attachPresenter(presenter);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; the presenter decides, and currently closes the
        // screen through view.close().
        presenter.onBackButtonPressed();
    }
}
