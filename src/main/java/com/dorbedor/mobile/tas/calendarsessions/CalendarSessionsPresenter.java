/*
 * Keeps the in-memory list of personal sessions for one calendar and drives the list screen from
 * it. start loads the list from the local session source on a background scheduler and delivers it
 * on the UI scheduler, replacing the list and redrawing the view; the adapter then reads rows
 * through getSessionCount and onBindRowView. A removal updates the list and the view at once and
 * writes the changed session back afterwards. The view reference is set by attachView and cleared
 * by detachView, and both async callbacks check it before use.
 */
package com.dorbedor.mobile.tas.calendarsessions;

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

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Calendar Sessions Presenter
 */
public class CalendarSessionsPresenter implements CalendarSessionsContract.Presenter {

    @Inject SchedulersProvider schedulers;

    @Inject SessionLocalSource sessionLocal;

    private CalendarSessionsContract.View view;

    private final String calendarId;

    /**
     * Final and read by index from the adapter; its contents are replaced in place, so adapter
     * positions always index this same list.
     */
    private final List<Session> sessions;

    public CalendarSessionsPresenter(@NonNull String calendarId) {
        this.calendarId = calendarId;
        this.sessions = new ArrayList<>();
        // The injected fields stay null until this call, so nothing before it may use them.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // Runs on every resume, so returning to the screen reloads from the local source; the
        // returned subscription is not kept, hence the lint suppression.
        sessionLocal.getPersonalByCalendar(calendarId).subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(sessions -> {
                    // Ignore call back if view is not attached to an activity
                    if (view == null) return;
                    // Cleared and refilled because the field is final and the adapter reads it
                    // through this presenter.
                    this.sessions.clear();
                    this.sessions.addAll(sessions);

                    view.toggleNoDataAvailable(this.sessions.isEmpty());

                    view.loadSessions();
                });
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void onBindRowView(@NonNull CalendarSessionsContract.SessionItemView view, int position) {
        // position must lie in 0..size-1; the adapter only asks for positions below
        // getSessionCount.
        Session session = sessions.get(position);

        view.setTitle(Utils.formatHtml(session.title));
        view.setDescription(Utils.formatHtml(session.description));

        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
        String startTime = session.startTime.toString(formatter);
        String endTime = session.endTime.toString(formatter);

        // For a session from 09:00 to 10:30 the 24-hour pattern gives "09:00 - 10:30".
        String time = String.format(Locale.getDefault(), "%s - %s", startTime, endTime);
        view.setTime(time);
        view.setLocation(session.location);

        view.toggleAddRemoveCalendar(session.personal);
    }

    @Override
    public void onSessionSelected(int position) {
        Session session = sessions.get(position);
        view.openSessionDetails(session);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRemoveSessionCalendarClicked(int position){
        // The session leaves the list before the view is told, so RecyclerView's next count read
        // already excludes it; the row is removed whichever way its flag flips.
        Session session = sessions.remove(position);
        session.personal = !session.personal;

        view.refreshSessions(position);

        view.toggleNoDataAvailable(this.sessions.isEmpty());

        // The store runs after the UI has changed; the message appears only once the write emits,
        // and not at all if the view detached meanwhile.
        sessionLocal.put(session).subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(stored -> {
                    // Ignore call back if view is no longer attached
                    if (view == null) return;
                    view.showSessionRemovedMessage();
                });
    }

    @Override
    public int getSessionCount() {
        return sessions.size();
    }

    @Override
    public void attachView(@NonNull CalendarSessionsContract.View view) {
        this.view = view;
        // The presenter registers itself on the view as well, so the attached view always points
        // back at this presenter.
        this.view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        // Pending load or store callbacks then return early instead of touching the view.
        view = null;
    }

    @Override
    public CalendarSessionsContract.View getView() {
        return view;
    }
}
