/*
 * Hosts the venue map fragment, reusing one already in the container, as after recreation, and
 * otherwise adding a new one. It then gives that fragment a fresh MapPresenter.
 */
package com.dorbedor.mobile.tas.map;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class MapActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);

        MapFragment fragment = (MapFragment) getFragment(R.id.mapFragmentContainer);

        if (fragment == null) {
            fragment = new MapFragment();

            addFragment(fragment, R.id.mapFragmentContainer);
        }

        // Runs on every creation, so a reused fragment also gets a new presenter.
        fragment.attachPresenter(new MapPresenter());
    }
}
