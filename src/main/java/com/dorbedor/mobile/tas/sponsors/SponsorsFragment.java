/*
 * Renders the sponsors screen and forwards every user action to the presenter, which calls back
 * into the display methods here. Those actions are back, retry, the menu icons and search typing.
 * attachPresenter must run before onCreateView, because the adapter is built with the presenter
 * held at that moment. Lifecycle callbacks attach the view on start, begin loading on resume,
 * clear indicators on pause and detach on stop. The list's scroll position is saved and restored
 * through the layout manager's own state.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.content.Intent;
import android.os.Bundle;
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

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.signup.TextListener;
import com.dorbedor.mobile.tas.sponsordetail.SponsorDetailActivity;

public class SponsorsFragment extends BaseFragment implements SponsorsContract.View,
		Toolbar.OnMenuItemClickListener {

	/**
	 * Bundle key for the layout manager's saved scroll state.
	 */
	private static final String STATE_LIST = "LIST_STATE";

	private SponsorsContract.Presenter presenter;
	private Toolbar toolbar;
	private LinearLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private SponsorsAdapter adapter;
	private View progressContainer;
	private View noDataContainer;
	private View errorContainer;

	private View searchRoot;
	private EditText searchInput;
	private TextView searchResultCounterLabel;
	private TextView searchNoResultsLabel;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_sponsors, container, false);

		toolbar = getView(R.id.sponsorsToolbar);
		toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
		toolbar.setNavigationOnClickListener(__ -> presenter.onBackButtonPressed());
		toolbar.inflateMenu(R.menu.menu_sponsors);
		toolbar.setOnMenuItemClickListener(this);
		getTv(R.id.sponsorsToolbarTitle, bold);
		// Search and refresh start hidden and disabled; the presenter enables them only after a
		// load returns at least one sponsor.
		toggleSearchState(false);
		toggleRefreshState(false);

		progressContainer = getView(R.id.sponsorsProgressContainer);
		noDataContainer = getView(R.id.sponsorsNoDataContainer);
		getTv(R.id.sponsorsNoDataLabel);
		errorContainer = getView(R.id.sponsorsErrorContainer);
		getTv(R.id.errorLabel);
		// Tapping anywhere in the error container asks the presenter to retry.
		errorContainer.setOnClickListener(__ -> presenter.onRetryPressed());

		recyclerView = getView(R.id.sponsorsRecyclerView);
		layoutManager = new LinearLayoutManager(getContext());
		// Restoring before the adapter is attached lets the layout manager keep the saved position
		// pending until items are laid out.
		restoreState(savedInstanceState);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new SponsorsAdapter(presenter);
		recyclerView.setAdapter(adapter);

		searchRoot = getView(R.id.searchLayoutRoot);
		searchInput = getEd(R.id.searchLayoutInput);
		searchInput.addTextChangedListener(new TextListener() {
			@Override
			public void afterTextChanged(Editable editable) {
				// The text is lowercased and trimmed before filtering; for example, "  Gold "
				// becomes "gold".
				presenter.onSearchTextEntered(editable.toString().toLowerCase().trim());
			}
		});
		searchResultCounterLabel = getTv(R.id.searchLayoutResultCounterLabel);
		searchNoResultsLabel = getTv(R.id.searchLayoutNoResultsLabel);
		getView(R.id.searchLayoutBackIcon).setOnClickListener(
			__ -> presenter.onSearchBackButtonClicked());

		return root;
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		// Only the list's scroll state is saved here; the sponsor data stays in the presenter and
		// the state object.
		outState.putParcelable(STATE_LIST, layoutManager.onSaveInstanceState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Applies the saved scroll state again once the view hierarchy has restored its own state.
		restoreState(savedInstanceState);
	}

	private void restoreState(@Nullable Bundle savedInstanceState) {
		// A null bundle means there is nothing to restore.
		if (savedInstanceState != null) {
			Parcelable listState = savedInstanceState.getParcelable(STATE_LIST);
			layoutManager.onRestoreInstanceState(listState);
		}
	}

	@Override
	public void loadSponsors() {
		// The presenter replaces its whole list, so every row is rebound.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void openSponsorDetails(@NonNull Sponsor sponsor) {
		Intent intent = new Intent(getActivity(), SponsorDetailActivity.class);
		// Only the sponsor's id is sent in the intent.
		intent.putExtra(SponsorDetailActivity.ARG_SPONSOR_ID, sponsor.id);
		startActivity(intent);
	}

	@Override
	public void toggleNoDataAvailable(boolean visible) {
		noDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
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
	public void toggleSearchState(boolean enabled) {
		// The item comes from menu_sponsors, which onCreateView inflates, so these toggles must
		// not run before that inflation.
		MenuItem item = toolbar.getMenu().findItem(R.id.sponsorsSearchMenu);
		// Hiding and disabling the item together keeps a hidden item from being triggered.
		item.setVisible(enabled);
		item.setEnabled(enabled);
	}

	@Override
	public void toggleRefreshState(boolean enabled) {
		MenuItem item = toolbar.getMenu().findItem(R.id.sponsorsRefreshMenu);
		item.setVisible(enabled);
		item.setEnabled(enabled);
	}

	@Override
	public boolean isSearchViewOpen() {
		// Search counts as open exactly when its root view is visible.
		return searchRoot.getVisibility() == View.VISIBLE;
	}

	@Override
	public String getSearchViewText() {
		// The text is trimmed but not lowercased; the presenter lowercases it when filtering.
		return searchInput.getText().toString().trim();
	}

	@Override
	public void toggleSearchView(boolean show) {
		searchRoot.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			searchInput.requestFocus();
			Utils.openKeyboard(searchInput);
		} else {
			// Clearing the input fires afterTextChanged with empty text, which makes the presenter
			// restore the full list.
			searchInput.setText("");
		}
	}

	@Override
	public void toggleNoSearchResultsLabel(boolean visible) {
		searchNoResultsLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
		// The no-results label and the result counter are never shown together.
		searchResultCounterLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setResultCount(int count, boolean visible) {
		searchResultCounterLabel.setText(String.valueOf(count));
		// The count is written even when the counter stays hidden.
		searchResultCounterLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void refreshList() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returning true marks the click as handled; any other id returns false and is left to
		// other handlers.
		switch (item.getItemId()) {
			case R.id.sponsorsSearchMenu:
				presenter.onSearchIconClicked();
				return true;
			case R.id.sponsorsRefreshMenu:
				presenter.onRefreshIconClicked();
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Attaching on start and detaching on stop mark the period in which presenter callbacks
		// may reach this view.
		presenter.attachView(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// start runs on every resume; the presenter fetches only when its state object holds
		// nothing.
		presenter.start();
	}

	@Override
	public void onPause() {
		// Called before super so that progress and error are cleared while the view is still
		// attached.
		presenter.prepareDetach();
		super.onPause();
	}

	@Override
	public void onStop() {
		presenter.detachView();
		super.onStop();
	}

	@Override
	public void attachPresenter(@NonNull SponsorsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void close() {
		// Finishes the hosting activity, not only this fragment.
		getActivity().finish();
	}

}
