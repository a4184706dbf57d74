/*
 * Loads sponsors, keeps them for the list and filters them by search text. A repository fetch
 * feeds a shared SponsorsState, which calls back through the StateCallback methods for progress,
 * completion and error. On completion the presenter reads the stored sponsors from the local
 * source, copies them into master and into the displayed list, then updates the view. Search
 * rebuilds only the displayed list from master. Each view call assumes attachView has run; only
 * the state callbacks check for a detached view.
 */
package com.dorbedor.mobile.tas.sponsors;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SponsorsPresenter implements SponsorsContract.Presenter, StateCallback {

	/**
	 * The list the adapter shows and that row positions index; it equals master or a filtered
	 * subset of master.
	 */
	private final List<Sponsor> sponsors;
	// Full, unfiltered list that search results are taken from
	private final List<Sponsor> master;
	@Inject SchedulersProvider schedulers;
	@Inject SponsorsState state;
	@Inject SponsorRepositorySource sponsorRepo;
	@Inject SponsorLocalSource sponsorLocal;
	private SponsorsContract.View view;

	public SponsorsPresenter() {
		Tooth.inject(this, Scopes.SCOPE_STATES);
		sponsors = new ArrayList<>();
		master = new ArrayList<>();
	}

	@Override
	public void start() {
		// Subscribing first lets the shared state report to this presenter even when no new fetch
		// starts.
		state.subscribe(this);
		// Any non-null state skips the fetch; only an empty state disables search and refresh and
		// starts loading.
		if (state.getState() != null) return;

		view.toggleSearchState(false);
		view.toggleRefreshState(false);
		// The fetch runs on the background scheduler, and its results are delivered on the UI
		// scheduler to the state's observer.
		sponsorRepo.fetchAll()
		           .subscribeOn(schedulers.background())
		           .observeOn(schedulers.ui())
		           .subscribe(state.observer());
	}

	@Override
	public void onProgress() {
		if (view == null) return;
		view.showProgress();
		view.hideError();
		view.toggleNoDataAvailable(false);
	}

	@SuppressLint("CheckResult")
	@Override
	public void onComplete() {
		// If the view has detached, the local source is not read.
		if (view == null) return;

		sponsorLocal.getAll()
		            .subscribeOn(schedulers.background())
		            .observeOn(schedulers.ui())
		            .subscribe(sponsorList -> {
			            // Checked again because the view may detach while the local read is
			            // running.
			            if (view == null) return;

			            sponsors.clear();
			            master.clear();
			            sponsors.addAll(sponsorList);
			            // Both lists are rebuilt from the same result, so master stays the
			            // unfiltered copy.
			            master.addAll(sponsorList);
			            view.hideProgress();
			            view.toggleSearchState(!master.isEmpty());
			            view.toggleRefreshState(!master.isEmpty());
			            if (sponsors.isEmpty()) {
				            view.toggleNoDataAvailable(true);
			            } else {
				            view.loadSponsors();
				            // If search is open during a reload, the current query is applied
				            // again to the new data.
				            if (view.isSearchViewOpen()) {
					            onSearchTextEntered(view.getSearchViewText());
				            }
			            }
			            state.reset();
		            });
	}

	@Override
	public void onError(@NonNull Throwable e) {
		// The stack trace is printed even when no view is attached.
		e.printStackTrace();
		if (view == null) return;
		view.hideProgress();
		view.showError();
		state.reset();
	}

	@Override
	public void onBindRowView(@NonNull SponsorsContract.SponsorItemView view, int position) {
		// The position must be below getSponsorsCount(); the adapter keeps to this limit through
		// getItemCount.
		Sponsor sponsor = sponsors.get(position);
		view.setName(sponsor.name);
		view.setWebsite(Utils.cleanUrl(sponsor.websiteLink));
		// The name is split on single spaces, and the resulting words are passed to
		// Utils.createInitials.
		view.setInitials(Utils.createInitials(sponsor.name.split(" ")));
		view.setInitialsColor(sponsor.color);
		view.setLevel(sponsor.level);
		view.setPictureUrl(sponsor.logoUrl);
	}

	@Override
	public void onSponsorSelected(int position) {
		// Indexes the displayed list, so while a search is active the position refers to the
		// filtered results.
		Sponsor sponsor = sponsors.get(position);
		view.openSponsorDetails(sponsor);
	}

	@Override
	public void onBackButtonPressed() {
		// Back closes an open search first; only a back press with search already closed ends the
		// screen.
		if (view.isSearchViewOpen()) {
			view.toggleSearchView(false);
			return;
		}
		view.close();
	}

	@Override
	public void onRetryPressed() {
		// Unlike start, retry does not check the state first; it resets the state and uses
		// fetchForceAll.
		state.reset();
		sponsorRepo.fetchForceAll()
		           .subscribeOn(schedulers.background())
		           .observeOn(schedulers.ui())
		           .subscribe(state.observer());
	}

	@Override
	public int getSponsorsCount() {
		return sponsors.size();
	}

	@Override
	public void onSearchIconClicked() {
		view.toggleSearchView(true);
	}

	@Override
	public void onRefreshIconClicked() {
		state.reset();
		// Search and refresh stay disabled until onComplete enables them again from the reloaded
		// master list.
		view.toggleRefreshState(false);
		view.toggleSearchState(false);
		sponsorRepo.fetchForceAll()
		           .subscribeOn(schedulers.background())
		           .observeOn(schedulers.ui())
		           .subscribe(state.observer());
	}

	@Override
	public void onSearchBackButtonClicked() {
		view.toggleSearchView(false);
	}

	@Override
	public void onSearchTextEntered(@NonNull String text) {
		if (text.isEmpty()) {
			// The displayed list is only ever master or a subset of it, so equal sizes mean
			// nothing is filtered. With 10 in master and 3 shown, all 10 are copied back and
			// rebound; with 10 and 10, only the labels change.
			if (sponsors.size() != master.size()) {
				sponsors.clear();
				sponsors.addAll(master);
				view.refreshList();
			}
			view.setResultCount(sponsors.size(), false);
			view.toggleNoSearchResultsLabel(false);
		} else {
			sponsors.clear();
			// The query is lowercased too, since a reload passes the search text as typed.
			String query = text.toLowerCase();
			for (int i = 0, len = master.size(); i < len; i++) {
				Sponsor sponsor = master.get(i);
				String nameText = sponsor.name.toLowerCase();
				// A null country or website becomes "", which contains no non-empty query, so that
				// field can never match.
				String countryText = sponsor.country == null ? "" : sponsor.country.toLowerCase();
				String levelText = sponsor.level.toLowerCase();
				String web = sponsor.websiteLink == null ? "" : sponsor.websiteLink.toLowerCase();
				// A sponsor matches when the query occurs in any of the four fields; for example,
				// "gold" keeps a sponsor whose level is "Gold Partner" even if its name lacks it.
				if (nameText.contains(query)
						|| countryText.contains(query)
						|| levelText.contains(query)
						|| web.contains(query))
					sponsors.add(sponsor);
			}
			// The counter shows the match count even when it is zero; the next call then swaps in
			// the no-results label.
			view.setResultCount(sponsors.size(), true);
			view.toggleNoSearchResultsLabel(sponsors.isEmpty());
			view.refreshList();
		}

	}

	@Override
	public void attachView(@NonNull SponsorsContract.View view) {
		this.view = view;
		// Hands this presenter back so the view's presenter field points to this same instance.
		view.attachPresenter(this);
	}

	@Override
	public void prepareDetach() {
		// Progress and error are hidden on pause and reappear only through a later state callback.
		view.hideError();
		view.hideProgress();
	}

	@Override
	public void detachView() {
		// From here on, only the state callbacks tolerate the missing view.
		this.view = null;
	}

	@Override
	public SponsorsContract.View getView() {
		return view;
	}

}
