/*
 * Hosts the personal-info screen: inflates the container layout, reuses the fragment already in
 * the container or adds a new one, and attaches a new presenter on each onCreate, which runs
 * before the fragment's onStart hands that presenter its view.
 */
package com.dorbedor.mobile.tas.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class PersonalInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        PersonalInfoFragment fragment = (PersonalInfoFragment) getFragment(R.id.personalInfoFragmentContainer);

        if (fragment == null) {
            fragment = new PersonalInfoFragment();
            addFragment(fragment, R.id.personalInfoFragmentContainer);
        }

        fragment.attachPresenter(new PersonalInfoPresenter());
    }
}
