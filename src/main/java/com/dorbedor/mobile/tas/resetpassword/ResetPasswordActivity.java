/*
 * Hosts the reset-password screen by placing one fragment in its container and wiring it to a new
 * presenter.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class ResetPasswordActivity extends BaseActivity {

    private ResetPasswordContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // A fragment restored into the container is reused, and a new one is added only when none
        // exists, so recreating the activity does not stack duplicates.
        ResetPasswordFragment fragment = (ResetPasswordFragment)
                getFragment(R.id.resetPasswordFragmentContainer);

        if (fragment == null) {
            fragment = new ResetPasswordFragment();
            addFragment(fragment, R.id.resetPasswordFragmentContainer);
        }

        presenter = new ResetPasswordPresenter();
        fragment.attachPresenter(presenter);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; the presenter decides
        // whether to close or to ask first.
        presenter.onBackButtonPressed();
    }

}
