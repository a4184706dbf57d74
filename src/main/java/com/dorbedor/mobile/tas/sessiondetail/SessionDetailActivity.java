/*
 * Hosts the session detail screen: it reads the session ID from each incoming intent, reuses or
 * adds the single SessionDetailFragment in its container, and gives that fragment a new
 * SessionDetailPresenter bound to the ID.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SessionDetailActivity extends BaseActivity
{
    public static final String ARG_SESSION_ID = "SESSION_ID";
    
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_session_detail);
        this.load(this.getIntent());
    }
    
    /**
     * Repeats the same load, so a new session ID gives the existing fragment a new presenter
     * without recreating the fragment.
     */
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.load(intent);
    }
    
    private void load(@NonNull final Intent intent) {
        final String sessionId = intent.getStringExtra(SessionDetailActivity.ARG_SESSION_ID);
        // The ID is required; an intent without the extra fails here with a NullPointerException.
        if (sessionId == null) {
            throw new NullPointerException("Session ID is null");
        }

        SessionDetailFragment fragment = (SessionDetailFragment)this.getFragment(R.id.sessionDetailFragmentContainer);
        if (fragment == null) {
            fragment = new SessionDetailFragment();
            this.addFragment(fragment, R.id.sessionDetailFragmentContainer);
        }
        fragment.attachPresenter(new SessionDetailPresenter(sessionId));
    }
}
