/*
 * Opens the first sponsor from the Sponsors list and checks both detail tabs, About and Connect. A
 * browser is installed first so that a VIEW intent for an https link can resolve to an activity.
 * The test then reads the intent that the website row starts, without launching the browser.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sponsors.SponsorsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SponsorDetailTest extends AppTestBase {

    /**
     * The waits run in order: page() needs the pager's adapter, and the tab's list may not have an
     * adapter yet, hence the null check before getItemCount.
     */
    private static RecyclerView tab(SponsorDetailActivity detail, int position, int listId) {
        ViewPager pager = view(detail, R.id.sponsorDetailViewPager);
        waitFor("tabs", () -> pager.getAdapter() != null);
        RecyclerView list = page(pager, position).findViewById(listId);
        waitFor("tab " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void sponsorDetailShowsAboutAndConnectLinksOpenTheBrowser() throws Exception {
        installBrowser();
        SponsorsActivity sponsors = openFromHome(R.id.homeTileSponsorsLayoutContainer, SponsorsActivity.class);
        RecyclerView all = view(sponsors, R.id.sponsorsRecyclerView);
        waitFor("sponsors", () -> all.getAdapter().getItemCount() > 0);
        row(all, 0).performClick();
        SponsorDetailActivity detail = next(sponsors, SponsorDetailActivity.class);

        // About holds 4 rows, and row 3 is the address, with its title from a string resource and
        // the sponsor's address as its message.
        RecyclerView about = tab(detail, 0, R.id.sponsorDetailAboutRecyclerView);
        assertEquals("Acme Cloud", text(detail, R.id.sponsorDetailToolbarTitle));
        assertEquals(4, about.getAdapter().getItemCount());
        assertEquals(string(R.string.sponsor_detail_about_item_address_title), text(row(about, 3), R.id.aboutInfoItemTitleLabel));
        assertEquals("1 Cloud St, Athens", text(row(about, 3), R.id.aboutInfoItemMessageLabel));

        // Connect also holds 4 rows; row 3 is the website link.
        RecyclerView links = tab(detail, 1, R.id.sponsorDetailConnectRecyclerView);
        assertEquals(4, links.getAdapter().getItemCount());
        View website = row(links, 3);
        assertEquals(string(R.string.sponsor_detail_connect_item_website_title), text(website, R.id.connectInfoItemTitleLabel));
        // The tap must start ACTION_VIEW with the sponsor's https URL as data;
        // getNextStartedActivity returns that intent without running the browser.
        website.performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://acme.example", browser.getDataString());
    }
}
