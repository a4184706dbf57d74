/*
 * Hosts the sign-up screen. It inflates the layout, reuses or adds the form fragment in its
 * container, and hands a newly created presenter to that fragment. The system back button goes to
 * that presenter so it can clear the form before closing.
 */
package com.dorbedor.mobile.tas.signup;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class SignUpActivity extends BaseActivity {
    private SignUpContract.Presenter presenter;

    //region Lifecycle

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_sign_up);

        SignUpFragment fragment =
                (SignUpFragment) getFragment(R.id.signUpFragmentContainer);
        // A fragment restored after recreation is found here and reused, so it is not added a
        // second time.
        if (fragment == null) {
            fragment = new SignUpFragment();
            addFragment(fragment, R.id.signUpFragmentContainer);
        }
        presenter = new SignUpPresenter();
        fragment.attachPresenter(presenter);
    }

    //endregion

    //region Listeners

    @Override
    public void onBackPressed() {
        presenter.onBackButtonPressed();
    }

    //endregion
}
