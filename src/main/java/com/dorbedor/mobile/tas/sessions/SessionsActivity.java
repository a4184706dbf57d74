/*
 * Hosts the sessions screen. It reuses the SessionsFragment already in the container or adds a new
 * one, then hands that fragment a SessionsPresenter. Back presses go to the presenter instead of
 * the default behaviour.
 */
package com.dorbedor.mobile.tas.sessions;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * {@link SessionsActivity} is the main (and only) activity for
 * session displays.
 */
public class SessionsActivity extends BaseActivity {

    /**
     * {@link SessionsContract.Presenter} that handles
     * and processes this activity's logic.
     */
    private SessionsContract.Presenter presenter;

    public SessionsActivity() {}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sessions);

        SessionsFragment fragment = (SessionsFragment) getFragment(R.id.sessionsFragmentContainer);
        if(fragment == null) {
            fragment = new SessionsFragment();
            addFragment(fragment, R.id.sessionsFragmentContainer);
        }

        // A new presenter is made on each onCreate, even when the fragment is reused, and the
        // fragment attaches itself to it in onStart.
        presenter = new SessionsPresenter();
        fragment.attachPresenter(presenter);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackButtonPressed();
    }
}
