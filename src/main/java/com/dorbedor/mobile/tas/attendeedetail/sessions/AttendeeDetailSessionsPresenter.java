/*
 * Loads and holds the sessions of one speaker, and answers the list's questions by index from that
 * single list. Dependencies come from the repositories scope when the presenter is constructed.
 * start chains the calendar fetch, the session fetch and then a local query by speaker, and on the
 * UI thread swaps the list contents and tells the view to redraw and to show or hide the empty
 * state. Row binding and selection both index the same list, so its positions line up with the
 * adapter.
 */
package com.dorbedor.mobile.tas.attendeedetail.sessions;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepositorySource;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AttendeeDetailSessionsPresenter implements AttendeeDetailSessionsContract.Presenter {

    @Inject
    AttendeeLocalSource attendeeLocal;

    @Inject
    SessionLocalSource sessionLocal;

    @Inject
    CalendarRepositorySource calendarRepo;

    @Inject
    SessionRepositorySource sessionRepo;

    @Inject
    SchedulersProvider schedulers;

    private AttendeeDetailSessionsContract.View view;

    private final String attendeeId;

    private final List<Session> sessions;

    /**
     * The attendee id is also used as the speaker key in the local query.
     */
    public AttendeeDetailSessionsPresenter(@NonNull String attendeeId) {
        this.attendeeId = attendeeId;
        this.sessions = new ArrayList<>();

        // Injection happens inside the constructor, so every source is ready before start is first
        // called.
        Tooth.inject(this, Scopes.SCOPE_REPOSITORIES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // The query runs on the background scheduler and results arrive on the UI scheduler, since
        // the callback touches the list and views. It reruns on every resume and replaces the old
        // contents. Calendars, then sessions, are fetched first (cache first).
        calendarRepo.fetchAll()
                .flatMap(calendars -> sessionRepo.fetchAll())
                .flatMap(allSessions -> sessionLocal.getAllBySpeaker(attendeeId))
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(speakerSessions -> {
                    // The result can arrive after onStop has detached the view; it is then dropped
                    // and the old list stays as it was.
                    if (view == null) {
                        return;
                    }
                    // The list is cleared before it is filled, so repeated resumes replace the
                    // rows instead of adding duplicates.
                    sessions.clear();
                    sessions.addAll(speakerSessions);

                    view.loadSessions();
                    // An empty result shows the no-data container; any non-empty result hides it.
                    view.toggleNoDataAvailable(sessions.isEmpty());
                }, Throwable::printStackTrace);
    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void onBindRowView(@NonNull AttendeeDetailSessionsContract.SessionItemView view, int position) {
        // The position must lie within the current list, which holds as long as the adapter's
        // count comes from getSessionCount.
        Session session = sessions.get(position);
        view.setTitle(session.title);

        // A session starting on 5 March at 14:30 would read "March 5, 14:30": full month name, day
        // without padding, 24-hour time.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMMM d, HH:mm");
        view.setTime(session.startTime.toString(formatter));
    }

    @Override
    public void onSessionSelected(int position) {
        // Uses the view field, so selection only works while a view is attached.
        Session session = sessions.get(position);
        view.openSessionDetails(session);
    }

    @Override
    public int getSessionCount() {
        return sessions.size();
    }

    @Override
    public void attachView(@NonNull AttendeeDetailSessionsContract.View view) {
        this.view = view;
        // Calls back into the view so that the view's presenter field also points at this
        // instance.
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        // Clearing the reference makes the subscribe callback skip its updates while no screen is
        // shown.
        view = null;
    }

    @Override
    public AttendeeDetailSessionsContract.View getView() {
        return view;
    }
}
