/*
 * Hosts the splash screen. It sets the layout, then either reuses the SplashFragment already in
 * the container (as after the activity is recreated) or adds a new one. It always gives that
 * fragment a fresh SplashPresenter.
 */
package com.dorbedor.mobile.tas.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SplashFragment fragment = (SplashFragment) getFragment(R.id.splashFragmentContainer);

        if (fragment == null) {
            fragment = new SplashFragment();
            addFragment(fragment, R.id.splashFragmentContainer);
        }

        fragment.attachPresenter(new SplashPresenter());
    }

}
