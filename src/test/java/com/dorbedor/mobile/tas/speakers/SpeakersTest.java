/*
 * Drives the Speakers screen end to end against the in-process backend: every test logs in and
 * opens the screen from the Home tile, then checks the three pager tabs, search, refresh or retry.
 * Loading runs on background threads and shows up only once the main looper is idled, so the
 * helpers wait for the pager and its lists to fill before asserting. The refresh test also reads
 * and writes the attendee local source through its Toothpick scope, which the app reads too.
 */
package com.dorbedor.mobile.tas.speakers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SpeakersTest extends AppTestBase {

    /**
     * Selects the page and looks up the list inside that page's view. The wait keeps item counts
     * from being read as zero before the load fills the adapter, and it times out if the tab stays
     * empty.
     */
    private static RecyclerView tab(SpeakersActivity speakers, int position) {
        RecyclerView list = page(view(speakers, R.id.speakersViewPager), position).findViewById(R.id.speakersListRecyclerView);
        waitFor("speakers", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * The pager has no adapter until the screen sets one, and page() reads the adapter, so callers
     * may page through tabs only after this wait.
     */
    private SpeakersActivity openSpeakers() {
        SpeakersActivity speakers = openFromHome(R.id.homeTileSpeakersLayoutContainer, SpeakersActivity.class);
        ViewPager pager = view(speakers, R.id.speakersViewPager);
        waitFor("speaker tabs", () -> pager.getAdapter() != null);
        return speakers;
    }

    /**
     * Blocks for the first emission of the local source and unwraps it with get(), so the caller
     * gets the stored attendee as it is at that moment.
     */
    private static Attendee stored(String id) {
        return local(AttendeeLocalSource.class).get(id).blockingFirst().get();
    }

    /**
     * Tabs 0, 1 and 2 are expected to hold 3, 5 and 1 speakers. Tapping the single moderator row
     * must start the detail screen with that attendee's id in the ATTENDEE_ID extra.
     */
    @Test
    public void speakersAreListedAsKeynotesPanelistsAndModerators() {
        SpeakersActivity speakers = openSpeakers();
        ViewPager pager = view(speakers, R.id.speakersViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tab(speakers, 0).getAdapter().getItemCount());
        assertEquals(5, tab(speakers, 1).getAdapter().getItemCount());
        RecyclerView moderators = tab(speakers, 2);
        assertEquals(1, moderators.getAdapter().getItemCount());
        View katherine = row(moderators, 0);
        assertEquals("Katherine Johnson", text(katherine, R.id.speakerItemNameLabel));

        katherine.performClick();
        AttendeeDetailActivity detail = next(speakers, AttendeeDetailActivity.class);
        assertEquals("att-06", detail.getIntent().getStringExtra("ATTENDEE_ID"));
    }

    /**
     * The search finds a speaker by position ("Designer") and by part of a name in another case
     * ("torvalds" finds "Linus B Torvalds"). The count is checked right after typing with no wait,
     * so the filter must apply as the text changes.
     */
    @Test
    public void searchFindsSpeakersByNameAndPosition() {
        SpeakersActivity speakers = openSpeakers();
        RecyclerView results = view(speakers, R.id.searchLayoutRecyclerView);
        tapMenu(speakers, R.id.speakersToolbar, R.id.speakersSearchMenu);
        type(speakers, R.id.searchLayoutInput, "Designer");
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Susan Kare", text(row(results, 0), R.id.speakerItemNameLabel));
        type(speakers, R.id.searchLayoutInput, "torvalds");
        View linus = row(results, 0);
        assertEquals("Linus B Torvalds", text(linus, R.id.speakerItemNameLabel));

        linus.performClick();
        AttendeeDetailActivity detail = next(speakers, AttendeeDetailActivity.class);
        assertEquals("att-05", detail.getIntent().getStringExtra("ATTENDEE_ID"));
    }

    /**
     * Plants a stale position for att-02 and taps refresh. The wait passes only once a new
     * download has written the position "CTO" back into the local store.
     */
    @Test
    public void refreshDownloadsTheSpeakersAgain() {
        SpeakersActivity speakers = openSpeakers();
        // Waits for the first load to finish, so that load cannot overwrite the planted value
        // after the put.
        tab(speakers, 0);
        Attendee grace = stored("att-02");
        grace.position = "Stale";
        // blockingFirst makes the write finish before refresh is tapped.
        local(AttendeeLocalSource.class).put(grace).blockingFirst();

        tapMenu(speakers, R.id.speakersToolbar, R.id.speakersRefreshMenu);
        waitFor("reloaded", () -> stored("att-02").position.equals("CTO"));
    }

    @Test
    public void aFailedLoadShowsTapToRetryWhichLoadsAgain() {
        MainActivity main = loginToMain();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the online network info so it can be restored for the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info, a connectivity check reports offline, so the first load
        // fails and the error container becomes visible.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(main, R.id.homeTileSpeakersLayoutContainer);
        SpeakersActivity speakers = next(main, SpeakersActivity.class);
        View error = view(speakers, R.id.speakersErrorContainer);
        waitFor("error", () -> error.getVisibility() == View.VISIBLE);

        // Restores the network before the tap, or the retry would fail the same way. After the
        // retry the pager must get its adapter, the first tab must hold 3 speakers and the error
        // container must be gone.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(speakers, R.id.speakersErrorContainer);
        ViewPager pager = view(speakers, R.id.speakersViewPager);
        waitFor("speaker tabs", () -> pager.getAdapter() != null);
        assertEquals(3, tab(speakers, 0).getAdapter().getItemCount());
        assertEquals(View.GONE, error.getVisibility());
    }
}
