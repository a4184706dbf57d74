/*
 * Hosts the sponsor detail screen: it reads the required sponsor ID from the launching intent,
 * puts a SponsorDetailFragment into its container and gives that fragment a new
 * SponsorDetailPresenter for the ID.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Kinda dumb, simple activity, that holds {@link SponsorDetailFragment}.
 *
 */
public class SponsorDetailActivity extends BaseActivity {
    public static final String ARG_SPONSOR_ID = "SPONSOR_ID";

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_detail);

        String sponsorId;
        Intent intent = getIntent();
        // A missing extra stops creation with a NullPointerException, since the presenter needs an
        // ID.
        if ((sponsorId = intent.getStringExtra(ARG_SPONSOR_ID)) == null) {
            throw new NullPointerException("Sponsor ID is null");
        }

        SponsorDetailFragment fragment;
        // After recreation the fragment already in the container is reused; either way it gets a
        // fresh presenter.
        if ((fragment = (SponsorDetailFragment) getFragment(R.id.sponsorDetailFragmentContainer)) == null) {
            addFragment(fragment = new SponsorDetailFragment(), R.id.sponsorDetailFragmentContainer);
        }

        fragment.attachPresenter(new SponsorDetailPresenter(sponsorId));
    }
}
