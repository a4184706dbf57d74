/*
 * Turns a list of calendars into pager pages. Each position gets a CalendarSessionsFragment for
 * that calendar's id and a tab title formed from its date. The list must be set through
 * setCalendars before the pager asks for a count.
 */
package com.dorbedor.mobile.tas.calendar;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.tas.calendarsessions.CalendarSessionsFragment;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CalendarFragmentPagerAdapter extends FragmentPagerAdapter {

    private final DateTimeFormatter format;

    private List<Calendar> calendars;

    public CalendarFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);

        // The pattern gives the full month name and an unpadded day, so the fifth of March prints
        // as "March 5" in an English locale.
        format = DateTimeFormat.forPattern("MMMM d");
    }

    public void setCalendars(@NonNull List<Calendar> calendars) {
        this.calendars = calendars;
    }

    @Override
    public Fragment getItem(int position) {
        return CalendarSessionsFragment.newInstance(
                calendars.get(position).id);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return format.print(calendars.get(position).date);
    }

    @Override
    public int getCount() {
        return calendars.size();
    }

    /**
     * Pages are kept by calendar, so a position that now holds another calendar gets a new page.
     */
    @Override
    public long getItemId(int position) {
        return calendars.get(position).id.hashCode();
    }
}
