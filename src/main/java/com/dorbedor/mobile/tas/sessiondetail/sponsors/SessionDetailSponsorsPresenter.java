package com.dorbedor.mobile.tas.sessiondetail.sponsors;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the sponsors named by one session from local storage, once the sponsors are fetched (cache
 * first). Each successful load replaces the whole list.
 */
public class SessionDetailSponsorsPresenter implements SessionDetailSponsorsContract.Presenter {

	@Inject
	SessionLocalSource sessionLocal;

	@Inject
	SponsorLocalSource sponsorLocal;

	@Inject
	SponsorRepositorySource sponsorRepo;

	@Inject
	SchedulersProvider schedulers;

	private SessionDetailSponsorsContract.View view;

	private final String sessionId;
	private final List<Sponsor> sponsors;

	public SessionDetailSponsorsPresenter(@NonNull String sessionId) {
		this.sessionId = sessionId;
		this.sponsors = new ArrayList<>();

		// Inject
		Tooth.inject(this, Scopes.SCOPE_REPOSITORIES);
	}

	@Override
	@SuppressLint("CheckResult")
	public void start() {
		// Fetch sponsors, get session local, then get sponsors
		sponsorRepo.fetchAll()
			.flatMap(all -> sessionLocal.get(sessionId))
			.flatMap(data -> {
				// Get session
				Session session = data.get();

				// Get sponsors
				return sponsorLocal.getAllByIds(session.sponsors);
			})
			.subscribeOn(schedulers.background())
			.observeOn(schedulers.ui())
			.subscribe(sponsors -> {
				// With no view, the old list stays unchanged, so it never differs from what the
				// adapter last drew.
				if(view == null) return;

				// Clear sponsors, add and load sponsors
				this.sponsors.clear();
				// Clearing, adding and notifying all happen on the ui thread in one pass. The
				// adapter never sees a half-filled list.
				this.sponsors.addAll(sponsors);
				view.loadSponsors();
				view.toggleNoDataAvailable(this.sponsors.isEmpty());
			}, Throwable::printStackTrace);
	}

	/**
	 * Only the name goes through formatHtml. Level and website are shown as given.
	 */
	@Override public void onBindRowView(@NonNull SessionDetailSponsorsContract.SponsorItemView view, int position) {
		// Get sponsor at position
		Sponsor sponsor = sponsors.get(position);

		// Set level
		view.setLevel(sponsor.level);

		// Set name
		view.setName(Utils.formatHtml(sponsor.name));

		// Set website
		view.setWebsite(sponsor.websiteLink);

		// Set picture URL
		view.setPictureUrl(sponsor.logoUrl);
	}

	@Override public void onSponsorSelected(int position) {
		// Get sponsor at position
		Sponsor sponsor = sponsors.get(position);

		// Open sponsor details
		view.openSponsorDetails(sponsor);
	}

	@Override
	public int getSponsorsCount() {
		return sponsors.size();
	}

	@Override public void attachView(@NonNull SessionDetailSponsorsContract.View view) {
		this.view = view;
		view.attachPresenter(this);
	}

	@Override public void detachView() {
		view = null;
	}

	@Override public void prepareDetach() {

	}

	@Override public SessionDetailSponsorsContract.View getView() {
		return view;
	}
}
