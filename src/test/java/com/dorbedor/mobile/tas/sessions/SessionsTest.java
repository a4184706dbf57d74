/*
 * Checks the sessions screen. It shows one pager tab per event day, titled by date, and rows with
 * a title, a time and an ended marker. Search covers title, description and location, with a
 * result counter, a no-results state and rows that open the session. Adding and removing a session
 * toggles it in my calendar with toasts and relabelled buttons. A refresh reloads titles from the
 * backend but keeps that choice. An open search survives pause and resume. Leaving right after
 * adding must neither lose the change nor crash. Switching to an event with no days shows a
 * message whose OK closes the screen.
 */
package com.dorbedor.mobile.tas.sessions;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.events.EventsActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SessionsTest extends AppTestBase {

    /**
     * Opens sessions from the home tile and waits until the pager has an adapter and is visible,
     * which marks the days as loaded.
     */
    private SessionsActivity openSessions() {
        SessionsActivity sessions = openFromHome(R.id.homeTileSessionsLayoutContainer, SessionsActivity.class);
        ViewPager pager = view(sessions, R.id.sessionsViewPager);
        waitFor("day tabs", () -> pager.getAdapter() != null && pager.getVisibility() == View.VISIBLE);
        return sessions;
    }

    /**
     * Returns the list on the given day page once its adapter has items.
     */
    private static RecyclerView day(SessionsActivity sessions, int position) {
        RecyclerView list = page(view(sessions, R.id.sessionsViewPager), position).findViewById(R.id.sessionsListRecyclerView);
        waitFor("day " + position, () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Builds the expected tab title for a day counted from today in UTC, printed as month and day
     * in the default zone. For -1, midnight UTC of yesterday is converted to the default zone
     * first, so in a zone behind UTC the title shows the day before.
     */
    private static String dayTitle(int daysFromToday) {
        LocalDate day = new LocalDate(DateTimeZone.UTC).plusDays(daysFromToday);
        return DateTimeFormat.forPattern("MMMM d").print(day.toDateTimeAtStartOfDay(DateTimeZone.UTC).withZone(DateTimeZone.getDefault()));
    }

    /**
     * Reads a session from the local store, blocking for the first emitted value, so checks see
     * the stored state rather than the screen.
     */
    private static Session stored(String id) {
        return local(SessionLocalSource.class).get(id).blockingFirst().get();
    }

    @Test
    public void sessionsShowOneTabPerDayAndSearchFindsTitleDescriptionAndLocation() {
        SessionsActivity sessions = openSessions();
        ViewPager pager = view(sessions, R.id.sessionsViewPager);
        // There are three tabs: yesterday's title on the first and the day two ahead on the last.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(dayTitle(-1), pager.getAdapter().getPageTitle(0));
        assertEquals(dayTitle(2), pager.getAdapter().getPageTitle(2));

        View workshop = row(day(sessions, 0), 0);
        assertEquals("Android Workshop", text(workshop, R.id.sessionItemTitleLabel));
        // The first row of the first page is marked as ended, and the first row of page 1 is not.
        assertEquals(View.VISIBLE, workshop.findViewById(R.id.sessionItemEndedLabel).getVisibility());
        RecyclerView dayOne = day(sessions, 1);
        assertEquals(4, dayOne.getAdapter().getItemCount());
        View keynote = row(dayOne, 0);
        assertEquals("Opening Keynote", text(keynote, R.id.sessionItemTitleLabel));
        assertEquals("09:00 - 10:00", text(keynote, R.id.sessionItemTimeLabel));
        assertEquals(View.GONE, keynote.findViewById(R.id.sessionItemEndedLabel).getVisibility());

        // Each type call replaces the query, and the results are checked right after it.
        tapMenu(sessions, R.id.sessionsToolbar, R.id.sessionsSearchMenu);
        RecyclerView results = view(sessions, R.id.searchLayoutRecyclerView);
        type(sessions, R.id.searchLayoutInput, "Keynote");
        // Two sessions match "Keynote", so the counter reads 2.
        assertEquals("2", text(sessions, R.id.searchLayoutResultCounterLabel));
        // The matching title lacks this word, so the match must come from another field.
        type(sessions, R.id.searchLayoutInput, "maintainers");
        assertEquals("Panel: Open Source", text(row(results, 0), R.id.sessionSearchItemTitleLabel));
        // The lowercase query matches the location "Foyer", and only one session is held there.
        type(sessions, R.id.searchLayoutInput, "foyer");
        assertEquals(1, results.getAdapter().getItemCount());
        View lunch = row(results, 0);
        assertEquals("Networking Lunch", text(lunch, R.id.sessionSearchItemTitleLabel));
        assertEquals("Foyer", text(lunch, R.id.sessionSearchItemLocationLabel));
        // A query with no match shows the no-results label and hides the result list.
        type(sessions, R.id.searchLayoutInput, "nothing like this");
        assertEquals(View.VISIBLE, view(sessions, R.id.searchLayoutNoResultsLabel).getVisibility());
        assertEquals(View.GONE, results.getVisibility());

        // The foyer query is typed again to bring back a row to click. That row must open the
        // detail with its session id.
        type(sessions, R.id.searchLayoutInput, "foyer");
        row(results, 0).performClick();
        SessionDetailActivity detail = next(sessions, SessionDetailActivity.class);
        assertEquals("ses-cur-13", detail.getIntent().getStringExtra("SESSION_ID"));
    }

    @Test
    public void addingAndRemovingASessionTogglesItInMyCalendar() {
        SessionsActivity sessions = openSessions();
        // Toggles the first session on page 1. The store is awaited before the toast and the row
        // label are checked.
        row(day(sessions, 1), 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        waitFor("stored", () -> stored("ses-cur-11").personal);
        assertEquals(string(R.string.sessions_list_item_added_to_calendar_message), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.sessions_list_item_layout_remove_from_calendar_label),
                text(row(day(sessions, 1), 0), R.id.sessionItemAddRemoveLabel));

        // The second tap on the same row must undo the first, with the opposite toast and label.
        row(day(sessions, 1), 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        waitFor("stored", () -> !stored("ses-cur-11").personal);
        assertEquals(string(R.string.sessions_list_item_removed_from_calendar_message), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.sessions_list_item_layout_add_to_calendar_label),
                text(row(day(sessions, 1), 0), R.id.sessionItemAddRemoveLabel));
    }

    @Test
    public void refreshReloadsTheSessionsAndKeepsMyCalendar() {
        SessionsActivity sessions = openSessions();
        row(day(sessions, 1), 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        waitFor("stored", () -> stored("ses-cur-11").personal);
        // Writes a stale title into the stored session, so a reload can be told apart from the
        // cached copy.
        Session stale = stored("ses-cur-11");
        stale.title = "Stale title";
        local(SessionLocalSource.class).put(stale).blockingFirst();

        tapMenu(sessions, R.id.sessionsToolbar, R.id.sessionsRefreshMenu);
        // The backend title coming back proves the reload. The personal flag must survive it, and
        // the list must show the reloaded title.
        waitFor("reloaded", () -> stored("ses-cur-11") != null && stored("ses-cur-11").title.equals("Opening Keynote"));
        assertTrue(stored("ses-cur-11").personal);
        assertEquals("Opening Keynote", text(row(day(sessions, 1), 0), R.id.sessionItemTitleLabel));
    }

    @Test
    public void anOpenSearchKeepsItsResultsWhenTheScreenReturns() {
        SessionsActivity sessions = openSessions();
        tapMenu(sessions, R.id.sessionsToolbar, R.id.sessionsSearchMenu);
        type(sessions, R.id.searchLayoutInput, "Keynote");
        assertEquals("2", text(sessions, R.id.searchLayoutResultCounterLabel));

        // After pause and resume, the search menu item becoming enabled again is taken as the end
        // of reloading. The counter must still read 2 after that.
        controllerOf(sessions).pause().resume();
        Toolbar toolbar = view(sessions, R.id.sessionsToolbar);
        waitFor("reloaded", () -> toolbar.getMenu().findItem(R.id.sessionsSearchMenu).isEnabled());
        assertEquals("2", text(sessions, R.id.searchLayoutResultCounterLabel));
    }

    @Test
    public void leavingRightAfterAddingASessionKeepsItWithoutACrash() {
        List<Throwable> crashes = recordCrashes();
        SessionsActivity sessions = openSessions();
        row(day(sessions, 1), 0).findViewById(R.id.sessionItemAddRemoveContainer).performClick();
        // Stops the screen straight after the tap, so the calendar write finishes after the screen
        // has left.
        controllerOf(sessions).pause().stop();
        waitFor("stored", () -> stored("ses-cur-11").personal);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void anEventWithoutDaysShowsTheNoSessionsMessage() {
        MainActivity main = loginToMain();
        tapMenu(main, R.id.mainToolbar, R.id.mainSwitchEventMenu);
        EventsActivity events = next(main, EventsActivity.class);
        RecyclerView list = view(events, R.id.eventsRecyclerView);
        waitFor("events", () -> list.getAdapter() != null);
        // Finds the event by its title among the event rows and selects it, then confirms with OK
        // so main switches to that event.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.eventItemTitleLabel).equals("DevSummit Preview")) row(list, i).performClick();
        }
        click(events, R.id.eventsOkButton);
        waitFor("event switched", events::isFinishing);

        click(main, R.id.homeTileSessionsLayoutContainer);
        SessionsActivity sessions = next(main, SessionsActivity.class);
        // With no days, a message dialog is shown instead of tabs, and its OK button must finish
        // the screen.
        waitFor("message", () -> dialog(sessions) != null);
        View message = dialog(sessions).getDialog().getWindow().getDecorView();
        assertEquals(string(R.string.sessions_message_no_sessions_dialog_title), text(message, R.id.messageTitleLabel));
        assertEquals(string(R.string.sessions_message_no_sessions_dialog_message), text(message, R.id.messageMessageLabel));
        message.findViewById(R.id.messageOkButton).performClick();
        assertTrue(sessions.isFinishing());
    }
}
