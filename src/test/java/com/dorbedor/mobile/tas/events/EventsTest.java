/*
 * Tests switching the active event from the main toolbar menu. The first test fills the local
 * tables by opening the sessions, sponsors and attendees screens, switches to the earlier event,
 * and checks that those lists are cleared and then fetched again for the new event. The second
 * fixes the Joda clock a year ahead so that no stored event belongs to the current year, and
 * checks that a chosen event still becomes active. The clock is restored in a finally block, or
 * later tests would run with the fixed time.
 */
package com.dorbedor.mobile.tas.events;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;
import com.dorbedor.mobile.tas.sponsors.SponsorsActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventsTest extends AppTestBase {

    @Test
    public void switchingEventClearsTheOldEventsListsAndFetchesTheNewOnes() {
        MainActivity main = loginToMain();
        // Reads the same database instance the app uses, from the LOCAL_SOURCES scope.
        AppDatabase db = Toothpick.openScope("LOCAL_SOURCES").getInstance(AppDatabase.class);
        click(main, R.id.homeTileSessionsLayoutContainer);
        next(main, SessionsActivity.class);
        click(main, R.id.homeTileSponsorsLayoutContainer);
        next(main, SponsorsActivity.class);
        click(main, R.id.homeTileAttendeesLayoutContainer);
        next(main, AttendeesActivity.class);
        // More than one attendee means the attendee list itself was fetched, beyond the signed-in
        // user's own attendee row.
        waitFor("the current event's lists", () -> !db.calendarDao().getAll().isEmpty()
                && !db.sessionDao().getAll().isEmpty() && !db.sponsorDao().getAll().isEmpty()
                && db.attendeeDao().getAll().size() > 1);

        ((Toolbar) view(main, R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.mainSwitchEventMenu, 0);
        EventsActivity events = next(main, EventsActivity.class);
        RecyclerView list = view(events, R.id.eventsRecyclerView);
        // Three rows, matching the three events stored at login.
        waitFor("the stored events", () -> list.getChildCount() == 3);
        List<String> titles = rowTexts(list, R.id.eventItemTitleLabel);
        // Rows are located by title rather than by position, so the order the list uses does not
        // matter.
        int current = titles.indexOf("DevSummit");
        int earlier = titles.indexOf("DevSummit Classic");
        assertTrue(marked(list, current) && !marked(list, earlier));

        // Selecting a row moves the marker, so afterwards only the tapped row is marked.
        list.getChildAt(earlier).performClick();
        assertTrue(!marked(list, current) && marked(list, earlier));
        click(events, R.id.eventsOkButton);
        waitFor("the switch", events::isFinishing);
        assertEquals(events.getString(R.string.events_switch_success_message, "DevSummit Classic"),
                ShadowToast.getTextOfLatestToast());
        assertEquals("ev-earlier", db.eventDao().getActiveEvent().id);
        assertTrue(db.calendarDao().getAll().isEmpty() && db.sessionDao().getAll().isEmpty()
                && db.sponsorDao().getAll().isEmpty());
        // Only the signed-in user's attendee row survives the switch.
        assertEquals(1, db.attendeeDao().getAll().size());
        assertEquals("Ada", db.attendeeDao().get("att-01").firstName);

        click(main, R.id.homeTileSponsorsLayoutContainer);
        RecyclerView sponsors = view(next(main, SponsorsActivity.class), R.id.sponsorsRecyclerView);
        // The sponsors screen, opened again after the switch, must show two sponsors of the
        // earlier event, which proves a fresh fetch.
        waitFor("the earlier event's sponsors", () -> sponsors.getChildCount() == 2);
        assertEquals(Arrays.asList("Hooli", "Initech"), rowTexts(sponsors, R.id.sponsorItemNameLabel));
    }

    @Test
    public void withNoEventOfThisYearAnyChosenEventIsSwitchedTo() {
        // A new year has begun and its event is not out yet, so no stored event is current.
        DateTimeUtils.setCurrentMillisFixed(DateTime.now().plusYears(1).getMillis());
        try {
            MainActivity main = loginToMain();
            ((Toolbar) view(main, R.id.mainToolbar)).getMenu().performIdentifierAction(R.id.mainSwitchEventMenu, 0);
            EventsActivity events = next(main, EventsActivity.class);
            RecyclerView list = view(events, R.id.eventsRecyclerView);
            waitFor("the stored events", () -> list.getChildCount() == 3);
            list.getChildAt(rowTexts(list, R.id.eventItemTitleLabel).indexOf("DevSummit")).performClick();
            click(events, R.id.eventsOkButton);
            waitFor("the switch", events::isFinishing);
            assertEquals("ev-current", db().eventDao().getActiveEvent().id);
        } finally {
            // Restores the system clock even when an assertion fails.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    /**
     * Idles the main looper first so the marker update from a click is applied, then reports
     * whether the row's indicator view is visible.
     */
    private static boolean marked(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(row).findViewById(R.id.eventItemIndicatorView).getVisibility() == View.VISIBLE;
    }
}
