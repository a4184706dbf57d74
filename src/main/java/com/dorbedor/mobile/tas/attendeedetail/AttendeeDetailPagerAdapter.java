/*
 * Builds the about, sessions and connect tabs for one attendee, creating each page through its
 * newInstance with the ID given to setAttendeeId. Titles come from the array passed in, indexed by
 * page position, and the page count is fixed by AttendeeDetailFragment.PAGE_COUNT.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbedor.mobile.tas.attendeedetail.about.AttendeeDetailAboutFragment;
import com.dorbedor.mobile.tas.attendeedetail.connect.AttendeeDetailConnectFragment;
import com.dorbedor.mobile.tas.attendeedetail.sessions.AttendeeDetailSessionsFragment;

/**
 * Displays view pager data for attendee detail.
 */
public class AttendeeDetailPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;
    private String attendeeId;

    public AttendeeDetailPagerAdapter(@NonNull FragmentManager fm,
                                      @NonNull String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Must be called before the pager asks for items; a page created earlier receives a null ID.
     */
    public void setAttendeeId(@NonNull String attendeeId) {
        this.attendeeId = attendeeId;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AttendeeDetailAboutFragment.newInstance(attendeeId);
            case 1:
                return AttendeeDetailSessionsFragment.newInstance(attendeeId);
            // The default branch covers position 2, the connect tab, as well as any index beyond
            // it.
            default:
                return AttendeeDetailConnectFragment.newInstance(attendeeId);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return AttendeeDetailFragment.PAGE_COUNT;
    }

    /**
     * POSITION_NONE marks every existing page as stale, so a data-set change rebuilds all pages
     * instead of keeping ones made for an earlier ID.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
