/*
 * Checks the Sponsors screen against the four seeded sponsors: the list content and order, search
 * by name, country, level and website, a tap opening the detail, and refresh. openSponsors waits
 * until the list has items, because loading ends on background threads after the screen starts.
 * The refresh test changes a sponsor directly in the local source and expects the download to
 * overwrite it.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sponsordetail.SponsorDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SponsorsTest extends AppTestBase {

    private SponsorsActivity openSponsors() {
        SponsorsActivity sponsors = openFromHome(R.id.homeTileSponsorsLayoutContainer, SponsorsActivity.class);
        RecyclerView list = view(sponsors, R.id.sponsorsRecyclerView);
        waitFor("sponsors", () -> list.getAdapter().getItemCount() > 0);
        return sponsors;
    }

    /**
     * Acme Cloud is expected first and Umbrella Labs last, with its website and level shown as
     * plain labels.
     */
    @Test
    public void sponsorsAreListedByNameAndATapOpensTheSponsor() {
        SponsorsActivity sponsors = openSponsors();
        RecyclerView list = view(sponsors, R.id.sponsorsRecyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        View acme = row(list, 0);
        assertEquals("Acme Cloud", text(acme, R.id.sponsorItemNameLabel));
        assertEquals("acme.example", text(acme, R.id.sponsorItemWebsiteLabel));
        assertEquals("platinum", text(acme, R.id.sponsorItemLevelLabel));
        assertEquals("Umbrella Labs", text(row(list, 3), R.id.sponsorItemNameLabel));

        // Tapping the second row must open the detail with spo-02 in the SPONSOR_ID extra.
        row(list, 1).performClick();
        SponsorDetailActivity detail = next(sponsors, SponsorDetailActivity.class);
        assertEquals("spo-02", detail.getIntent().getStringExtra("SPONSOR_ID"));
    }

    /**
     * "Greece" matches two sponsors by country, and the counter label shows that count as text.
     * The search must then survive the activity's pause and resume.
     */
    @Test
    public void searchFiltersByNameCountryLevelAndWebsite() {
        SponsorsActivity sponsors = openSponsors();
        RecyclerView list = view(sponsors, R.id.sponsorsRecyclerView);
        tapMenu(sponsors, R.id.sponsorsToolbar, R.id.sponsorsSearchMenu);
        type(sponsors, R.id.searchLayoutInput, "Greece");
        assertEquals("2", text(sponsors, R.id.searchLayoutResultCounterLabel));
        // The wait for the search menu item to be enabled marks the end of any reload that the
        // resume starts. Only after that are the counter, still "2", and the second result,
        // Initech, checked.
        controllerOf(sponsors).pause().resume();
        Toolbar toolbar = view(sponsors, R.id.sponsorsToolbar);
        waitFor("reloaded", () -> toolbar.getMenu().findItem(R.id.sponsorsSearchMenu).isEnabled());
        assertEquals("2", text(sponsors, R.id.searchLayoutResultCounterLabel));
        assertEquals("Initech", text(row(list, 1), R.id.sponsorItemNameLabel));
        // "gold" matches by level, "initech.example" by website with exactly one result, and
        // "umbrella" by name in another case. A query that matches nothing must show the
        // no-results label.
        type(sponsors, R.id.searchLayoutInput, "gold");
        assertEquals("Globex", text(row(list, 0), R.id.sponsorItemNameLabel));
        type(sponsors, R.id.searchLayoutInput, "initech.example");
        assertEquals(1, list.getAdapter().getItemCount());
        type(sponsors, R.id.searchLayoutInput, "umbrella");
        assertEquals("Umbrella Labs", text(row(list, 0), R.id.sponsorItemNameLabel));
        type(sponsors, R.id.searchLayoutInput, "nothing like this");
        assertEquals(View.VISIBLE, view(sponsors, R.id.searchLayoutNoResultsLabel).getVisibility());
    }

    /**
     * Renames spo-01 to "Stale" in the local store, then taps refresh and waits until the stored
     * name is "Acme Cloud" again.
     */
    @Test
    public void refreshDownloadsTheSponsorsAgain() {
        SponsorsActivity sponsors = openSponsors();
        Sponsor acme = local(SponsorLocalSource.class).get("spo-01").blockingFirst().get();
        acme.name = "Stale";
        local(SponsorLocalSource.class).put(acme).blockingFirst();

        tapMenu(sponsors, R.id.sponsorsToolbar, R.id.sponsorsRefreshMenu);
        // The null check keeps the wait polling rather than throwing if the local source gives no
        // stored sponsor.
        waitFor("reloaded", () -> {
            Sponsor stored = local(SponsorLocalSource.class).get("spo-01").blockingFirst().get();
            return stored != null && stored.name.equals("Acme Cloud");
        });
        // The first row must show the restored name too, so the list is rebuilt from the
        // downloaded data, not only the store.
        assertEquals("Acme Cloud", text(row(view(sponsors, R.id.sponsorsRecyclerView), 0), R.id.sponsorItemNameLabel));
    }
}
