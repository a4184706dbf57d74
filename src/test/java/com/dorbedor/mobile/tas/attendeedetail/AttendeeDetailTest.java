/*
 * Tests the attendee detail screen reached from the attendees list: following and unfollowing, its
 * about, sessions and connect tabs, and a second attendee sent by a new intent surviving
 * recreation. openGrace drives the list to the detail screen and waits for it to load. tab picks a
 * pager page and waits for its list. adaFollowsGrace cross-checks the follow relation in backend
 * responses and in the local attendee store, so each toggle is verified on both sides.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendeeDetailTest extends AppTestBase {

    /** Opens Grace Hopper, a keynote speaker whom Ada follows, from the Attendees list. */
    private AttendeeDetailActivity openGrace(MainActivity main) {
        click(main, R.id.homeTileAttendeesLayoutContainer);
        AttendeesActivity attendees = next(main, AttendeesActivity.class);
        RecyclerView list = view(attendees, R.id.attendeesRecyclerView);
        waitFor("attendees", () -> list.getAdapter().getItemCount() > 0);
        // The loop does not break on a match, so every row whose name label matches is clicked.
        // row() is fetched again for the click rather than kept from the comparison.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.attendeeItemNameLabel).equals("Grace Hopper")) row(list, i).performClick();
        }
        AttendeeDetailActivity detail = next(attendees, AttendeeDetailActivity.class);
        // Both conditions must hold: the pager is visible and the toolbar title is non-empty, so
        // callers read the screen only once the attendee has loaded.
        waitFor("attendee", () -> view(detail, R.id.attendeeDetailViewPager).getVisibility() == View.VISIBLE
                && text(detail, R.id.attendeeDetailToolbarTitle).length() > 0);
        return detail;
    }

    private static RecyclerView tab(AttendeeDetailActivity detail, int position, int listId) {
        // The list is found inside the pager page at position, not in the activity as a whole.
        RecyclerView list = page(view(detail, R.id.attendeeDetailViewPager), position).findViewById(listId);
        // The null check runs before getItemCount, so the wait does not throw while the page has
        // no adapter yet.
        waitFor("tab " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Whether Ada follows Grace, once the stand-in's lists and the stored attendees agree on it. */
    private static boolean adaFollowsGrace() {
        // The id is matched with its quotes on the array's JSON text, so "att-02" does not match
        // inside a longer id such as "att-020". The three assertions that follow demand that the
        // follower array, the local isFollowing query (followee first, follower second) and the
        // stored following list all agree.
        boolean following = httpGet("/attendees/att-01").getAsJsonArray("following").toString().contains("\"att-02\"");
        assertEquals(following, httpGet("/attendees/att-02").getAsJsonArray("follower").toString().contains("\"att-01\""));
        assertEquals(following, local(AttendeeLocalSource.class).isFollowing("att-02", "att-01").blockingFirst());
        assertEquals(following, local(AttendeeLocalSource.class).get("att-01").blockingFirst().get().following.contains("att-02"));
        return following;
    }

    @Test
    public void unfollowAndFollowChangeTheListsAndTheLabel() {
        AttendeeDetailActivity detail = openGrace(loginToMain());
        assertEquals("Grace Hopper", text(detail, R.id.attendeeDetailToolbarTitle));
        assertEquals("CTO", text(detail, R.id.attendeeDetailPositionLabel));
        // The starting data already has the relation in place, so the label offers the unfollow
        // action.
        assertEquals(string(R.string.attendee_detail_unfollow_label), text(detail, R.id.attendeeDetailFollowLabel));
        assertTrue(adaFollowsGrace());

        // Each click toggles the relation. The test waits for the label to flip before reading the
        // stores, so those checks see the state after the change.
        click(detail, R.id.attendeeDetailFollowContainer);
        waitFor("unfollowed", () -> text(detail, R.id.attendeeDetailFollowLabel).equals(string(R.string.attendee_detail_follow_label)));
        assertFalse(adaFollowsGrace());

        click(detail, R.id.attendeeDetailFollowContainer);
        waitFor("followed", () -> text(detail, R.id.attendeeDetailFollowLabel).equals(string(R.string.attendee_detail_unfollow_label)));
        assertTrue(adaFollowsGrace());
    }

    @Test
    public void aboutAndSessionsTabsShowTheAttendee() {
        AttendeeDetailActivity detail = openGrace(loginToMain());
        RecyclerView about = tab(detail, 0, R.id.attendeeDetailAboutRecyclerView);
        // Four about rows: row 0 carries the full name with its title, and row 3 is the about
        // block, whose title comes from a string resource.
        assertEquals(4, about.getAdapter().getItemCount());
        assertEquals("Dr Grace Hopper", text(row(about, 0), R.id.aboutInfoItemMessageLabel));
        assertEquals(string(R.string.attendee_detail_about_item_about_title), text(row(about, 3), R.id.aboutInfoItemTitleLabel));
        assertEquals("Keynote speaker.", text(row(about, 3), R.id.aboutInfoItemMessageLabel));

        RecyclerView talks = tab(detail, 1, R.id.attendeeDetailSessionsRecyclerView);
        // Two sessions; clicking the first must start session detail with that session's id in the
        // SESSION_ID extra.
        assertEquals(2, talks.getAdapter().getItemCount());
        View opening = row(talks, 0);
        assertEquals("Opening Keynote", text(opening, R.id.attendeeSessionItemTitleLabel));
        opening.performClick();
        SessionDetailActivity session = next(detail, SessionDetailActivity.class);
        assertEquals("ses-cur-11", session.getIntent().getStringExtra("SESSION_ID"));
    }

    @Test
    public void aLinkOnTheConnectTabOpensTheBrowser() throws Exception {
        // The browser is installed first because the click's view intent is read from the
        // started-activity queue.
        installBrowser();
        AttendeeDetailActivity detail = openGrace(loginToMain());
        RecyclerView links = tab(detail, 2, R.id.attendeeDetailConnectRecyclerView);
        // The data holds a single connect link; its title reuses the sponsor screen's twitter
        // string.
        assertEquals(1, links.getAdapter().getItemCount());
        View twitter = row(links, 0);
        assertEquals(string(R.string.sponsor_detail_connect_item_twitter_title), text(twitter, R.id.connectInfoItemTitleLabel));

        twitter.performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.twitter.com/ghopper", browser.getDataString());
    }

    @Test
    public void anotherAttendeeOpenedOnTopStaysShownAfterRecreation() {
        AttendeeDetailActivity detail = openGrace(loginToMain());
        // The controller delivers a new intent to the running detail screen between pause and
        // resume, the order Android uses for an activity brought back to the front.
        ActivityController<AttendeeDetailActivity> controller = controllerOf(detail);
        controller.pause().newIntent(new Intent(detail, AttendeeDetailActivity.class)
                .putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, "att-21")).resume();
        // The screen must switch to the attendee named by the new intent, att-21.
        waitFor("Adele", () -> text(detail, R.id.attendeeDetailToolbarTitle).equals("Adele Goldberg"));

        // Android recreates it (on rotation, say) with the intent getIntent() returns; Robolectric's
        // recreate() would reuse the first intent, so the recreation is done by hand.
        controller.pause().stop().destroy();
        // Launching with detail.getIntent() means the recreated screen shows att-21 only if the
        // activity adopted the new intent as its own.
        AttendeeDetailActivity recreated = launch(AttendeeDetailActivity.class, detail.getIntent());
        // The wait accepts any name and the assertion then checks the exact one, so a wrong
        // attendee fails the assertion instead of timing out.
        waitFor("name", () -> text(recreated, R.id.attendeeDetailToolbarTitle).length() > 0);
        assertEquals("Adele Goldberg", text(recreated, R.id.attendeeDetailToolbarTitle));
    }
}
