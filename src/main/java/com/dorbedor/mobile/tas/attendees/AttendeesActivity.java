/*
 * Hosts the attendee list and requires a selection mode in the launching intent. It adds the list
 * fragment only when the container is empty, creates a new presenter on every onCreate and hands
 * it to the fragment, and sends back presses to that presenter.
 */
package com.dorbedor.mobile.tas.attendees;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.impl.base.BaseActivity;
import com.dorbedor.mobile.tas.R;

public class AttendeesActivity extends BaseActivity {

    /**
     * A fixed result code for returning a selection to the caller.
     */
    public static final int SELECTION_RESULT_CODE = 298;

    public static final String ARG_SELECTION_MODE = "ARG_SELECTION_MODE";

    public static final String MODE_CONVERSATION = "CONVERSATION";

    public static final String MODE_NORMAL = "NORMAL";

    private AttendeesContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attendees);

        // extract the ARG_SELECTION_MODE
        String mode = getIntent().getStringExtra(ARG_SELECTION_MODE);
        // A mode is required; launching without ARG_SELECTION_MODE fails at once.
        if (mode == null) {
            throw new NullPointerException("No Attendee selection mode provided");
        }

        AttendeesFragment fragment = (AttendeesFragment) getFragment(R.id.attendeesFragmentContainer);
        // After recreation the fragment manager already holds the fragment, so it is reused and
        // not added twice.
        if (fragment == null) {
            fragment = AttendeesFragment.newInstance(mode);
            addFragment(fragment, R.id.attendeesFragmentContainer);
        }

        // A new presenter is made on every onCreate, so presenter state does not survive
        // recreation even when the fragment does.
        presenter = new AttendeesPresenter();
        fragment.attachPresenter(presenter);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open unless the presenter decides to close
        // it.
        presenter.onBackButtonPressed();
    }
}
