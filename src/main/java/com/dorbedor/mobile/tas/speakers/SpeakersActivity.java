/*
 * Hosts the speakers screen: it reuses or adds the SpeakersFragment, creates a new
 * SpeakersPresenter, and hands it to the fragment. The back key is routed to the presenter.
 */
package com.dorbedor.mobile.tas.speakers;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SpeakersActivity extends BaseActivity {

    private SpeakersContract.Presenter presenter;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speakers);

        // The fragment already in the container is reused when the activity is recreated, so the
        // same fragment is not added twice.
        SpeakersFragment fragment = (SpeakersFragment) getFragment(R.id.speakersFragmentContainer);
        if (fragment == null) {
            fragment = new SpeakersFragment();
            addFragment(fragment, R.id.speakersFragmentContainer);
        }

        // A new presenter is made on every onCreate, even when the fragment is reused, and
        // attaching it replaces the fragment's old one.
        presenter = new SpeakersPresenter();
        fragment.attachPresenter(presenter);
    }

    /**
     * super is not called, so back never closes the screen here. Closing is left to the presenter,
     * which can call the fragment's close().
     */
    @Override public void onBackPressed() {
        presenter.onBackButtonPressed();
    }
}
