/*
 * Draws one tab and one page per calendar and forwards toolbar back and add-sessions clicks to the
 * presenter. The presenter is attached before the fragment starts. The view is attached to it in
 * onStart, loading begins in onResume, and the view is detached in onStop. The selected tab is
 * written into the arguments Bundle on pause and read back on resume.
 */
package com.dorbedor.mobile.tas.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;

import java.util.List;

@SuppressWarnings("ALL")
public class CalendarFragment extends BaseFragment implements CalendarContract.View {

    /**
     * Key under which the current page index is stored in the arguments Bundle.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Button addSessionsButton;
    private View noDataContainer;

    private CalendarFragmentPagerAdapter adapter;
    private CalendarContract.Presenter presenter;

    /**
     * Page selected when pages are built; it stays 0 until a stored index is read back in
     * onResume.
     */
    private int position = 0;

    public CalendarFragment() {
        // An empty arguments Bundle is set here so saveState has a Bundle to write the tab index
        // into.
        setArguments(new Bundle());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calendar, container, false);

        Toolbar toolbar = getView(R.id.calendarToolbar);
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);

        getTv(R.id.calendarToolbarTitle, bold);

        tabLayout = getView(R.id.calendarTabLayout);
        viewPager = getView(R.id.calendarViewPager);
        adapter = new CalendarFragmentPagerAdapter(getChildFragmentManager());
        // The tab strip follows the pager, so tabs take their titles from the adapter once
        // generatePages sets it on the pager.
        tabLayout.setupWithViewPager(viewPager);

        noDataContainer = getView(R.id.calendarNoDataContainer);
        addSessionsButton = getBt(R.id.calendarAddSessionsButton);
        addSessionsButton.setOnClickListener(v -> presenter.onAddSessionsClicked());

        getTv(R.id.calendarNoDataLabel, bold);

        return root;
    }

    @Override
    public void toggleTabs(boolean visible) {
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void togglePages(boolean visible) {
        viewPager.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void generateTabTitles(@NonNull List<Calendar> calendars) {
        // The adapter reads this list for its count and titles, so it has to be set before
        // generatePages attaches the adapter.
        adapter.setCalendars(calendars);
    }

    @Override
    public void generatePages(@NonNull List<Calendar> calendars) {
        viewPager.setAdapter(adapter);
        // Setting the adapter rebuilds the pages, and position then selects the remembered tab:
        // for example 2 if the user left on the third tab.
        viewPager.setCurrentItem(position);

        applyTabLayoutFont(tabLayout);
    }

    @Override
    public void toggleNoDataMessage(boolean visible) {
        noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        addSessionsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openSessionsScreen() {
        Intent i = new Intent(getActivity(), SessionsActivity.class);
        startActivity(i);
    }

    @Override
    public void attachPresenter(@NonNull CalendarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void restoreState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }

        position = state.getInt(STATE_TAB_POSITION, 0);
    }

    private void saveState() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // The index goes into the arguments rather than a saved-instance Bundle, so onResume reads
        // it back from that same Bundle.
        arguments.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The index is read before the presenter starts loading, so generatePages selects the
        // remembered tab.
        restoreState(getArguments());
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
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
