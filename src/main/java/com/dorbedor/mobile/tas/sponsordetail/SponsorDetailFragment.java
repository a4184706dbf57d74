/*
 * Shows one sponsor's header (name, picture or coloured initials, level, country) above a two-page
 * tab pager, acting as the passive view of SponsorDetailContract. The owning activity supplies the
 * presenter through attachPresenter before the fragment starts. onStart attaches this view, and
 * onResume restores the selected tab and calls presenter.start, which fills the labels and then
 * calls loadTabs. onPause records the current tab in the arguments bundle, and onStop detaches the
 * view, so after that the presenter holds no reference to it.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View to show sponsor details.
 *
 */
public class SponsorDetailFragment extends BaseFragment
        implements SponsorDetailContract.View {

    /**
     * Arguments key under which the selected tab index survives pause and resume.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";
    /**
     * Number of tab pages; the pager adapter reports this as its count, so the tab label array
     * needs at least this many entries.
     */
    public static final int PAGE_COUNT = 2;

    private TextView titleLabel;
    private CircleImageView profileIcon;
    private TextView initialsLabel;
    private TextView levelLabel;
    private TextView countryLabel;
    private TabLayout tabLayout;
    /**
     * Tab index to select when the tabs load; 0 until a saved value is restored.
     */
    private int position = 0;
    private ViewPager viewPager;
    private SponsorDetailPagerAdapter adapter;

    private SponsorDetailContract.Presenter presenter;

    /**
     * An empty arguments bundle is set here so saveState and restoreState have a bundle to write
     * to and read from.
     */
    public SponsorDetailFragment() {
        setArguments(new Bundle());
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built once per fragment instance and uses the child fragment manager,
        // because its pages are fragments nested inside this one.
        String[] titles = getResources().getStringArray(R.array.sponsor_detail_tab_labels);
        adapter = new SponsorDetailPagerAdapter(getChildFragmentManager(), titles);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_sponsor_detail, container, false);

        Toolbar toolbar = getView(R.id.sponsorDetailToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // Back navigation goes through the presenter, which asks this view to close.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());

        profileIcon = getView(R.id.sponsorDetailProfileIcon);
        initialsLabel = getTv(R.id.sponsorDetailProfileInitialsLabel);
        levelLabel = getTv(R.id.sponsorDetailLevelLabel);
        countryLabel = getTv(R.id.sponsorDetailCountryLabel);

        titleLabel = getTv(R.id.sponsorDetailToolbarTitle, bold);

        tabLayout = getView(R.id.sponsorDetailTabLayout);
        viewPager = getView(R.id.sponsorDetailViewPager);

        return root;
    }

    /**
     * Reads the tab index written by saveState; with no saved value it falls back to page 0.
     */
    private void restoreState(@Nullable Bundle arguments) {
        if (arguments == null) return;
        position = arguments.getInt(STATE_TAB_POSITION, 0);
    }

    private void saveState() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Kept in the arguments bundle rather than the instance state, so the index is still there
        // at the next onResume of this same fragment.
        arguments.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    @Override
    public void setName(@NonNull String name) {
        titleLabel.setText(name);
    }

    @Override
    public void setPictureUrl(@NonNull String pictureUrl) {
        // An unusable URL swaps the picture for the initials label, so exactly one of the two is
        // visible.
        boolean validUrl = Utils.hasImageUrl(pictureUrl);

        initialsLabel.setVisibility(!validUrl ? View.VISIBLE : View.GONE);
        profileIcon.setVisibility(validUrl ? View.VISIBLE : View.GONE);

        if (validUrl) {
            Utils.load(getContext(), pictureUrl, profileIcon, R.drawable.sponsor_item_profile_detail_default_icon, R.drawable.sponsor_item_profile_detail_default_icon);
        }
    }

    @Override public void setInitials(String initials) {
        initialsLabel.setText(initials);
    }

    /**
     * Recolours the label's background in place; the cast requires the layout to give the initials
     * label a GradientDrawable background, such as a shape drawable.
     */
    @Override public void setInitialsColor(int color) {
        ((GradientDrawable) initialsLabel.getBackground()).setColor(color);
    }

    @Override public void setLevel(@NonNull String level) {
        levelLabel.setText(level);
    }

    @Override
    public void setCountry(@NonNull String country) {
        countryLabel.setText(country);
    }

    /**
     * The sponsor ID must reach the adapter before setAdapter, because the adapter builds its
     * pages from it; the restored index is selected before the tabs are linked to the pager.
     */
    @Override public void loadTabs(@NonNull String sponsorId) {
        adapter.setSponsorId(sponsorId);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only stores the presenter; it must be called before onStart, which uses it.
     */
    @Override public void attachPresenter(@NonNull SponsorDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override public void onResume() {
        super.onResume();
        // The tab index is restored before start, so the loadTabs call that start triggers selects
        // it.
        restoreState(getArguments());
        presenter.start();
    }

    @Override public void onPause() {
        // Captures the page shown when the user leaves, for restoreState to read at the next
        // resume.
        saveState();
        presenter.prepareDetach();
        super.onPause();
    }

    @Override public void onStop() {
        // After this call the presenter drops its reference to this view.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
