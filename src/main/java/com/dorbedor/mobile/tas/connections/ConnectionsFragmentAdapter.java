/*
 * Supplies the connections ViewPager with a fixed count of SCREEN_COUNT pages, each a
 * ConnectionsListFragment. Page titles come from the string array passed in, indexed by page
 * position.
 */
package com.dorbedor.mobile.tas.connections;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.tas.connectionslist.ConnectionsListFragment;

public class ConnectionsFragmentAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public ConnectionsFragmentAdapter(@NonNull final FragmentManager fragmentManager,
                                      @NonNull final String[] titles) {
        super(fragmentManager);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(final int position) {
        // Position 0 creates the list with true and every other position with false; with
        // SCREEN_COUNT at 2, that gives one page of each.
        return ConnectionsListFragment.newInstance(position == 0);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(final int position) {
        // Indexes the array directly, so an array shorter than SCREEN_COUNT would throw for the
        // later pages.
        return titles[position];
    }

    @Override
    public int getCount() {
        return ConnectionsFragment.SCREEN_COUNT;
    }
}
