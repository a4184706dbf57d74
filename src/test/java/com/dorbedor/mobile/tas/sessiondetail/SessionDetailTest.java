/*
 * Checks the session-detail screen opened from the sessions list. It covers the header, the about,
 * speakers and sponsors tabs, and where their rows lead. A new intent on the same screen must
 * switch to the other session. Adding that session to my calendar must still be stored after the
 * screen stops, with no crash recorded. Checking in must change the button icon, add the user to
 * the session's check-ins locally and on the backend, and keep the session in my calendar.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.map.MapActivity;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;
import com.dorbedor.mobile.tas.sponsordetail.SponsorDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionDetailTest extends AppTestBase {

    /** Opens a session of the first day after today (0: Opening Keynote, 1: Panel) from Sessions. */
    private SessionDetailActivity openSession(MainActivity main, int position) {
        // The pager is awaited before a page is read because the days appear only once loaded.
        click(main, R.id.homeTileSessionsLayoutContainer);
        SessionsActivity sessions = next(main, SessionsActivity.class);
        ViewPager days = view(sessions, R.id.sessionsViewPager);
        waitFor("day tabs", () -> days.getVisibility() == View.VISIBLE);
        // Rows on this page are picked by position by every test here.
        RecyclerView list = page(days, 1).findViewById(R.id.sessionsListRecyclerView);
        // Waits on the adapter's item count, not on child views, so rows exist before one is
        // clicked.
        waitFor("sessions", () -> list.getAdapter().getItemCount() > 0);
        row(list, position).performClick();
        SessionDetailActivity detail = next(sessions, SessionDetailActivity.class);
        // A non-empty title marks the detail as loaded.
        waitFor("session", () -> text(detail, R.id.sessionDetailTitleLabel).length() > 0);
        return detail;
    }

    /**
     * Returns the list inside a tab page, waiting until an adapter is attached and has items,
     * because the tabs fill after the header.
     */
    private static RecyclerView tab(SessionDetailActivity detail, int position, int listId) {
        RecyclerView list = page(view(detail, R.id.sessionDetailViewPager), position).findViewById(listId);
        waitFor("tab " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void sessionDetailShowsHeaderAndAboutAndItsLocationOpensTheMap() {
        SessionDetailActivity detail = openSession(loginToMain(), 0);
        assertEquals("Opening Keynote", text(detail, R.id.sessionDetailTitleLabel));
        assertEquals("09:00 - 10:00", text(detail, R.id.sessionDetailTimeLabel));
        assertEquals("Main Stage", text(detail, R.id.sessionDetailLocationLabel));
        assertEquals(View.GONE, view(detail, R.id.sessionDetailEndedLabel).getVisibility());

        RecyclerView about = tab(detail, 0, R.id.sessionDetailAboutRecyclerView);
        // This session has six about rows: the title first, the description at index 4, and the
        // check-in count last with a value of one.
        assertEquals(6, about.getAdapter().getItemCount());
        assertEquals(string(R.string.session_detail_about_item_title_title), text(row(about, 0), R.id.aboutInfoItemTitleLabel));
        assertEquals("Opening Keynote", text(row(about, 0), R.id.aboutInfoItemMessageLabel));
        assertEquals("Welcome and the year ahead.", text(row(about, 4), R.id.aboutInfoItemMessageLabel));
        assertEquals(string(R.string.session_detail_about_item_checkins_title), text(row(about, 5), R.id.aboutInfoItemTitleLabel));
        assertEquals("1", text(row(about, 5), R.id.aboutInfoItemMessageLabel));

        // The location row opens the map screen.
        click(detail, R.id.sessionDetailLocationLabelContainer);
        next(detail, MapActivity.class);
    }

    @Test
    public void speakersTabListsTheSessionSpeakersAndOpensOne() {
        SessionDetailActivity detail = openSession(loginToMain(), 0);
        RecyclerView speakers = tab(detail, 1, R.id.sessionDetailSpeakersRecyclerView);
        assertEquals(1, speakers.getAdapter().getItemCount());
        View grace = row(speakers, 0);
        assertEquals("Grace Hopper", text(grace, R.id.speakerItemNameLabel));

        grace.performClick();
        AttendeeDetailActivity attendee = next(detail, AttendeeDetailActivity.class);
        // The speaker row passes the attendee id under "ATTENDEE_ID".
        assertEquals("att-02", attendee.getIntent().getStringExtra("ATTENDEE_ID"));
        waitFor("the stored speaker", () -> "Grace Hopper".equals(text(attendee, R.id.attendeeDetailToolbarTitle)));
        // The logged-in attendee must still be in the local store after the speaker's detail has
        // loaded.
        assertTrue(local(AttendeeLocalSource.class).get("att-01").blockingFirst().has());
    }

    @Test
    public void sponsorsTabListsTheSessionSponsorsAndOpensOne() {
        SessionDetailActivity detail = openSession(loginToMain(), 0);
        RecyclerView list = tab(detail, 2, R.id.sessionDetailSponsorRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View acme = row(list, 0);
        assertEquals("Acme Cloud", text(acme, R.id.sponsorItemNameLabel));

        acme.performClick();
        SponsorDetailActivity sponsor = next(detail, SponsorDetailActivity.class);
        // The sponsor row passes its id under "SPONSOR_ID".
        assertEquals("spo-01", sponsor.getIntent().getStringExtra("SPONSOR_ID"));
    }

    @Test
    public void aNewIntentShowsTheNewSessionAndItsCalendarTapSurvivesLeaving() {
        // Collects crashes raised during the test. The list must still be empty at the end.
        List<Throwable> crashes = recordCrashes();
        SessionDetailActivity detail = openSession(loginToMain(), 0);
        // The first session's about tab is loaded before switching, so the new intent replaces
        // content that is already shown.
        tab(detail, 0, R.id.sessionDetailAboutRecyclerView);
        Intent intent = new Intent(detail, SessionDetailActivity.class).putExtra("SESSION_ID", "ses-cur-12");
        // The intent is delivered while paused, as the platform does when a running activity
        // receives a new intent.
        controllerOf(detail).pause().newIntent(intent).resume();
        waitFor("the new session", () -> "Panel: Mobile Futures".equals(text(detail, R.id.sessionDetailTitleLabel)));
        RecyclerView about = tab(detail, 0, R.id.sessionDetailAboutRecyclerView);
        assertEquals("Panel: Mobile Futures", text(row(about, 0), R.id.aboutInfoItemMessageLabel));

        // Tapping add and stopping at once checks that the calendar write completes after the
        // screen has left.
        view(detail, R.id.sessionDetailAddRemoveContainer).performClick();
        controllerOf(detail).pause().stop();
        waitFor("in my calendar", () -> local(SessionLocalSource.class).get("ses-cur-12").blockingFirst().get().personal);
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void checkInMarksTheSessionCheckedInAndKeepsItInMyCalendar() {
        SessionDetailActivity detail = openSession(loginToMain(), 1);
        // The session goes into my calendar first, and the check-in button is awaited only after
        // that.
        click(detail, R.id.sessionDetailAddRemoveContainer);
        waitFor("in my calendar", () -> local(SessionLocalSource.class).get("ses-cur-12").blockingFirst().get().personal);
        FloatingActionButton fab = view(detail, R.id.sessionDetailCheckInFab);
        waitFor("check-in button", () -> fab.getVisibility() == View.VISIBLE);
        // The FAB's drawable resource tells the state: the check-in icon before the tap and the
        // checked-in icon after it.
        assertEquals(R.drawable.session_detail_check_in_icon, shadowOf(fab.getDrawable()).getCreatedFromResId());

        click(detail, R.id.sessionDetailCheckInFab);
        waitFor("checked in", () -> string(R.string.session_detail_checked_in_message).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("checked-in icon", () -> shadowOf(fab.getDrawable()).getCreatedFromResId() == R.drawable.session_detail_checked_in_icon);
        assertTrue(local(SessionLocalSource.class).get("ses-cur-12").blockingFirst().get().checkIns.contains("att-01"));
        assertTrue(local(SessionLocalSource.class).get("ses-cur-12").blockingFirst().get().personal);
        // The backend copy must list the attendee id in its "checkins" JSON array as well.
        assertTrue(httpGet("/sessions/ses-cur-12").getAsJsonArray("checkins").toString().contains("\"att-01\""));
    }
}
