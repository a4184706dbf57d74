/*
 * Supplies the speakers screen's three tab pages, each a SpeakersListFragment for one speaker type
 * and the current event id. Titles come from the array given at construction, indexed by position.
 * The page count is SpeakersFragment.PAGE_COUNT, so the titles array needs at least that many
 * entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
 */
package com.dorbedor.mobile.tas.speakers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorbedor.mobile.tas.speakerslist.SpeakerType;
import com.dorbedor.mobile.tas.speakerslist.SpeakersListFragment;

public class SpeakersPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    private final String[] titles;
    /**
     * Null until setEventDataId is called. Pages created before then receive null.
     */
    private String eventDataId;

    public SpeakersPagerAdapter(@NonNull FragmentManager fm, @NonNull String[] titles) {
        super(fm);

        this.titles = titles;
    }

    /**
     * Position 0 maps to KEYNOTE and 1 to PANELIST. Any other position, including 2, gives
     * MODERATOR.
     */
    @Override public Fragment getItem(int position) {
        SpeakerType type;

        switch (position) {
            case 0:
                type = SpeakerType.KEYNOTE;
                break;

            case 1:
                type = SpeakerType.PANELIST;
                break;

            default:
                type = SpeakerType.MODERATOR;
                break;
        }

        // FragmentPagerAdapter reuses pages it has already created, so a later change to
        // eventDataId does not reach existing pages.
        return SpeakersListFragment.newInstance(type, eventDataId);
    }

    public void setEventDataId(@NonNull String eventDataId) {
        this.eventDataId = eventDataId;
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override public int getCount() {
        return SpeakersFragment.PAGE_COUNT;
    }
}
