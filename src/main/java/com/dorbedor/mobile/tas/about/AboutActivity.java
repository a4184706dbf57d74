/*
 * Hosts the about screen: on each creation it reuses the fragment already in its container or adds
 * a new one, then wires a fresh presenter into it.
 */
package com.dorbedor.mobile.tas.about;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Contains fragment that displays app about data.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initFragment();
    }

    /**
     * Looking the fragment up first keeps a recreated activity from adding a second copy to the
     * same container. The presenter is attached every time because a new one is built here and is
     * not kept with the fragment.
     */
    private void initFragment() {
        AboutFragment fragment = (AboutFragment) getFragment(R.id.aboutFragmentContainer);

        if (fragment == null) {
            fragment = new AboutFragment();
            addFragment(fragment, R.id.aboutFragmentContainer);
        }

        fragment.attachPresenter(new AboutPresenter());
    }
}
