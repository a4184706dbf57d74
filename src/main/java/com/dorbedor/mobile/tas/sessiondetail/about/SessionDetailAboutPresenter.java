/*
 * Turns one stored session into an ordered list of heading-and-text rows for the about screen.
 * start loads the session on a background scheduler, and on the UI scheduler buildData refills the
 * list and the view is told to redraw. The adapter then reads getInfoCount and onBindRowView
 * against that same list. attachView sets the view reference and detachView clears it, and a load
 * that completes while no view is attached is discarded.
 */
package com.dorbedor.mobile.tas.sessiondetail.about;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.SessionInfo;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionDetailAboutPresenter implements SessionDetailAboutContract.Presenter {

    /**
     * The pattern gives the full month name, the day without padding, and 24-hour time with
     * two-digit hours and minutes.
     */
    private final DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d, HH:mm");

    private final String sessionId;
    private SessionDetailAboutContract.View view;

    @Inject
    SessionLocalSource sessionLocal;

    @Inject
    SchedulersProvider schedulers;

    private final List<SessionInfo> list;

    public SessionDetailAboutPresenter(@NonNull String sessionId) {
        this.sessionId = sessionId;
        // Injection runs in the constructor, so sessionLocal and schedulers are set before start
        // can use them.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
        list = new ArrayList<>();
    }

    @Override
    @SuppressLint("CheckResult")
    public void start() {
        // A result that arrives late is handled by the null check on view below; errors are only
        // printed, which leaves any earlier rows in place.
        sessionLocal.get(sessionId).subscribeOn(schedulers.background()).observeOn(schedulers.ui())
                .subscribe(data -> {
                    if (view == null) {
                        return;
                    }
                    buildData(data.get());
                    view.loadInfo();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBindRowView(@NonNull SessionDetailAboutContract.SessionInfoItemView itemView, int position) {
        SessionInfo info = list.get(position);
        itemView.setTitle(info.title);
        itemView.setMessage(info.message);
    }

    @Override
    public void buildData(@NonNull Session session) {
        // The list is cleared first so that repeated starts replace rows instead of appending
        // them. Example: a session with a title, a start time, no end time, location "-", a blank
        // description and three check-ins gives TITLE, START_TIME and CHECKINS "3", so
        // getInfoCount returns 3.
        list.clear();
        if (hasData(session.title)) {
            list.add(new SessionInfo(SessionInfo.Type.TITLE, session.title));
        }
        if (session.startTime != null) {
            list.add(new SessionInfo(SessionInfo.Type.START_TIME, getTime(session.startTime)));
        }
        if (session.endTime != null) {
            list.add(new SessionInfo(SessionInfo.Type.END_TIME, getTime(session.endTime)));
        }
        if (hasData(session.location)) {
            list.add(new SessionInfo(SessionInfo.Type.LOCATION, session.location));
        }
        if (hasData(session.description)) {
            list.add(new SessionInfo(SessionInfo.Type.DESCRIPTION, session.description));
        }
        // The check-in row is always added, so a built list has at least one row.
        list.add(new SessionInfo(SessionInfo.Type.CHECKINS, String.valueOf(session.checkIns.size())));
    }

    private String getTime(@NonNull DateTime time) {
        return time.toString(formatter);
    }

    // Blank values and a lone "-" count as missing.
    private boolean hasData(@Nullable String s) {
        // Only an exact "-" is rejected; " - " with spaces is kept, because equals is checked on
        // the untrimmed value.
        return s != null && !s.trim().isEmpty() && !s.equals("-");
    }

    @Override
    public int getInfoCount() {
        return list.size();
    }

    @Override
    public void attachView(@NonNull SessionDetailAboutContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public SessionDetailAboutContract.View getView() {
        return view;
    }
}
