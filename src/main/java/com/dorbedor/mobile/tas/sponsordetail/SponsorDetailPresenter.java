/*
 * Loads one sponsor from the local source and pushes its header fields into the attached
 * SponsorDetailContract view. The view attaches itself in onStart and detaches in onStop. start
 * does the loading on the background scheduler and delivers on the UI scheduler, and results that
 * arrive while no view is attached are dropped.
 */
package com.dorbedor.mobile.tas.sponsordetail;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import javax.inject.Inject;

/**
 * Presenter to interact with sponsor detail page.
 *
 */
public class SponsorDetailPresenter implements SponsorDetailContract.Presenter {
    public final String sponsorId;

    @Inject SponsorLocalSource sponsorLocal;
    @Inject SchedulersProvider schedulers;

    private SponsorDetailContract.View view;

    public SponsorDetailPresenter(@NonNull String sponsorId) {
        // Injection runs first, so sponsorLocal and schedulers are set before start can use them.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
        this.sponsorId = sponsorId;
    }

    @Override
    public void start() {
        sponsorLocal.get(sponsorId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    // A missing sponsor leaves the view untouched, and a view detached before
                    // delivery receives nothing.
                    if (!data.has()) return;
                    if (view == null) return;

                    Sponsor sponsor = data.get();

                    view.setPictureUrl(sponsor.logoUrl);
                    view.setName(Utils.formatHtml(sponsor.name));
                    view.setLevel(sponsor.level);
                    view.setInitials(Utils.createInitials(sponsor.name));
                    view.setInitialsColor(sponsor.color);

                    String country = sponsor.country;
                    // A null or blank country, e.g. "  ", is shown as "-"; the About page treats
                    // "-" as no data.
                    if (country == null || country.trim().isEmpty()) country = "-";

                    view.setCountry(Utils.formatHtml(country));
                    // Tabs load last, after every header field is set.
                    view.loadTabs(sponsorId);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBackButtonPressed() {
        // Needs an attached view; the toolbar back button calls this.
        view.close();
    }

    @Override public void attachView(@NonNull SponsorDetailContract.View view) {
        this.view = view;
        // Hands itself back so the view's presenter reference points to this instance.
        view.attachPresenter(this);
    }

    @Override public void detachView() {
        view = null;
    }

    @Override public SponsorDetailContract.View getView() {
        return view;
    }

    @Override public void prepareDetach() {

    }
}
