/*
 * Supplies the two sponsor detail pages, About at index 0 and Connect for any other index, each
 * built for the sponsor ID given through setSponsorId, with tab titles taken from the given array.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.tas.sponsordetail.about.SponsorDetailAboutFragment;
import com.dorbedor.mobile.tas.sponsordetail.connect.SponsorDetailConnectFragment;

/**
 * Adapter to hold sponsor detail info.
 *
 */
public class SponsorDetailPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private String sponsorId;

    public SponsorDetailPagerAdapter(@NonNull FragmentManager fm, @NonNull String[] titles) {
        super(fm);
        this.titles = titles;
    }

    /**
     * Must be called before the pager first asks for pages; otherwise they are built with a null
     * ID.
     */
    public void setSponsorId(@NonNull String sponsorId) {
        this.sponsorId = sponsorId;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? SponsorDetailAboutFragment.newInstance(sponsorId) :
                SponsorDetailConnectFragment.newInstance(sponsorId);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return SponsorDetailFragment.PAGE_COUNT;
    }

    /**
     * Reporting POSITION_NONE for every page makes the pager treat all pages as changed when the
     * data set changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
