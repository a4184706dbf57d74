/*
 * Hosts the login screen. It sets the layout and reuses the LoginFragment already in the container
 * or adds a new one. On every onCreate it attaches a fresh LoginPresenter to that fragment, which
 * happens before the fragment's onStart calls attachView.
 */
package com.dorbedor.mobile.tas.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        LoginFragment fragment = (LoginFragment) getFragment(R.id.loginFragmentContainer);
        if (fragment == null) {
            fragment = new LoginFragment();
            addFragment(fragment, R.id.loginFragmentContainer);
        }

        LoginContract.Presenter presenter = new LoginPresenter();
        fragment.attachPresenter(presenter);
    }
}
