/*
 * Shows the event's attendee list and a search panel, sending taps, scrolls and typed queries to
 * the presenter, which calls back through the view interface to fill the lists and toggle the
 * progress, error, empty and menu states. The presenter is bound in onStart and released in
 * onStop, so it holds this view only between those two points; it is started in onResume and told
 * to clean up in onPause. Typed search text is debounced on a main-thread Handler before it
 * reaches the presenter. The main list's scroll position is saved and restored across recreation,
 * and scrolling near the end asks for the next page unless one is already loading.
 */
package com.dorbedor.mobile.tas.attendees;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.signup.TextListener;

@SuppressWarnings("ConstantConditions")
public class AttendeesFragment extends BaseFragment
        implements AttendeesContract.View, Toolbar.OnMenuItemClickListener {

    /**
     * Bundle key under which the layout manager's saved scroll state is stored.
     */
    private static final String STATE_LIST = "LIST_STATE";

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private AttendeesAdapter adapter;
    private View progressContainer;
    private View errorContainer;
    private View noDataContainer;
    private View paginateProgressRoot;
    private RecyclerView searchRecyclerView;
    private AttendeesSearchAdapter searchAdapter;
    private View searchRoot;
    private EditText searchInput;
    private TextView searchNoResultsLabel;
    private TextView searchResultCounterLabel;
    private View searchProgressWheel;
    private AttendeesContract.Presenter presenter;

    /**
     * Read from the arguments in onCreate: MODE_CONVERSATION picks the selection title, and any
     * value other than MODE_NORMAL makes a row tap return the attendee id to the calling activity
     * instead of opening the detail screen.
     */
    private String selectionMode;

    /**
     * Created in onCreate on the main thread; it holds the delayed search task so that typing is
     * debounced.
     */
    private Handler handler;
    /**
     * Last query that passed the minimum length; searchTask reads it when it fires, and
     * refreshList() uses it to decide whether the search adapter needs a refresh.
     */
    private String searchText = "";

    /**
     * Sends whatever searchText holds when the delay ends, so a later keystroke that replaced
     * searchText before then wins.
     */
    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            presenter.onSearchTextEntered(searchText);
        }
    };

    public AttendeesFragment() {
    }

    /**
     * Stores the selection mode in the arguments so it survives fragment recreation; onCreate
     * throws if it is missing.
     */
    public static AttendeesFragment newInstance(@NonNull String selectionMode) {
        AttendeesFragment fragment = new AttendeesFragment();
        Bundle args = new Bundle();
        args.putString(AttendeesActivity.ARG_SELECTION_MODE, selectionMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both null checks fail fast, because selectionMode is dereferenced without checks in
        // onCreateView and openAttendeeDetails.
        if (args == null)
            throw new NullPointerException("Bundle args is null");

        selectionMode = args.getString(AttendeesActivity.ARG_SELECTION_MODE);

        if (selectionMode == null)
            throw new NullPointerException("Selection mode is null");

        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates into the inherited root field before any of the view lookups below.
        root = inflater.inflate(R.layout.fragment_attendees, container, false);

        toolbar = getView(R.id.attendeesToolbar);
        // The presenter closes the search panel if it is open and otherwise finishes the activity.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        toolbar.inflateMenu(R.menu.menu_attendees);
        toolbar.setOnMenuItemClickListener(this);

        // Both menu items start hidden and disabled; the presenter turns them on only after a load
        // yields a non-empty list.
        toggleSearchState(false);
        toggleRefreshState(false);

        TextView title = getTv(R.id.attendeesToolbarTitle, bold);
        title.setText(selectionMode.equals(AttendeesActivity.MODE_CONVERSATION) ?
                R.string.attendees_title_selection_label : R.string.attendees_title_label);

        recyclerView = getView(R.id.attendeesRecyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        // The saved scroll state is handed to the layout manager before it is attached to the
        // list; onViewStateRestored repeats the same restore.
        restoreState(savedInstanceState);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        // Drives pagination; see scrollListener at the end of the class.
        recyclerView.setOnScrollListener(scrollListener);

        noDataContainer = getView(R.id.attendeesNoDataContainer);
        paginateProgressRoot = getView(R.id.paginatorRoot);

        adapter = new AttendeesAdapter(presenter);
        recyclerView.setAdapter(adapter);

        progressContainer = getView(R.id.attendeesProgressContainer);
        errorContainer = getView(R.id.attendeesErrorContainer);
        // A tap anywhere on the error panel retries the first fetch through the presenter.
        errorContainer.setOnClickListener(v -> presenter.onRetryPressed());
        getTv(R.id.errorLabel);
        getTv(R.id.attendeesNoDataLabel);

        searchRecyclerView = getView(R.id.searchLayoutRecyclerView);

        searchAdapter = new AttendeesSearchAdapter(presenter);
        searchRecyclerView.setAdapter(searchAdapter);

        searchRoot = getView(R.id.searchLayoutRoot);
        searchInput = getEd(R.id.searchLayoutInput);
        // Every text change is trimmed and passed to search, including the clearing done by
        // toggleSearchView(false).
        searchInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        searchResultCounterLabel = getTv(R.id.searchLayoutResultCounterLabel);
        searchNoResultsLabel = getTv(R.id.searchLayoutNoResultsLabel);
        searchProgressWheel = getView(R.id.searchLayoutProgressWheel);

        View searchBackIcon = getView(R.id.searchLayoutBackIcon);
        searchBackIcon.setOnClickListener(v -> presenter.onSearchBackButtonClicked());
        return root;
    }

    /**
     * Queries shorter than SEARCH_MIN_LENGTH return without touching searchText or the pending
     * task, so a task that is already scheduled still fires with the previous query.
     */
    private void search(@NonNull String s) {
        if (s.trim().length() < Constants.SEARCH_MIN_LENGTH)
            return;

        searchText = s;

        // debounce: only the last input within the delay triggers a search
        handler.removeCallbacks(searchTask);
        // Example: if "anna" arrives within SEARCH_START_DELAY after "ann" and both pass the
        // minimum length, the first post is removed and only "anna" is sent.
        handler.postDelayed(searchTask, Constants.SEARCH_START_DELAY);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only the main list's scroll position is saved; the rows themselves are held by the
        // presenter.
        outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreState(savedInstanceState);
    }


    /**
     * Does nothing on first creation; otherwise it passes the saved scroll state to the layout
     * manager, once from onCreateView and again from onViewStateRestored.
     */
    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) return;

        Parcelable listState = savedInstanceState.getParcelable(STATE_LIST);
        layoutManager.onRestoreInstanceState(listState);
    }

    @Override
    public void loadAttendees() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void attachPresenter(@NonNull AttendeesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void openAttendeeDetails(@NonNull Attendee attendee) {
        // Normal mode opens the detail screen; any other mode returns the pick to the calling
        // activity and closes this one.
        if (selectionMode.equals(AttendeesActivity.MODE_NORMAL)) {
            Intent intent = new Intent(getActivity(), AttendeeDetailActivity.class);
            intent.putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, attendee.id);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The id goes back under the literal key "ATTENDEE_ID", not the ARG_ATTENDEE_ID key
            // used for the detail screen, and SELECTION_RESULT_CODE is used as the result code.
            bundle.putString("ATTENDEE_ID", attendee.id);
            intent.putExtras(bundle);
            getActivity().setResult(AttendeesActivity.SELECTION_RESULT_CODE, intent);
            getActivity().finish();
        }
    }

    @Override
    public void toggleNoDataAvailable(boolean noData) {
        noDataContainer.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPaginateProgress() {
        paginateProgressRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaginateProgress() {
        paginateProgressRoot.setVisibility(View.GONE);
    }

    @Override
    public int getListPosition() {
        LinearLayoutManager list = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Returns RecyclerView.NO_POSITION (-1) when no row is visible.
        return list.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastListItemPosition() {
        LinearLayoutManager list = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The presenter uses this as the start of the range it marks as changed after a page is
        // appended.
        return list.findLastVisibleItemPosition();
    }

    @Override
    public void scrollListToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    @Override
    public void refreshList(int start, int count) {
        // Marks existing rows as changed; the presenter passes the last visible position and the
        // full list size.
        adapter.notifyItemRangeChanged(start, count);
    }

    @Override
    public void toggleSearchList(boolean show) {
        searchRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleSearchWheel(boolean show) {
        searchProgressWheel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleRefreshState(boolean enabled) {
        // Visibility and enabled state are set together, so a hidden item also ignores clicks.
        MenuItem menu = toolbar.getMenu().findItem(R.id.attendeesRefreshMenu);
        menu.setVisible(enabled);
        menu.setEnabled(enabled);
    }

    @Override
    public void toggleSearchState(boolean enabled) {
        MenuItem menu = toolbar.getMenu().findItem(R.id.attendeesSearchMenu);
        menu.setVisible(enabled);
        menu.setEnabled(enabled);
    }

    @Override
    public boolean isSearchViewOpen() {
        // The presenter reads this to decide whether search results may be applied and whether to
        // rerun a search after a reload.
        return searchRoot.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getSearchViewText() {
        return searchInput.getText().toString().trim();
    }

    /**
     * Opening focuses the input, shows the keyboard and hides the old result counter; closing
     * clears the text, which fires the text listener.
     */
    @Override
    public void toggleSearchView(boolean hasFocus) {
        searchRoot.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        if (hasFocus) {
            searchInput.requestFocus();
            Utils.openKeyboard(searchInput);

            searchResultCounterLabel.setVisibility(View.GONE);
        } else {
            searchInput.setText("");
        }
    }

    @Override
    public void toggleNoSearchResultsLabel(boolean show) {
        // The no-results label and the result counter are always shown as opposites here.
        searchNoResultsLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        searchResultCounterLabel.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResultCount(int resultCount, boolean show) {
        searchResultCounterLabel.setText(String.valueOf(resultCount));
        searchResultCounterLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshList() {
        // Skipped until some query has passed the minimum length in search(), because only then is
        // searchText set.
        if (searchText.isEmpty())
            return;
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The click is consumed for the search and refresh items; any other id is reported as
        // unhandled.
        switch (item.getItemId()) {
            case R.id.attendeesSearchMenu:
                presenter.onSearchIconClicked();
                return true;

            case R.id.attendeesRefreshMenu:
                presenter.onRefreshIconClicked();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView stores this view in the presenter and calls back attachPresenter, so the
        // presenter field is set before onResume calls start.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        // Runs while the view is still attached, hiding the progress, error and empty panels
        // before onStop releases it.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    /**
     * Example: with 40 items and last visible position 35, 35 + 5 >= 40, so the next page is
     * requested; the LOADING check stops repeat requests while scrolling continues.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            boolean isLoading = presenter.isLoadingPaginationData();

            if (!isLoading && (lastVisibleItem + 5 >= totalItemCount))
                presenter.onLoadMore();
        }
    };
}
