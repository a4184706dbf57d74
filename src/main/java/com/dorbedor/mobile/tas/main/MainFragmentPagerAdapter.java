/*
 * Supplies the main pager's pages: position 0 gets a HomeFragment and every other position gets an
 * ActivityFeedFragment. The page count comes from Constants.HOME_SCREEN_COUNT.
 */
package com.dorbedor.mobile.tas.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.tas.main.activityfeed.ActivityFeedFragment;
import com.dorbedor.mobile.tas.main.home.HomeFragment;

public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position whose fragment is not already
        // held, so building a new instance here is expected.
        switch (position) {
            case 0:
                return new HomeFragment();
            default:
                return new ActivityFeedFragment();
        }
    }

    @Override
    public int getCount() {
        return Constants.HOME_SCREEN_COUNT;
    }
}
