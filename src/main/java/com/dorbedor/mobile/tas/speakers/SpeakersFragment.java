/*
 * Runs the speakers screen's views: a toolbar with search and refresh menu items, a three-tab
 * pager of speaker lists, a search overlay with a results list, and progress and error panels.
 * Each user action is forwarded to the presenter, and the presenter drives what is shown through
 * the View methods. Lifecycle calls are paired: attachView in onStart with detachView in onStop,
 * and start in onResume with prepareDetach in onPause. The selected tab is kept in the fragment's
 * arguments Bundle, so it survives pause and resume.
 */
package com.dorbedor.mobile.tas.speakers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendeedetail.AttendeeDetailActivity;
import com.dorbedor.mobile.tas.signup.TextListener;

public class SpeakersFragment extends BaseFragment implements SpeakersContract.View, Toolbar.OnMenuItemClickListener {

    public static final String ARG_EVENT_DATA_ID = "EVENT_DATA_ID";
    /**
     * Key under which the selected tab index is stored in the arguments Bundle.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";

    /**
     * Shared with SpeakersPagerAdapter.getCount and the pager's offscreen limit, so changing it
     * changes all three.
     */
    public static final int PAGE_COUNT = 3;

    /**
     * Tab to select on the next loadTabs. Restored in onResume and 0 by default.
     */
    private int position = 0;

    private Toolbar toolbar;
    private ViewPager viewPager;
    private SpeakersPagerAdapter adapter;
    private TabLayout tabLayout;
    private View progressContainer;

    private View searchRoot;
    private EditText searchInput;
    private RecyclerView recyclerView;
    private SearchSpeakerAdapter searchAdapter;
    private TextView searchResultCounterLabel, searchNoResultsLabel;

    private View errorContainer;

    private SpeakersContract.Presenter presenter;

