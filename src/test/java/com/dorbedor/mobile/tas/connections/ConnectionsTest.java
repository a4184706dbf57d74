/*
 * Opens the connections screen from the drawer and checks its two-tab pager, the names in each
 * list, the row that opens an attendee's detail, and the retry from the error view. Rows are read
 * by position through the helpers below, so the asserted order is the order the adapter holds. The
 * offline case clears the active network on Robolectric's connectivity shadow and restores the
 * saved value before the retry.
 */
package com.dorbedor.mobile.tas.connections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConnectionsTest extends AppTestBase {

    /**
     * Returns the list on the given pager page once its adapter exists and holds at least one
     * item; a tab that stays empty never meets this condition.
     */
    private static RecyclerView tab(ViewPager pager, int position) {
        RecyclerView list = page(pager, position).findViewById(R.id.connectionsListRecyclerView);
        waitFor("connections", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Collects the name label of every adapter position in order: three items give three names,
     * with position 0 first.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.attendeeItemNameLabel));
        return names;
    }

    @Test
    public void connectionsListMyFollowersAndWhomIFollow() {
        MainActivity main = loginToMain();
        click(main, R.id.drawerConnectionsMenuContainer);
        ConnectionsActivity connections = next(main, ConnectionsActivity.class);
        ViewPager pager = view(connections, R.id.connectionsViewPager);
        waitFor("tabs", () -> pager.getAdapter() != null);
        // The pager holds exactly two pages: followers at position 0 and followed attendees at
        // position 1.
        assertEquals(2, pager.getAdapter().getCount());

        assertEquals(Arrays.asList("Alan Turing", "Grace Hopper", "Rob Pike"), names(tab(pager, 0)));
        RecyclerView following = tab(pager, 1);
        assertEquals(Arrays.asList("Grace Hopper", "Jean Sammet", "Linus B Torvalds"), names(following));
        // Row 2 of the following tab is the third name asserted above, and its detail screen
        // receives that attendee's id as the ATTENDEE_ID extra.
        row(following, 2).performClick();
        AttendeeDetailActivity detail = next(connections, AttendeeDetailActivity.class);
        assertEquals("att-05", detail.getIntent().getStringExtra("ATTENDEE_ID"));
    }

    @Test
    public void retryAfterAFailedFetchFetchesAgain() {
        MainActivity main = loginToMain();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network info so it can be put back before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(main, R.id.drawerConnectionsMenuContainer);
        ConnectionsActivity connections = next(main, ConnectionsActivity.class);
        View error = view(connections, R.id.connectionsErrorContainer);
        waitFor("error", () -> error.getVisibility() == View.VISIBLE);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Tapping the error view is the retry; with the network restored the tabs load and the
        // error view goes to GONE.
        click(connections, R.id.connectionsErrorContainer);
        ViewPager pager = view(connections, R.id.connectionsViewPager);
        waitFor("tabs", () -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("Alan Turing", "Grace Hopper", "Rob Pike"), names(tab(pager, 0)));
        assertEquals(View.GONE, error.getVisibility());
    }
}
