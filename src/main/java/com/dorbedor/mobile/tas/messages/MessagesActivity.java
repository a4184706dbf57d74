/*
 * Hosts the messages fragment in its container, adding a new fragment only when the container is
 * empty, as on first launch rather than recreation. It attaches a new MessagesPresenter on every
 * creation.
 */
package com.dorbedor.mobile.tas.messages;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class MessagesActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messages);

        MessagesFragment fragment = (MessagesFragment) getFragment(R.id.messagesFragmentContainer);

        if (fragment == null) {
            fragment = new MessagesFragment();

            addFragment(fragment, R.id.messagesFragmentContainer);
        }

        // The fragment's onStart later calls attachView on this presenter, which completes the
        // two-way link.
        fragment.attachPresenter(new MessagesPresenter());
    }
}