    public SpeakersFragment() {
        // An empty Bundle is always present, so saveState has somewhere to write unless the
        // arguments are replaced with null.
        setArguments(new Bundle());
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] tabTitles = getResources().getStringArray(R.array.speakers_tab_labels);
        // The child fragment manager is used so the tab pages belong to this fragment.
        adapter = new SpeakersPagerAdapter(getChildFragmentManager(), tabTitles);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_speakers, container, false);

        toolbar = getView(R.id.speakersToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());
        toolbar.inflateMenu(R.menu.menu_speakers);
        toolbar.setOnMenuItemClickListener(this);
        getTv(R.id.speakersToolbarTitle, bold);
        // These calls must follow inflateMenu, because they look the items up in the toolbar menu.
        // Both items start hidden and disabled until the presenter turns them on.
        toggleSearchState(false);
        toggleRefreshState(false);

        viewPager = getView(R.id.speakersViewPager);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        tabLayout = getView(R.id.speakersTabLayout);
        progressContainer = getView(R.id.speakersProgressContainer);

        searchRoot = getView(R.id.searchLayoutRoot);
        searchInput = getEd(R.id.searchLayoutInput);
        searchInput.addTextChangedListener(new TextListener() {
            @Override public void afterTextChanged(Editable s) {
                // The query is lowercased and trimmed before it reaches the presenter, for example
                // "  Ana " becomes "ana".
                presenter.onSearchTextEntered(s.toString().toLowerCase().trim());
            }
        });
        searchResultCounterLabel = getTv(R.id.searchLayoutResultCounterLabel);
        searchNoResultsLabel = getTv(R.id.searchLayoutNoResultsLabel);
        getView(R.id.searchLayoutBackIcon).setOnClickListener(view -> presenter.onSearchBackButtonClicked());
        recyclerView = getView(R.id.searchLayoutRecyclerView);
        // The adapter asks the presenter for its count and rows.
        searchAdapter = new SearchSpeakerAdapter(presenter);
        recyclerView.setAdapter(searchAdapter);

        errorContainer = getView(R.id.speakersErrorContainer);
        // Tapping anywhere on the error panel asks the presenter to retry.
        errorContainer.setOnClickListener(view -> presenter.onRetryPressed());
        //noinspection ConstantConditions
        getTv(R.id.errorLabel);

        return root;
    }

    /**
     * A null Bundle leaves position unchanged. A Bundle without the key resets it to 0.
     */
    private void restoreState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }

        position = state.getInt(STATE_TAB_POSITION, 0);
    }

    private void saveState() {
        Bundle state = getArguments();
        if (state == null) {
            return;
        }

        // Saves the page the user is on now, for example tab 2, which onResume then reads back
        // into position.
        state.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    @Override public void showProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override public void showError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override public void openSearchSpeaker(@NonNull Attendee attendee) {
        Intent intent = new Intent(getActivity(), AttendeeDetailActivity.class);
        intent.putExtra(AttendeeDetailActivity.ARG_ATTENDEE_ID, attendee.id);
        startActivity(intent);
    }

    @Override public void toggleSearchList(boolean show) {
        recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The count text is always updated, but only hasItems decides whether it is visible, so a
     * count of 0 can be set while hidden.
     */
    @Override public void setResultCount(int count, boolean hasItems) {
        searchResultCounterLabel.setText(String.valueOf(count));
        searchResultCounterLabel.setVisibility(hasItems ? View.VISIBLE : View.GONE);
    }

    @Override public void toggleSearchState(boolean enabled) {
        MenuItem item = toolbar.getMenu().findItem(R.id.speakersSearchMenu);
        item.setVisible(enabled);
        item.setEnabled(enabled);
    }

    @Override public void toggleRefreshState(boolean enabled) {
        MenuItem item = toolbar.getMenu().findItem(R.id.speakersRefreshMenu);
        item.setVisible(enabled);
        item.setEnabled(enabled);
    }

    @Override public boolean isSearchViewOpen() {
        return searchRoot.getVisibility() == View.VISIBLE;
    }

    @Override public String getSearchViewText() {
        return searchInput.getText().toString().trim();
    }

    /**
     * Hiding the overlay clears the input. That fires afterTextChanged, so the presenter then gets
     * an empty query.
     */
    @Override public void toggleSearchView(boolean show) {
        searchRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            searchInput.requestFocus();
            Utils.openKeyboard(searchInput);
            // The counter stays hidden until setResultCount or toggleNoSearchResultsLabel shows
            // it.
            searchResultCounterLabel.setVisibility(View.GONE);
        } else {
            searchInput.setText("");
        }
    }

    @Override public void toggleNoSearchResultsLabel(boolean show) {
        searchNoResultsLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The counter and the no-results label are never visible together after this call.
        searchResultCounterLabel.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override public void refreshList() {
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true only for the two handled items, so other menu items are left unhandled.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.speakersRefreshMenu:
                presenter.onRefreshIconClicked();
                return true;

            case R.id.speakersSearchMenu:
                presenter.onSearchIconClicked();
                return true;

            default:
                return false;
        }
    }

    /**
     * The order matters. The event id must be set before setAdapter, because getItem reads it when
     * pages are created. The restored page is selected once the adapter is in place.
     * setupWithViewPager comes last, so the tabs take their titles from getPageTitle.
     */
    @Override public void loadTabs(@NonNull String eventDataId) {
        adapter.setEventDataId(eventDataId);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override public void onStart() {
        super.onStart();

        presenter.attachView(this);
    }

    @Override public void onResume() {
        super.onResume();

        // Read before presenter.start(), so a loadTabs call made from start selects the saved tab.
        restoreState(getArguments());

        presenter.start();
    }

    @Override public void onPause() {
        // Runs before prepareDetach while viewPager still exists, storing the tab that the next
        // onResume restores.
        saveState();

        presenter.prepareDetach();

        super.onPause();
    }

    @Override public void onStop() {
        // The presenter lets go of this view here, matching attachView in onStart.
        presenter.detachView();

        super.onStop();
    }

    @Override public void attachPresenter(@NonNull SpeakersContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override public void close() {
        getActivity().finish();
    }
}
