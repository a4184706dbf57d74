package com.dorbedor.mobile.tas.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Activity hosting the profile view provides way for picture editing, accessing personal info,
 * changing user password etc.
 */
public class ProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile);

        // Reuses a fragment the activity already holds, for example after recreation, so it is not
        // added twice.
        ProfileFragment view = (ProfileFragment) getFragment(
            R.id.profileFragmentContainer
        );

        if (view == null) {
            view = new ProfileFragment();

            addFragment(view, R.id.profileFragmentContainer);
        }

        // A new presenter is made on every onCreate and given to the fragment. The fragment
        // attaches itself to it later, in onStart.
        ProfilePresenter presenter = new ProfilePresenter();
        view.attachPresenter(presenter);
    }
}
