/*
 * Loads the sessions of one calendar from local storage and serves them to the list view by
 * position. start reads them off the UI thread and hands them to the view. Row binding formats
 * each session's text and time, and the calendar toggle flips a session's personal flag, rebinds
 * its row and saves it.
 */
package com.dorbedor.mobile.tas.sessionslist;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionsListPresenter implements SessionsListContract.Presenter {

    @Inject
    SessionLocalSource sessionLocal;

    @Inject
    SchedulersProvider schedulers;

    private SessionsListContract.View view;

    private final String calendarId;

    private final List<Session> sessions;

    public SessionsListPresenter(@NonNull String calendarId) {
        // Fields are injected from the local-sources scope before the calendar id and list are
        // set.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);

        this.calendarId = calendarId;

        sessions = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        sessionLocal.getByCalendar(calendarId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(list -> {
                    // Results are dropped if the view detached while the read was running.
                    if(view == null) {return;}

                    sessions.clear();
                    sessions.addAll(list);

                    view.toggleNoDataAvailable(sessions.isEmpty());

                    // The list is rebound only when there is something to show; an empty result
                    // shows the no-data view instead.
                    if(!sessions.isEmpty()) {
                        view.loadSessions();
                    }
                });
    }

    @Override
    public void onBindRowView(@NonNull SessionsListContract.SessionItemView row, int position) {
        Session session = sessions.get(position);

        row.setTitle(Utils.formatHtml(session.title));
        row.setDescription(Utils.formatHtml(session.description));

        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");

        String start = session.startTime.toString(formatter);
        String end = session.endTime.toString(formatter);
        // For example, a 09:00 start and a 10:30 end produce "09:00 - 10:30"; each time prints in
        // its own DateTime zone.
        row.setTime(String.format(Locale.getDefault(), "%s - %s", start, end));

        // isBefore compares instants, so the UTC zone of now does not change the result. A session
        // whose end equals the current instant counts as ended.
        boolean ongoing = DateTime.now(DateTimeZone.UTC).isBefore(session.endTime);
        row.toggleSessionEnded(!ongoing);

        row.setLocation(session.location);

        row.toggleAddRemoveCalendar(session.personal);
    }

    @Override
    public void onSessionSelected(int position) {
        Session session = sessions.get(position);
        view.openSessionDetails(session);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSessionToggleCalendarClicked(int position) {
        Session session = sessions.get(position);
        // The flag is changed in memory and the row rebound before saving, so the row updates
        // without waiting for the write. The message then reports the flag of the stored copy
        // returned by put.
        session.personal = !session.personal;

        view.refreshSession(position);

        sessionLocal.put(session)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(stored -> {
                    if(view == null) {return;}

                    view.showSessionPersonalChangedMessage(stored.personal);
                });
    }

    @Override
    public int getSessionCount() {
        return sessions.size();
    }

    @Override
    public void attachView(@NonNull SessionsListContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void detachView() {
        // Clearing the view makes pending reads and writes stop at their null checks.
        view = null;
    }

    @Override
    public SessionsListContract.View getView() {
        return view;
    }
}
