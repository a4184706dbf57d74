/*
 * Turns a stored sponsor into the list of connect links shown on screen and answers the adapter's
 * questions about it. start() loads the sponsor off the UI thread, rebuilds the list on the UI
 * thread, then refreshes the view and its empty state. Row binding and clicks index that same list
 * by adapter position, so count, binding and clicks agree after each rebuild.
 */
package com.dorbedor.mobile.tas.sponsordetail.connect;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.connectinfo.ConnectInfo;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SponsorDetailConnectPresenter implements SponsorDetailConnectContract.Presenter {
    /**
     * Both fields must be set before start(), which uses both; the constructor requests their
     * injection.
     */
    @Inject SponsorLocalSource sponsorLocal;
    @Inject SchedulersProvider schedulers;

    private final String sponsorId;

    /**
     * Holds the links in a fixed order (facebook, google, instagram, linkedin, twitter, website)
     * with empty ones skipped; adapter positions index into it.
     */
    private final List<ConnectInfo> list;

    private SponsorDetailConnectContract.View view;

    public SponsorDetailConnectPresenter(@NonNull String sponsorId) {
        this.sponsorId = sponsorId;

        list = new ArrayList<>();

        // Inject the dependencies
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // Retrieve and load the sponsor
        sponsorLocal.get(sponsorId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    // The result arrives asynchronously, so the fragment may already have stopped
                    // and detached; the sponsor is then dropped without building anything.
                    if(view == null)
                        return;

                    // Build the data
                    buildData(data.get());

                    // Load the data
                    view.loadInfo();
                    // The list is empty when every link was filtered out, for example a sponsor
                    // whose links are all null or "-".
                    view.toggleNoDataAvailable(list.isEmpty());
                }, Throwable::printStackTrace);
    }

    @Override
    public void prepareDetach() {  }

    @Override
    public void onBindRowView(@NonNull SponsorDetailConnectContract.SponsorConnectInfoItemView view, int position) {
        view.setTitle(list.get(position).title);
    }

    @Override
    public void buildData(@NonNull Sponsor sponsor) {
        // Cleared first so that repeated start() calls, one per resume, do not append duplicate
        // rows.
        list.clear();

        if(hasData(sponsor.facebookLink))
            list.add(new ConnectInfo(ConnectInfo.Type.FACEBOOK, sponsor.facebookLink));
        if(hasData(sponsor.googleLink))
            list.add(new ConnectInfo(ConnectInfo.Type.GOOGLE, sponsor.googleLink));
        if(hasData(sponsor.instagramLink))
            list.add(new ConnectInfo(ConnectInfo.Type.INSTAGRAM, sponsor.instagramLink));
        if(hasData(sponsor.linkedInLink))
            list.add(new ConnectInfo(ConnectInfo.Type.LINKEDIN, sponsor.linkedInLink));
        if(hasData(sponsor.twitterLink))
            list.add(new ConnectInfo(ConnectInfo.Type.TWITTER, sponsor.twitterLink));

        if(hasData(sponsor.websiteLink))
            list.add(new ConnectInfo(ConnectInfo.Type.WEBSITE, sponsor.websiteLink));
    }

    /**
     * Treats null, blank and dash placeholders as no link. "  " trims to empty and fails, "-" and
     * "--" fail, but " - " passes because only emptiness is checked on the trimmed value.
     */
    private boolean hasData(@Nullable String value) {
        return  value != null &&
                !value.trim().isEmpty() &&
                !value.equals("-") &&
                !value.equals("--");
    }

    @Override
    public void onItemClicked(int position) {
        // The position comes from the clicked holder, which has already dropped NO_POSITION; the
        // link opened is the one bound to that row.
        ConnectInfo info = list.get(position);
        view.openLink(info.link);
    }

    @Override
    public int getInfoCount() {
        return list.size();
    }

    @Override
    public void attachView(@NonNull SponsorDetailConnectContract.View view) {
        this.view = view;
        // Calls back so the view stores this presenter too, linking both sides in a single call.
        this.view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public SponsorDetailConnectContract.View getView() {
        return view;
    }
}
