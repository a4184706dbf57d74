/*
 * Hosts the notifications screen: inflates the container layout, reuses the fragment already in
 * the container (as after recreation) or adds a new one, and hands it a fresh presenter on every
 * onCreate.
 */
package com.dorbedor.mobile.tas.notifications;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class NotificationsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        NotificationsFragment fragment = (NotificationsFragment) getFragment(R.id.notificationsFragmentContainer);

        if (fragment == null) {
            fragment = new NotificationsFragment();
            addFragment(fragment, R.id.notificationsFragmentContainer);
        }

        fragment.attachPresenter(new NotificationsPresenter());
    }
}
