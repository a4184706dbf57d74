package com.dorbedor.mobile.tas.sessions;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.tas.sessionslist.SessionsListFragment;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * {@link SessionsFragmentPagerAdapter} is a fragment pager adapter class
 * that bundles session list fragments together.
 */
public class SessionsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * {@link DateTimeFormatter} used to format the page titles.
     */
    private final DateTimeFormatter format = DateTimeFormat.forPattern("MMMM d");

    /**
     * {@link List} of {@link Calendar}s that this adapter uses
     * to construct its page layouts.
     */
    private List<Calendar> calendars;

    /**
     * Public constructor that instantiates this adapter with
     * its dependencies.
     *
     * @param fm {@link FragmentManager} responsible for managing
     *           this adapter's component fragments.
     */
    public SessionsFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Set the {@link List} of {@link Calendar}s that this
     * adapter uses to construct its page layouts.
     *
     * @param calendars {@link List} of {@link Calendar}s that
     *                  this adapter uses.
     */
    public void setCalendars(@NonNull List<Calendar> calendars) {
        this.calendars = calendars;
    }

    @Override
    public Fragment getItem(int position) {
        Calendar calendar = calendars.get(position);
        return SessionsListFragment.newInstance(calendar.id);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Calendar calendar = calendars.get(position);
        // The "MMMM d" pattern prints a date of 5 March as "March 5" in an English locale.
        return format.print(calendar.date);
    }

    @Override
    public int getCount() {
        // The calendars must be set through setCalendars before the pager asks for a count, since
        // the list starts out null.
        return calendars.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place, so every page is
        // rebuilt whenever the adapter's data set changes.
        return POSITION_NONE;
    }
}
