/*
 * Turns a stored attendee into an ordered list of connect links and serves that list to the
 * adapter and rows. start reads the attendee from the local source on the background scheduler and
 * then, on the UI scheduler, rebuilds the list. It then tells the view to refresh and to show or
 * hide the empty state. Row binding, item count and clicks all index this one list, and every
 * rebuild in start is followed by loadInfo, so the adapter sees the new size. attachView sets the
 * view reference and detachView clears it.
 */
package com.dorbedor.mobile.tas.attendeedetail.connect;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.AttendeeConnectInfo;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * MVP Presenter
 */
public class AttendeeDetailConnectPresenter implements AttendeeDetailConnectContract.Presenter {
    @Inject AttendeeLocalSource attendeeLocal;
    @Inject SchedulersProvider schedulers;
    private final String attendeeId;
    private final List<AttendeeConnectInfo> list;
    private AttendeeDetailConnectContract.View view;

    public AttendeeDetailConnectPresenter(@NonNull String attendeeId) {
        this.attendeeId = attendeeId;
        list = new ArrayList<>();
        // Injection runs in the constructor, so attendeeLocal and schedulers are set before start
        // can be called.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        attendeeLocal.get(attendeeId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    // A result that arrives after detachView is dropped, so a stopped fragment is
                    // never updated.
                    if (view == null) return;
                    buildData(data.get());
                    view.loadInfo();
                    // Empty-state visibility follows the list just built: no usable links shows
                    // it, and any link hides it.
                    view.toggleNoDataAvailable(list.isEmpty());
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBindRowView(@NonNull AttendeeDetailConnectContract.AttendeeConnectInfoItemView view, int position) {
        view.setTitle(list.get(position).title);
    }

    @Override
    public void buildData(@NonNull Attendee attendee) {
        // build data list
        list.clear();
        // Entries are added in a fixed order, FACEBOOK through WEBSITE, skipping links without
        // data; because the list is cleared first, repeated starts do not duplicate rows.
        if (hasData(attendee.facebookLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.FACEBOOK, attendee.facebookLink));
        if (hasData(attendee.googleLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.GOOGLE, attendee.googleLink));
        if (hasData(attendee.instagramLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.INSTAGRAM, attendee.instagramLink));
        if (hasData(attendee.linkedInLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.LINKEDIN, attendee.linkedInLink));
        if (hasData(attendee.twitterLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.TWITTER, attendee.twitterLink));
        if (hasData(attendee.websiteLink))
            list.add(new AttendeeConnectInfo(AttendeeConnectInfo.Type.WEBSITE, attendee.websiteLink));
    }

    private boolean hasData(@Nullable String data) {
        // Null, blank and exactly "-" or "--" count as no data; for example "   " trims to empty
        // and is rejected, while " - " is kept because the dash checks compare the untrimmed
        // string.
        return data != null && !data.trim().isEmpty() && !data.equals("-") && !data.equals("--");
    }

    @Override
    public void onItemClicked(int position) {
        AttendeeConnectInfo info = list.get(position);

        // fix any missing link info
        String link;
        if (info.title == AttendeeConnectInfo.Type.TWITTER) {
            if (info.link.startsWith("@")) {
                link = "https://www.twitter.com/" + info.link.substring(1);
            } else {
                link = info.link;
            }
        } else {
            link = info.link;
            if (!link.startsWith("http://") && !link.startsWith("https://")) {
                link = "https://" + link;
            }
        }
        view.openLink(link);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void attachView(@NonNull AttendeeDetailConnectContract.View view) {
        // Also calls back attachPresenter, so the view holds this same presenter instance.
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Nullable
    @Override
    public AttendeeDetailConnectContract.View getView() {
        return view;
    }

    /**
     * Nothing needs to happen before detach; the view reference is cleared in detachView.
     */
    @Override
    public void prepareDetach() {}
}
