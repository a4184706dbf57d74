/*
 * Hosts the app-by screen: it reuses the fragment already in its container after recreation or
 * adds a new one, and attaches a new AppByPresenter each time.
 */
package com.dorbedor.mobile.tas.appby;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Contains fragment that displays app by data.
 */
public class AppByActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_by);
        initFragment();
    }

    /**
     * Without this lookup a recreated activity would add a second fragment to the same container.
     */
    private void initFragment() {
        AppByFragment fragment = (AppByFragment) getFragment(R.id.appByFragmentContainer);

        if (fragment == null) {
            fragment = new AppByFragment();
            addFragment(fragment, R.id.appByFragmentContainer);
        }

        fragment.attachPresenter(new AppByPresenter());
    }
}
