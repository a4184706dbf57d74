/*
 * Hosts the events screen. It sets the layout, then reuses the EventsFragment already in the
 * container or adds a new one. On every onCreate it gives that fragment a new EventsPresenter.
 */
package com.dorbedor.mobile.tas.events;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class EventsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);

        EventsFragment fragment = (EventsFragment) getFragment(R.id.eventsFragmentContainer);
        if(fragment == null) {
            fragment = new EventsFragment();
            addFragment(fragment, R.id.eventsFragmentContainer);
        }

        fragment.attachPresenter(new EventsPresenter());
    }
}
