/*
 * Hosts the change-password screen: it sets the layout, reuses the fragment already in the
 * container (for instance after recreation) or adds a new one, then gives that fragment a fresh
 * ChangePasswordPresenter on every creation, before the fragment's onStart needs it.
 */
package com.dorbedor.mobile.tas.changepassword;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ChangePasswordFragment fragment = (ChangePasswordFragment) getFragment(R.id.changePasswordFragmentContainer);

        if (fragment == null) {
            fragment = new ChangePasswordFragment();
            addFragment(fragment, R.id.changePasswordFragmentContainer);
        }

        fragment.attachPresenter(new ChangePasswordPresenter());
    }
}
