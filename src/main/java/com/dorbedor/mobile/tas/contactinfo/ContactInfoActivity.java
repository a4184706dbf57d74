/*
 * Sets up the contact-info screen by placing the form fragment in its container and pairing it
 * with a new presenter.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class ContactInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);

        ContactInfoFragment fragment;
        // After a configuration change the fragment may already be in the container, so it is
        // reused.
        if ((fragment = (ContactInfoFragment) getFragment(R.id.contactInfoFragmentContainer)) == null) {
            fragment = new ContactInfoFragment();
            addFragment(fragment, R.id.contactInfoFragmentContainer);
        }

        // A new presenter is made on every create, even when the fragment was reused.
        fragment.attachPresenter(new ContactInfoPresenter());
    }
}
