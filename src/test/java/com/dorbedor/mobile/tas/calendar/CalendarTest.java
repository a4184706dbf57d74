/*
 * Tests the personal calendar. Sessions added on the Sessions screen appear under their day, and
 * removing one empties that day's list. Emptied days leave the pager when the calendar resumes.
 * With nothing added, a button leads to Sessions. addFirstSessionOfDays sets up this state through
 * the UI and waits until the local session store holds that many personal sessions before going
 * back.
 */
package com.dorbedor.mobile.tas.calendar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CalendarTest extends AppTestBase {

    /** Adds the first session of each given day to my calendar on the Sessions screen. */
    private void addFirstSessionOfDays(MainActivity main, int... days) {
        click(main, R.id.homeTileSessionsLayoutContainer);
        SessionsActivity sessions = next(main, SessionsActivity.class);
        ViewPager pager = view(sessions, R.id.sessionsViewPager);
        waitFor("day tabs", () -> pager.getVisibility() == View.VISIBLE);
        for (int day : days) {
            // Each value in days is passed to page as a pager position; the tests pass 1 and 2.
            RecyclerView list = page(pager, day).findViewById(R.id.sessionsListRecyclerView);
            waitFor("sessions", () -> list.getAdapter().getItemCount() > 0);
            row(list, 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        }
        // Waiting for a store count equal to days.length (2 for days 1 and 2) ensures every add
        // has been saved before leaving Sessions.
        waitFor("added", () -> local(SessionLocalSource.class).getAllPersonal().blockingFirst().size() == days.length);
        // Going back from Sessions leaves main on top for the next click.
        sessions.onBackPressed();
    }

    @Test
    public void myCalendarShowsMySessionsPerDayAndRemovesOne() {
        MainActivity main = loginToMain();
        addFirstSessionOfDays(main, 1, 2);
        click(main, R.id.homeTileCalendarLayoutContainer);
        CalendarActivity calendar = next(main, CalendarActivity.class);
        ViewPager pager = view(calendar, R.id.calendarViewPager);
        waitFor("day tabs", () -> pager.getAdapter() != null);
        // Two days hold personal sessions, so the pager has two pages and the calendar-wide
        // no-data view stays hidden.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, view(calendar, R.id.calendarNoDataContainer).getVisibility());

        View dayTwo = page(pager, 1);
        RecyclerView list = dayTwo.findViewById(R.id.calendarSessionsRecyclerView);
        // Position 1 is the second day, which holds only the one session added there.
        waitFor("my sessions", () -> list.getAdapter().getItemCount() == 1);
        View closing = row(list, 0);
        assertEquals("Data at Scale", text(closing, R.id.sessionItemTitleLabel));
        closing.findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        // Removal is confirmed through that session's personal flag in the store, then by the
        // toast, the empty list and the day's own no-data view.
        waitFor("removed", () -> !local(SessionLocalSource.class).get("ses-cur-21").blockingFirst().get().personal);
        assertEquals(string(R.string.sessions_list_item_removed_from_calendar_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dayTwo.findViewById(R.id.calendarSessionsNoDataContainer).getVisibility());
    }

    @Test
    public void emptiedDaysLeaveTheCalendarWhenItReturns() {
        MainActivity main = loginToMain();
        addFirstSessionOfDays(main, 1, 2);
        click(main, R.id.homeTileCalendarLayoutContainer);
        CalendarActivity calendar = next(main, CalendarActivity.class);
        ViewPager pager = view(calendar, R.id.calendarViewPager);
        waitFor("day tabs", () -> pager.getAdapter() != null);
        RecyclerView dayOne = page(pager, 0).findViewById(R.id.calendarSessionsRecyclerView);
        waitFor("my sessions", () -> dayOne.getAdapter().getItemCount() == 1);
        View remove = row(dayOne, 0).findViewById(R.id.sessionItemAddRemoveContainer);
        // The button is clicked twice in a row, yet the wait below expects the session to end up
        // removed, so a double tap must not add it back.
        remove.performClick();
        remove.performClick();
        waitFor("removed", () -> !local(SessionLocalSource.class).get("ses-cur-11").blockingFirst().get().personal);

        // Pause and resume act as returning to the calendar; only after this is the pager expected
        // to drop the emptied day, going from 2 pages to 1.
        controllerOf(calendar).pause().resume();
        waitFor("one day left", () -> pager.getAdapter().getCount() == 1);
        // With day one gone, the remaining day sits at position 0.
        RecyclerView dayTwo = page(pager, 0).findViewById(R.id.calendarSessionsRecyclerView);
        waitFor("day two", () -> dayTwo.getAdapter().getItemCount() == 1);
        assertEquals("Data at Scale", text(row(dayTwo, 0), R.id.sessionItemTitleLabel));

        row(dayTwo, 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        waitFor("removed", () -> !local(SessionLocalSource.class).get("ses-cur-21").blockingFirst().get().personal);
        // After the last removal, another resume is what hides the pager and shows the
        // calendar-wide no-data view.
        controllerOf(calendar).pause().resume();
        waitFor("no data", () -> view(calendar, R.id.calendarNoDataContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pager.getVisibility());
    }

    @Test
    public void withoutSessionsTheAddSessionsButtonOpensSessions() {
        // Nothing was added in this test, so the calendar opens empty with its tab layout hidden.
        CalendarActivity calendar = openFromHome(R.id.homeTileCalendarLayoutContainer, CalendarActivity.class);
        waitFor("no data", () -> view(calendar, R.id.calendarNoDataContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(calendar, R.id.calendarTabLayout).getVisibility());

        // The add button must start Sessions and finish the calendar in the same step.
        click(calendar, R.id.calendarAddSessionsButton);
        next(calendar, SessionsActivity.class);
        assertTrue(calendar.isFinishing());
    }
}
