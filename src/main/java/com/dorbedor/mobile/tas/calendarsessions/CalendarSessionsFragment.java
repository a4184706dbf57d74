/*
 * Shows the sessions of one calendar, whose id comes in the argument bundle, as a RecyclerView
 * list driven by a CalendarSessionsPresenter. The fragment holds no session data: the adapter asks
 * the presenter for the count and each row's contents, and the presenter calls back into this view
 * to redraw rows, toggle the empty-state container, show a message or open the detail screen. The
 * lifecycle drives the presenter: the view is attached in onStart, data loads in onResume, and the
 * view is detached in onStop.
 */
package com.dorbedor.mobile.tas.calendarsessions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;

/**
 * Display calendar sessions fragment
 *
 */
public class CalendarSessionsFragment extends BaseFragment implements CalendarSessionsContract.View {

    /**
     * Key under which newInstance stores the calendar id that onCreate reads back.
     */
    private static final String ARG_CALENDAR_ID = "CALENDAR_ID";

    /**
     * Bundle key for the layout manager's saved scroll state.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private RecyclerView recyclerView;

    private CalendarSessionsListAdapter adapter;

    private View noDataContainer;

    private LinearLayoutManager layoutManager;

    private CalendarSessionsContract.Presenter presenter;

    /**
     * Create new instance of CalendarSessionsFragment
     * <p>@param calendarId Id of the calendar whose sessions are shown
     * @return new instance of CalendarSessionsFragment
     */
    public static CalendarSessionsFragment newInstance(@NonNull String calendarId) {
        CalendarSessionsFragment fragment = new CalendarSessionsFragment();

        Bundle args = new Bundle();
        args.putString(ARG_CALENDAR_ID, calendarId);
        // Arguments survive the system recreating the fragment, which constructor parameters would
        // not.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // A fragment built without newInstance fails here at creation instead of later with no
        // calendar id.
        if(args == null) throw new NullPointerException("Bundle args is null");

        String calendarId = args.getString(ARG_CALENDAR_ID);

        if(calendarId == null) throw new NullPointerException("Calendar ID is null");

        // The presenter is created once per fragment instance and outlives view recreation; it
        // does not hold this view until onStart.
        attachPresenter(new CalendarSessionsPresenter(calendarId));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_calendar_sessions, container, false);

        recyclerView = getView(R.id.calendarSessionsRecyclerView);

        layoutManager = new LinearLayoutManager(getContext());

        // A new layout manager is built on each view creation, so the saved scroll state is
        // applied to it here; onViewStateRestored applies the same bundle again later.
        restoreState(savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);

        noDataContainer = getView(R.id.calendarSessionsNoDataContainer);

        getTv(R.id.calendarSessionsNoDataLabel);

        // The adapter reads the count from the shared presenter, so the list is empty until start
        // delivers data.
        adapter = new CalendarSessionsListAdapter(presenter);

        recyclerView.setAdapter(adapter);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the scroll position is saved; the sessions are reloaded from the local source on
        // each resume.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        restoreState(savedInstanceState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        // A null bundle means a first creation with nothing to restore.
        if (savedInstanceState == null) return;

        Parcelable listState = savedInstanceState.getParcelable(STATE_LIST);
        layoutManager.onRestoreInstanceState(listState);
    }

    @Override
    public void loadSessions() {
        // Rebinds every row, matching the presenter replacing its whole list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openSessionDetails(@NonNull Session session) {
        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        intent.putExtra(SessionDetailActivity.ARG_SESSION_ID, session.id);
        startActivity(intent);
    }

    @Override
    public void showSessionRemovedMessage() {
        toast(R.string.sessions_list_item_removed_from_calendar_message);
    }

    @Override
    public void refreshSessions(int position) {
        // Animates removal of a single row; the presenter must already have removed that session
        // so the adapter's count agrees.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void toggleNoDataAvailable(boolean empty) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        noDataContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attachPresenter(@NonNull CalendarSessionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop the presenter may call into this view.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Detaching before stop makes the presenter drop results that arrive later.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
