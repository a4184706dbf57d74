/*
 * Covers the attendees list in four parts. The first part is the first page and opening a row. The
 * second is paging by scrolling to the end, then refreshing back to the first page. The third is a
 * search that first shows a stored match and then a backend one. The fourth is picker mode,
 * reached from messages, where a tap returns the chosen id as the result. openAttendees and
 * scrollToEnd wrap the waits each test needs before it reads rows.
 */
package com.dorbedor.mobile.tas.attendees;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.messages.MessagesActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendeesTest extends AppTestBase {

    private AttendeesActivity openAttendees() {
        // The wait on a non-empty adapter means callers only see the list once the first page has
        // arrived.
        AttendeesActivity attendees = openFromHome(R.id.homeTileAttendeesLayoutContainer, AttendeesActivity.class);
        RecyclerView list = view(attendees, R.id.attendeesRecyclerView);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 0);
        return attendees;
    }

    /** Scrolls to the last row, so the list asks for the next page, and waits for the answer. */
    private static void scrollToEnd(AttendeesActivity attendees) {
        RecyclerView list = view(attendees, R.id.attendeesRecyclerView);
        // The last index is count minus one; with the 29-row first page, that is row 28.
        row(list, list.getAdapter().getItemCount() - 1);
        View paginator = view(attendees, R.id.paginatorRoot);
        // The wait ends once the paginator is gone; if the page has already landed, it passes at
        // once.
        waitFor("page", () -> paginator.getVisibility() == View.GONE);
    }

    private static Set<String> names(RecyclerView list) {
        Set<String> names = new HashSet<>();
        // Collected as a set, so a name read twice counts once; a set size equal to the row count
        // shows that no attendee appears twice.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.attendeeItemNameLabel));
        return names;
    }

    @Test
    public void attendeesShowTheFirstPageAndATapOpensTheAttendee() {
        AttendeesActivity attendees = openAttendees();
        assertEquals(string(R.string.attendees_title_label), text(attendees, R.id.attendeesToolbarTitle));
        RecyclerView list = view(attendees, R.id.attendeesRecyclerView);
        // The first page has 29 rows, and its first row carries id att-21.
        assertEquals(29, list.getAdapter().getItemCount());
        View adele = row(list, 0);
        assertEquals("Adele Goldberg", text(adele, R.id.attendeeItemNameLabel));

        adele.performClick();
        AttendeeDetailActivity detail = next(attendees, AttendeeDetailActivity.class);
        assertEquals("att-21", detail.getIntent().getStringExtra("ATTENDEE_ID"));
    }

    @Test
    public void scrollingLoadsTheNextPageOnceAndRefreshStartsAgainFromTheFirst() {
        AttendeesActivity attendees = openAttendees();
        RecyclerView list = view(attendees, R.id.attendeesRecyclerView);
        scrollToEnd(attendees);
        // The second page takes the count from 29 to 36. The second scrollToEnd must add nothing,
        // which the assertions that follow check.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 36);
        scrollToEnd(attendees);
        assertEquals(36, list.getAdapter().getItemCount());
        // 36 distinct names among 36 rows means the second page did not repeat any attendee from
        // the first.
        assertEquals(36, names(list).size());
        assertTrue(names(list).contains("Carol Shaw"));
        // Reading every row reaches the end again; that load must land before the refresh.
        waitFor("paging", () -> view(attendees, R.id.paginatorRoot).getVisibility() == View.GONE);

        // Reading row 0 brings the top back into view, so the end of the list is off screen when
        // the refresh runs.
        row(list, 0);
        tapMenu(attendees, R.id.attendeesToolbar, R.id.attendeesRefreshMenu);
        // Refresh starts from the first page again: the count drops from 36 back to 29.
        waitFor("first page again", () -> list.getAdapter().getItemCount() == 29);
        assertEquals("Adele Goldberg", text(row(list, 0), R.id.attendeeItemNameLabel));
    }

    @Test
    public void searchFindsStoredAttendeesThenAsksTheBackend() {
        AttendeesActivity attendees = openAttendees();
        RecyclerView results = view(attendees, R.id.searchLayoutRecyclerView);
        tapMenu(attendees, R.id.attendeesToolbar, R.id.attendeesSearchMenu);
        type(attendees, R.id.searchLayoutInput, "turing");
        // Advancing the main looper's clock by 100 ms runs anything posted with up to that delay
        // after typing, before the wait for results starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor("stored match", () -> results.getVisibility() == View.VISIBLE);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Alan Turing", text(row(results, 0), R.id.attendeeItemNameLabel));

        type(attendees, R.id.searchLayoutInput, "matsumoto");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The count alone is already 1 from the previous query, so the name must match too before
        // the wait ends.
        waitFor("backend match", () -> results.getAdapter().getItemCount() == 1
                && text(row(results, 0), R.id.attendeeItemNameLabel).equals("Yukihiro Matsumoto"));
        // The row showed Turing's initials before; Matsumoto has a picture.
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.attendeeItemProfileIcon).getVisibility());
        assertEquals(View.GONE, row(results, 0).findViewById(R.id.attendeeItemProfileInitialsLabel).getVisibility());
        row(results, 0).performClick();
        AttendeeDetailActivity detail = next(attendees, AttendeeDetailActivity.class);
        // The search result carries its own id, att-32, into the detail screen.
        assertEquals("att-32", detail.getIntent().getStringExtra("ATTENDEE_ID"));
    }

    @Test
    public void inPickerModeATapReturnsTheChosenAttendee() {
        MainActivity main = loginToMain();
        click(main, R.id.drawerMessagesMenuContainer);
        MessagesActivity messages = next(main, MessagesActivity.class);
        click(messages, R.id.messagesComposeFab);
        // Opened from the compose button, the list is in picker mode, which its selection title
        // confirms.
        AttendeesActivity picker = next(messages, AttendeesActivity.class);
        assertEquals(string(R.string.attendees_title_selection_label), text(picker, R.id.attendeesToolbarTitle));
        RecyclerView list = view(picker, R.id.attendeesRecyclerView);
        waitFor("first page", () -> list.getAdapter().getItemCount() > 0);

        row(list, 0).performClick();
        assertTrue(picker.isFinishing());
        // A picker tap finishes the list with SELECTION_RESULT_CODE and puts the first row's id,
        // att-21, in ATTENDEE_ID.
        assertEquals(AttendeesActivity.SELECTION_RESULT_CODE, shadowOf(picker).getResultCode());
        assertEquals("att-21", shadowOf(picker).getResultIntent().getStringExtra("ATTENDEE_ID"));
    }
}
