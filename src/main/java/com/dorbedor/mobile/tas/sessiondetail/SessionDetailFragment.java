/*
 * Implements the session detail view: onCreateView binds the labels, tab pager and check-in button
 * and routes their clicks to the current presenter, while the View methods only set text, icons
 * and visibility. The lifecycle drives the presenter: onStart attaches this view, onResume
 * restores the selected tab and starts the presenter, onPause saves the tab, and onStop detaches.
 * The tab index is kept in the fragment's arguments bundle, so it survives a pause and resume of
 * the same instance, and loadTabs selects it once the presenter supplies the session ID.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.map.MapActivity;

import java.util.List;

public class SessionDetailFragment extends BaseFragment implements SessionDetailContract.View
{
    /**
     * Key for the selected tab in both the arguments bundle and the saved instance state.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";
    /**
     * The about, speakers and sponsors pages; SessionDetailPagerAdapter.getCount() returns it.
     */
    public static final int PAGE_COUNT = 3;
    private LinearLayout attendeesContainer;
    private TextView timeLabel;
    private TextView locationLabel;
    private ImageView addRemoveIcon;
    private TextView addRemoveLabel;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    private TextView titleLabel;
    private TextView sessionEndedLabel;
    private View rootContainer;
    private View sessionContentContainer;
    private FloatingActionButton checkInFab;
    private SessionDetailContract.Presenter presenter;
    private SessionDetailPagerAdapter adapter;
    /**
     * Tab index that loadTabs selects after setting the adapter; it is 0 until restoreState reads
     * a saved value.
     */
    private int position;
    
    public SessionDetailFragment() {
        this.position = 0;
        // Starts with an empty arguments bundle so that saveState has a bundle to write the tab
        // index into and restoreState can read it back on resume.
        this.setArguments(new Bundle());
    }
    
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_session_detail, container, false);
        this.toolbar = this.getView(R.id.sessionDetailToolbar);
        this.toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The listeners read the presenter field when clicked, not when set, so they follow
        // whichever presenter attachPresenter installed last.
        this.toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());
        this.getTv(R.id.sessionDetailToolbarLabel, bold);
        this.sessionEndedLabel = this.getTv(R.id.sessionDetailEndedLabel, bold);
        this.rootContainer = this.getView(R.id.sessionDetailRootContentContainer);
        this.sessionContentContainer = this.getView(R.id.sessionDetailContentContainer);
        this.titleLabel = this.getTv(R.id.sessionDetailTitleLabel, bold);
        this.attendeesContainer = this.getView(R.id.sessionDetailAttendeeContainer);
        this.timeLabel = this.getTv(R.id.sessionDetailTimeLabel);
        this.locationLabel = this.getTv(R.id.sessionDetailLocationLabel);
        this.getView(R.id.sessionDetailLocationLabelContainer).setOnClickListener(view -> presenter.onLocationIconClicked());
        this.getView(R.id.sessionDetailAddRemoveContainer).setOnClickListener(view -> presenter.onSessionToggleCalendarClicked());
        this.addRemoveIcon = this.getView(R.id.sessionDetailAddRemoveIcon);
        this.addRemoveLabel = this.getTv(R.id.sessionDetailAddRemoveLabel);
        this.viewPager = this.getView(R.id.sessionDetailViewPager);
        this.tabLayout = this.getView(R.id.sessionDetailTabLayout);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.checkInFab = this.getView(R.id.sessionDetailCheckInFab);
        this.checkInFab.setOnClickListener(view -> presenter.onCheckInPressed());
        final String[] tabTitles = this.getResources().getStringArray(R.array.session_detail_tab_labels);
        // The adapter is built here but is set on the pager only in loadTabs, once the presenter
        // supplies the session ID that the pages need.
        this.adapter = new SessionDetailPagerAdapter(this.getChildFragmentManager(), tabTitles);
        return this.root;
    }
    
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        outState.putInt(STATE_TAB_POSITION, this.viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }
    
    public void setTitle(@NonNull final String title) {
        this.titleLabel.setText(title);
    }
    
    private void restoreState(@Nullable final Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A missing key falls back to the first tab.
        this.position = bundle.getInt(STATE_TAB_POSITION, 0);
    }
    
    private void saveState() {
        final Bundle bundle = this.getArguments();
        if (bundle == null) {
            return;
        }
        // Records the tab showing at pause so that the next onResume restores it.
        bundle.putInt(STATE_TAB_POSITION, this.viewPager.getCurrentItem());
    }
    
    public void loadTabs(@NonNull final String sessionId) {
        // The session ID goes to the adapter before the adapter is set on the pager, because page
        // creation and getItemId both read it.
        this.adapter.setSessionId(sessionId);
        this.viewPager.setAdapter(this.adapter);
        // position was read by restoreState in onResume, just before the presenter started and
        // called this method.
        this.viewPager.setCurrentItem(this.position);
        this.applyTabLayoutFont(this.tabLayout);
    }
    
    public void setTime(@NonNull final String time) {
        this.timeLabel.setText(time);
    }
    
    public void setLocation(@NonNull final String location) {
        this.locationLabel.setText(location);
    }
    
    public void toggleAddRemoveCalendar(final boolean remove) {
        final int icon = remove ? R.drawable.session_item_remove_from_calendar_icon : R.drawable.session_detail_add_to_calendar_icon;
        final int label = remove ? R.string.sessions_list_item_layout_remove_from_calendar_label : R.string.sessions_list_item_layout_add_to_calendar_label;
        this.addRemoveIcon.setImageResource(icon);
        this.addRemoveLabel.setText(label);
    }
    
    public void toggleSessionEnded(final boolean shown) {
        this.sessionEndedLabel.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
    
    public void populateAttendees(@NonNull final List<Attendee> attendees) {
    }
    
    public void toggleSessionContent(final boolean shown) {
        this.sessionContentContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        // When the content is hidden, the root background also switches from the drawable to the
        // plain blue color.
        this.rootContainer.setBackgroundResource(shown ? R.drawable.drawer_background_icon : R.color.blue);
    }
    
    public void showCheckedInState() {
        this.checkInFab.setVisibility(View.VISIBLE);
        this.checkInFab.setImageResource(R.drawable.session_detail_checked_in_icon);
    }
    
    public void showCheckedInProgressState() {
        // INVISIBLE hides the button but keeps its space, so the layout does not shift while a
        // check-in is in progress.
        this.checkInFab.setVisibility(View.INVISIBLE);
    }
    
    public void showUncheckedInState() {
        this.checkInFab.setVisibility(View.VISIBLE);
        this.checkInFab.setImageResource(R.drawable.session_detail_check_in_icon);
    }
    
    public void openLocationMap() {
        // Opens the map screen with no extras, so it receives no session or location from here.
        this.startActivity(new Intent(this.getContext(), MapActivity.class));
    }
    
    public void showCheckedInMessage() {
        this.toast(R.string.session_detail_checked_in_message);
    }
    
    public void showSessionPersonalChanged(final boolean personal) {
        this.toast(personal ? R.string.sessions_list_item_added_to_calendar_message : R.string.sessions_list_item_removed_from_calendar_message);
    }
    
    public void onStart() {
        super.onStart();
        // attachView calls back into attachPresenter with the same presenter, which then changes
        // nothing.
        this.presenter.attachView(this);
    }
    
    public void onResume() {
        super.onResume();
        // The tab index must be restored before start, because start ends in loadTabs, which
        // selects position.
        this.restoreState(this.getArguments());
        this.presenter.start();
    }
    
    public void onPause() {
        // Saves the tab before detaching so that onResume can restore it.
        this.saveState();
        this.presenter.prepareDetach();
        super.onPause();
    }
    
    public void onStop() {
        // After this the presenter drops the view and stops receiving check-in state callbacks, so
        // late results are ignored.
        this.presenter.detachView();
        super.onStop();
    }
    
    /**
     * A presenter that comes while the old one holds this view (a new intent while started) takes
     * the view over, since onStart does not run again.
     */
    public void attachPresenter(@NonNull final SessionDetailContract.Presenter presenter) {
        final SessionDetailContract.Presenter old = this.presenter;
        this.presenter = presenter;
        // old != presenter skips the no-op call that comes from attachView; a null old view means
        // nothing is attached yet, and onStart will attach the new presenter.
        if (old != null && old != presenter && old.getView() != null) {
            old.detachView();
            presenter.attachView(this);
        }
    }
    
    public void close() {
        // Called from the presenter's back-button handler; it finishes the whole hosting activity,
        // not just this fragment.
        this.getActivity().finish();
    }
}
