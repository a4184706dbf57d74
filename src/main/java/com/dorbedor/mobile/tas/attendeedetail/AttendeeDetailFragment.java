/*
 * Renders the attendee header, the follow button and a three-tab pager; the tabs are only built
 * once the presenter calls loadTabs with the ID. The presenter, set through attachPresenter before
 * creation, is bound and started in onResume and unbound in onStop. The selected tab index
 * survives pause and resume because it is written into the fragment's arguments bundle and read
 * back from it. The follow container switches between a progress state, where taps are ignored,
 * and a follow or unfollow state that forwards taps again.
 */
package com.dorbedor.mobile.tas.attendeedetail;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * UI of a fragment that displays attendee about, sessions and connect data.
 */
public class AttendeeDetailFragment extends BaseFragment implements AttendeeDetailContract.View {
    /**
     * Tab count that the pager adapter reports; the tab titles array must have at least this many
     * entries, or getPageTitle indexes past its end.
     */
    public static final int PAGE_COUNT = 3;
    /**
     * Key under which the current tab index is stored in the arguments bundle.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";
    private AttendeeDetailContract.Presenter presenter;
    private TextView nameLabel;
    private TextView initialsLabel;
    private CircleImageView profileIcon;
    private TextView positionLabel;
    private TextView countryLabel;
    private View followContainer;
    private TextView followLabel;
    private ImageView followIcon;
    private View followProgress;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AttendeeDetailPagerAdapter adapter;
    private String[] titles;
    /**
     * Tab to select when the tabs load. It stays 0 until restoreState reads a saved index from the
     * arguments.
     */
    private int position = 0;

    /**
     * Stores the ID in the arguments, but the fragment itself reads only the tab index from them;
     * the presenter receives the ID separately.
     */
    public static AttendeeDetailFragment newInstance(@NonNull String attendeeId) {
        AttendeeDetailFragment fragment = new AttendeeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AttendeeDetailActivity.ARG_ATTENDEE_ID, attendeeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starting with an empty Bundle keeps getArguments non-null, so the check in onCreate passes
     * and saveState has somewhere to write even when newInstance was not used.
     */
    public AttendeeDetailFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() == null)
            throw new NullPointerException("Bundle args is null");

        // The adapter is built here, before any view exists, and uses the child fragment manager
        // so the tab pages are owned by this fragment.
        titles = getResources().getStringArray(R.array.attendee_detail_tab_labels);
        adapter = new AttendeeDetailPagerAdapter(getChildFragmentManager(), titles);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_attendee_detail, container, false);
        Toolbar toolbar = getView(R.id.attendeeDetailToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());
        nameLabel = getTv(R.id.attendeeDetailToolbarTitle, bold);
        initialsLabel = getTv(R.id.attendeeDetailProfileInitialsLabel);
        profileIcon = getView(R.id.attendeeDetailProfileIcon);
        positionLabel = getTv(R.id.attendeeDetailPositionLabel, bold);
        countryLabel = getTv(R.id.attendeeDetailCountryLabel);
        followLabel = getTv(R.id.attendeeDetailFollowLabel);
        followIcon = getView(R.id.attendeeDetailFollowIcon);
        followProgress = getView(R.id.attendeeDetailFollowIconProgress);
        followContainer = getView(R.id.attendeeDetailFollowContainer);
        followContainer.setOnClickListener(view -> presenter.onFollowPressed());
        getTv(R.id.attendeeDetailSendMessageLabel);
        getView(R.id.attendeeDetailSendMessageContainer).setOnClickListener(view -> presenter.onSendMessagePressed());
        viewPager = getView(R.id.attendeeDetailViewPager);
        tabLayout = getView(R.id.attendeeDetailTabLayout);
        // Linking the tab layout now lets the tabs appear as soon as loadTabs sets the adapter;
        // until then the pager has no adapter.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    /**
     * Reads the index written by saveState and falls back to the first tab. The value only takes
     * effect at the next loadTabs.
     */
    private void restoreState(@Nullable Bundle bundle) {
        if (bundle == null) return;
        position = bundle.getInt(STATE_TAB_POSITION, 0);
    }

    /**
     * The fragment manager keeps the arguments bundle with the fragment, so an index written here
     * is read back by restoreState in onResume.
     */
    private void saveState() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        bundle.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    /**
     * Hands the loader both the circular image and the initials label, and passes the default
     * profile icon for two of its drawable arguments.
     */
    @Override
    public void setPictureUrl(@NonNull String pictureUrl,
                              @NonNull String code) {
        Utils.loadAttendeeImage(getParent().getApplicationContext(),
                profileIcon,
                pictureUrl,
                code,
                R.drawable.drawer_profile_image_default_icon,
                R.drawable.drawer_profile_image_default_icon, initialsLabel);
    }

    @Override
    public void setName(@NonNull String name) {
        nameLabel.setText(name);
    }

    @Override
    public void setInitials(@NonNull String initials) {
        initialsLabel.setText(initials);
    }

    /**
     * Casts the label's background to GradientDrawable, so the layout must give the label a shape
     * drawable; any other background throws ClassCastException.
     */
    @Override
    public void setInitialsColor(int color) {
        ((GradientDrawable) initialsLabel.getBackground()).setColor(color);
    }

    @Override
    public void setPosition(@NonNull String position) {
        positionLabel.setText(position);
    }

    @Override
    public void setCountry(@NonNull String country) {
        countryLabel.setText(country);
    }

    /**
     * The empty listener makes taps do nothing while a follow request runs; toggleFollowingState
     * restores the real listener.
     */
    @Override
    public void showFollowingProgressState() {
        followLabel.setVisibility(View.GONE);
        followIcon.setVisibility(View.GONE);
        followProgress.setVisibility(View.VISIBLE);
        followContainer.setOnClickListener(view -> {

        });
    }

    @Override
    public void showFollowingState() {
        toggleFollowingState(true);
    }

    @Override
    public void showUnFollowingState() {
        toggleFollowingState(false);
    }

    /**
     * Example: when isFollowing is true the label and icon show unfollow, since a tap would then
     * unfollow. The progress view becomes INVISIBLE here rather than GONE, so it keeps its space
     * in the layout.
     */
    private void toggleFollowingState(boolean isFollowing) {
        followLabel.setText(isFollowing ? R.string.attendee_detail_unfollow_label : R.string.attendee_detail_follow_label);
        followIcon.setImageResource(isFollowing ? R.drawable.attendee_detail_unfollow_icon : R.drawable.attendee_detail_follow_icon);
        followLabel.setVisibility(View.VISIBLE);
        followIcon.setVisibility(View.VISIBLE);
        followProgress.setVisibility(View.INVISIBLE);
        followContainer.setOnClickListener(view -> presenter.onFollowPressed());
    }


    /**
     * The ID is stored before the adapter is set, so every page is built for this attendee.
     * setCurrentItem then reapplies the restored tab, and the font is applied after the tabs
     * exist.
     */
    @Override
    public void loadTabs(@NonNull String attendeeId) {
        adapter.setAttendeeId(attendeeId);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        applyTabLayoutFont(tabLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The index is restored before the presenter starts, so it is in place whenever the
     * presenter's load reaches loadTabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        restoreState(getArguments());
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onPause() {
        saveState();
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Once the view is cleared, presenter callbacks that arrive after onStop return early.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void attachPresenter(@NonNull AttendeeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
