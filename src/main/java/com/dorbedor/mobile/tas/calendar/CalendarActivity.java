/*
 * Sets the calendar layout and reuses the CalendarFragment already in the container, or adds one
 * if there is none. It then gives the fragment a new CalendarPresenter on every creation.
 */
package com.dorbedor.mobile.tas.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class CalendarActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_calendar);

        // After a recreation the fragment is still in the container, so only a missing one is
        // added; the presenter is replaced in both cases.
        CalendarFragment fragment = (CalendarFragment) getFragment(R.id.calendarFragmentContainer);

        if (fragment == null) {
            fragment = new CalendarFragment();
            addFragment(fragment, R.id.calendarFragmentContainer);
        }

        final CalendarContract.Presenter presenter = new CalendarPresenter();
        fragment.attachPresenter(presenter);
    }
}
