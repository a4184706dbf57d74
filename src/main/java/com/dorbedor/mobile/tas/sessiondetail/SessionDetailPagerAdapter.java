/*
 * Supplies the three session detail pages to the ViewPager, each built for the current session ID,
 * with titles taken from the array passed in.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.tas.sessiondetail.about.SessionDetailAboutFragment;
import com.dorbedor.mobile.tas.sessiondetail.speakers.SessionDetailSpeakersFragment;
import com.dorbedor.mobile.tas.sessiondetail.sponsors.SessionDetailSponsorsFragment;

public class SessionDetailPagerAdapter extends FragmentPagerAdapter
{
    private final String[] titles;
    /**
     * Set by loadTabs before the adapter reaches the pager; getItemId dereferences it, so it must
     * not be null when pages are created.
     */
    private String sessionId;
    
    public SessionDetailPagerAdapter(@NonNull final FragmentManager fm, @NonNull final String[] titles) {
        super(fm);
        this.titles = titles;
    }
    
    public void setSessionId(@NonNull final String sessionId) {
        this.sessionId = sessionId;
    }
    
    public Fragment getItem(final int position) {
        // Position 0 gives about, 1 gives speakers, and any other position, in practice 2, gives
        // sponsors.
        switch (position) {
            default: {
                return SessionDetailSponsorsFragment.newInstance(this.sessionId);
            }
            case 0: {
                return SessionDetailAboutFragment.newInstance(this.sessionId);
            }
            case 1: {
                return SessionDetailSpeakersFragment.newInstance(this.sessionId);
            }
        }
    }
    
    @Nullable
    public CharSequence getPageTitle(final int position) {
        // titles must hold at least PAGE_COUNT entries, or this throws for the last tabs.
        return this.titles[position];
    }
    
    public int getCount() {
        return SessionDetailFragment.PAGE_COUNT;
    }
    
    /**
     * Pages are kept per session, so a new session ID gets new pages.
     */
    public long getItemId(final int position) {
        // Example: a hash of 10 gives IDs 30, 31 and 32; multiplying by a long keeps the product
        // from overflowing an int.
        return this.sessionId.hashCode() * 3L + position;
    }
    
    // POSITION_NONE: pages are always recreated when the data set changes
    public int getItemPosition(@NonNull final Object object) {
        return POSITION_NONE;
    }
}
