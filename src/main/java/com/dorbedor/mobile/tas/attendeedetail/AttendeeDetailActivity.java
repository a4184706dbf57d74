/*
 * Shows one attendee's detail, chosen by the ARG_ATTENDEE_ID string extra. The extra is required
 * both at creation and on every new intent, and a missing one throws. The activity reuses any
 * fragment already in the container and always builds a new presenter for the current ID, so the
 * presenter, not the fragment, decides which attendee is loaded.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

/**
 * Contains fragment that displays attendee about, sessions and connect data.
 */
public class AttendeeDetailActivity extends BaseActivity {
    /**
     * Intent extra key, also used by the fragment as the key for its own argument.
     */
    public static final String ARG_ATTENDEE_ID = "ATTENDEE_ID";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendee_detail);
        load(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        load(intent);
    }

    private void load(@NonNull Intent intent) {
        @Nullable String attendeeId = intent.getStringExtra(ARG_ATTENDEE_ID);

        if (attendeeId == null)
            throw new NullPointerException("Attendee ID is null");

        initFragment(attendeeId);
    }

    private void initFragment(@NonNull String attendeeId) {
        AttendeeDetailFragment fragment = (AttendeeDetailFragment) getFragment(R.id.attendeeDetailFragmentContainer);

        // An existing fragment keeps its original arguments; only the presenter built below
        // receives the new ID.
        if (fragment == null) {
            fragment = AttendeeDetailFragment.newInstance(attendeeId);
            addFragment(fragment, R.id.attendeeDetailFragmentContainer);
        }

        AttendeeDetailPresenter presenter = new AttendeeDetailPresenter(attendeeId);
        fragment.attachPresenter(presenter);
    }
}
