/*
 * Turns one sponsor loaded from the local source into a list of labelled rows for the About page.
 * start loads on the background scheduler and, on the UI scheduler, rebuilds the list, toggles the
 * no-data message and tells the view to refresh. The adapter then reads getInfoCount and
 * onBindRowView against that same list. Results that arrive after the view detaches are dropped.
 */
package com.dorbedor.mobile.tas.sponsordetail.about;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.SponsorInfo;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter that interacts with {@link SponsorDetailAboutFragment}.
 *
 */
public class SponsorDetailAboutPresenter implements SponsorDetailAboutContract.Presenter {
    /**
     * Rebuilt in place by buildData, so the adapter reads the current rows without being handed a
     * new list.
     */
    private final List<SponsorInfo> list;

    @Inject SchedulersProvider schedulers;
    @Inject SponsorLocalSource sponsorLocal;

    private SponsorDetailAboutContract.View view;
    private final String sponsorId;

    public SponsorDetailAboutPresenter(@NonNull String sponsorId) {
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
        this.sponsorId = sponsorId;
        list = new ArrayList<>();
    }

    @Override public void start() {
        sponsorLocal.get(sponsorId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                   if (view == null) return;
                   // The list is rebuilt before the empty check, so the message reflects the rows
                   // from this load.
                   buildData(data.get());

                   view.toggleNoDataAvailable(list.isEmpty());
                   view.loadInfo();
                }, Throwable::printStackTrace);
    }

    /**
     * Position must be below getInfoCount; the RecyclerView keeps it there because it takes the
     * count from the adapter.
     */
    @Override public void onBindRowView(@NonNull SponsorDetailAboutContract.SponsorInfoItemView view, int position) {
        SponsorInfo info = list.get(position);
        view.setTitle(info.title);
        view.setMessage(info.message);
    }

    @Override
    public void buildData(@NonNull Sponsor sponsor) {
        // Clearing first keeps repeated loads from stacking duplicate rows. Rows keep a fixed
        // order: name, level, country, address. E.g. name "Acme", level null, country "-" and
        // address "1 Road" give two rows, NAME then ADDRESS.
        list.clear();
        if (hasData(sponsor.name)) list.add(new SponsorInfo(SponsorInfo.Type.NAME, sponsor.name));
        if (hasData(sponsor.level)) list.add(new SponsorInfo(SponsorInfo.Type.LEVEL, sponsor.level));
        if (hasData(sponsor.country)) list.add(new SponsorInfo(SponsorInfo.Type.COUNTRY, sponsor.country));
        if (hasData(sponsor.address)) list.add(new SponsorInfo(SponsorInfo.Type.ADDRESS, sponsor.address));
    }

    private boolean hasData(@Nullable String data) {
        if (data == null || data.trim().isEmpty()) return false;
        // "-" counts as no data here, matching the placeholder the sponsor header shows for a
        // blank country.
        return ! data.equals("-");
    }


    @Override public int getInfoCount() {
        return list.size();
    }

    @Override public void attachView(@NonNull SponsorDetailAboutContract.View view) {
        this.view = view;
        // Hands itself back so the view's presenter field refers to this instance.
        view.attachPresenter(this);
    }

    @Override public void detachView() {
        this.view = null;
    }

    @Override public SponsorDetailAboutContract.View getView() {
        return view;
    }

    @Override public void prepareDetach() {

    }
}
