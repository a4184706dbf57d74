/*
 * Sessions screen view: one pager page and tab per calendar, plus a search overlay whose result
 * rows are bound by the presenter. The host activity must call attachPresenter before the view is
 * created. From then on, user actions such as toolbar items, search text, back and dialog
 * dismissal go to the presenter, and the presenter drives the view through the contract methods.
 * The lifecycle ties the two together: onStart attaches the view, onResume restores the tab and
 * starts the presenter, onPause saves the tab and prepares the detach, and onStop detaches. The
 * selected tab index lives in the fragment's arguments Bundle.
 */
package com.dorbedor.mobile.tas.sessions;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.message.MessageDialog;
import com.dorbedor.mobile.tas.common.dialog.message.MessageDialogCallback;
import com.dorbedor.mobile.tas.sessiondetail.SessionDetailActivity;
import com.dorbedor.mobile.tas.signup.TextListener;

import java.util.List;

/**
 * {@link SessionsFragment} is the single/only fragment used to display a list of
 * sessions.
 */
public class SessionsFragment extends BaseFragment implements SessionsContract.View,
        ErrorDialogCallback, MessageDialogCallback, Toolbar.OnMenuItemClickListener {

    /**
     * Key in the arguments Bundle holding the selected tab index: written in onPause, reset to 0
     * on refresh, read back in onResume.
     */
    private static final String STATE_TAB_POSITION = "STATE_TAB_POSITION";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SessionsFragmentPagerAdapter adapter;

    private View progressContainer;

    private ErrorDialog errorDialog;
    private MessageDialog messageDialog;

    private Toolbar toolbar;
    private View searchRoot;
    private TextView searchResultCounterLabel;
    private TextView searchNoResultsLabel;
    private EditText searchInput;
    private RecyclerView recyclerView;

    private SearchSessionAdapter searchAdapter;

    private SessionsContract.Presenter presenter;

    /**
     * Tab index that generatePages moves the pager to; it is reloaded from the arguments only by
     * restoreState.
     */
    private int position = 0;

    /**
     * Public constructor that instantiates this fragment.
     */
    public SessionsFragment() {
        // An empty arguments Bundle is always present, so saveState and resetState have somewhere
        // to write the tab index.
        setArguments(new Bundle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_sessions, container, false);

        getTv(R.id.sessionsToolbarTitle, bold);

        toolbar = getView(R.id.sessionsToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The lambda reads the presenter field when clicked, but searchAdapter below takes the
        // presenter's value at creation, so attachPresenter must have run before this method.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());
        toolbar.inflateMenu(R.menu.menu_sessions);
        toolbar.setOnMenuItemClickListener(this);

        // The menu must be inflated before these calls, since they look up its items. Refresh and
        // search stay hidden and disabled until the presenter enables them.
        toggleRefreshState(false);
        toggleSearchState(false);

        tabLayout = getView(R.id.sessionsTabLayout);
        viewPager = getView(R.id.sessionsViewPager);
        adapter = new SessionsFragmentPagerAdapter(getChildFragmentManager());
        // Tabs are linked to the pager here, but the pager gets no adapter until generatePages, so
        // no tabs show before then.
        tabLayout.setupWithViewPager(viewPager);

        progressContainer = getView(R.id.sessionsProgressContainer);

        searchRoot = getView(R.id.searchLayoutRoot);
        searchInput = getEd(R.id.searchLayoutInput);
        searchInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text is lowercased and trimmed before reaching the presenter; for example, "
                // Keynote " becomes "keynote".
                String input = s.toString().toLowerCase().trim();
                presenter.onSearchTextEntered(input);
            }
        });
        searchResultCounterLabel = getTv(R.id.searchLayoutResultCounterLabel);
        searchNoResultsLabel = getTv(R.id.searchLayoutNoResultsLabel);
        getView(R.id.searchLayoutBackIcon).setOnClickListener(v -> presenter.onSearchBackButtonClicked());
        recyclerView = getView(R.id.searchLayoutRecyclerView);
        searchAdapter = new SearchSessionAdapter(presenter);

        return root;
    }

    @Override
    public void showLoadingProgress() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showError(@NonNull NetworkError e) {

        String title = getString(R.string.sessions_error_dialog_title);
        // When the error yields no message, the generic unknown-error text is used instead.
        String message = getMessage(e);
        if (null == message) {
            message = getString(R.string.sessions_error_dialog_unknown_error_message);
        }

        errorDialog = ErrorDialog.newInstance(title, message, e);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    /**
     * With a null Bundle, position keeps its current value; with the key absent, it becomes 0.
     */
    private void restoreState(@Nullable Bundle arguments) {

        if (arguments == null) {
            return;
        }

        position = arguments.getInt(STATE_TAB_POSITION, 0);
    }

    private void saveState() {

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // The pager's current item is saved so the same tab can be restored after the fragment
        // resumes.
        arguments.putInt(STATE_TAB_POSITION, viewPager.getCurrentItem());
    }

    private void resetState() {

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // Writes 0 to the stored index only; the position field itself changes only when onResume
        // calls restoreState.
        arguments.putInt(STATE_TAB_POSITION, 0);
    }

    @Override
    public void hideError() {

        // A null dialog means no error is shown, so repeated calls do nothing.
        if (null == errorDialog) {
            return;
        }

        errorDialog.removeCallback();
        errorDialog.dismiss();
        errorDialog = null;
    }

    @Override
    public void onErrorDismissed() {
        presenter.onErrorDismissed();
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
        adapter.setCalendars(calendars);
    }

    @Override
    public void generatePages(@NonNull List<Calendar> calendars) {
        // Pages and titles come from the list that generateTabTitles already gave the pager
        // adapter, so that call must come first. The pager then jumps to the restored tab.
        recyclerView.setAdapter(searchAdapter);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        applyTabLayoutFont(tabLayout);
    }

    @Override
    public void showNoSessionsMessage() {

        String title = getString(R.string.sessions_message_no_sessions_dialog_title);
        String message = getString(R.string.sessions_message_no_sessions_dialog_message);

        messageDialog = MessageDialog.newInstance(title, message);
        messageDialog.addCallback(this);
        messageDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideMessage() {

        if (null == messageDialog) {
            return;
        }

        messageDialog.dismiss();
        messageDialog.removeCallback();
        messageDialog = null;
    }

    @Override
    public void openSearchSession(@NonNull Session session) {

        Intent intent = new Intent(getActivity(), SessionDetailActivity.class);
        intent.putExtra(SessionDetailActivity.ARG_SESSION_ID, session.id);
        startActivity(intent);
    }


    @Override
    public void toggleSearchList(boolean visible) {
        recyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setResultCount(int count, boolean show) {
        // The count text is always updated, but it shows only when show is true.
        searchResultCounterLabel.setText(String.valueOf(count));
        searchResultCounterLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageDismissed() {

        // If hideMessage already cleared the dialog, this returns early, so the presenter hears of
        // each dialog's dismissal at most once.
        if (null == messageDialog) {
            return;
        }

        messageDialog.removeCallback();
        presenter.onMessageDismissed();
        messageDialog = null;
    }

    @Override
    public void toggleSearchState(boolean visible) {

        Menu menu = toolbar.getMenu();
        MenuItem searchMenu = menu.findItem(R.id.sessionsSearchMenu);
        searchMenu.setVisible(visible);
        searchMenu.setEnabled(visible);
    }

    @Override
    public void toggleRefreshState(boolean visible) {

        Menu menu = toolbar.getMenu();
        MenuItem refreshMenu = menu.findItem(R.id.sessionsRefreshMenu);
        refreshMenu.setVisible(visible);
        refreshMenu.setEnabled(visible);
    }

    @Override
    public boolean isSearchViewOpen() {
        // The search overlay counts as open exactly when its root view is visible.
        return searchRoot.getVisibility() == View.VISIBLE;
    }

    @Override
    public String getSearchViewText() {
        return searchInput.getText().toString().trim();
    }

    @Override
    public void toggleSearchView(boolean visible) {

        // On opening, the input is focused, the keyboard is shown, and the counter is hidden until
        // results arrive. On closing, the input is cleared, which also sends an empty query to the
        // presenter through the text listener.
        searchRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            searchInput.requestFocus();
            Utils.openKeyboard(searchInput);

            searchResultCounterLabel.setVisibility(View.GONE);
        } else {
            searchInput.setText("");
        }
    }

    @Override
    public void toggleNoSearchResultsLabel(boolean visible) {

        searchNoResultsLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The no-results label and the result counter are shown one at a time, never both; for
        // example, true shows the label and hides the counter.
        searchResultCounterLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshList() {
        // Rebinds every search row; the adapter takes its row count and bindings from the
        // presenter.
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.sessionsRefreshMenu:
                presenter.onRefreshIconClicked();
                // After the presenter handles the refresh, the stored tab index is set back to 0.
                resetState();
                return true;

            case R.id.sessionsSearchMenu:
                presenter.onSearchIconClicked();
                return true;
        }
        // Other menu ids are not handled, so false is returned.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached here and detached in onStop, so the presenter holds it only while
        // the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab index is restored before the presenter starts, so position is already current if
        // starting leads to generatePages.
        restoreState(getArguments());
        presenter.start();
    }

    @Override
    public void onPause() {
        // The tab is saved while the pager still exists, before the presenter prepares to detach.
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
    public void attachPresenter(@NonNull SessionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Closing finishes the host activity, not just this fragment.
        getActivity().finish();
    }
}
