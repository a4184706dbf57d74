/*
 * Drives the sessions screen. It syncs calendars and then sessions from the repositories into a
 * shared SessionsState; once the state reports completion, it reads both back from local storage
 * to build the tabs and pages and to fill an in-memory search list. Progress, completion and
 * errors come back through the StateCallback methods, which the presenter receives after start
 * subscribes it to the state. Search filters a working copy of the stored sessions while the full
 * set is kept aside.
 */
package com.dorbedor.mobile.tas.sessions;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepositorySource;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;

public class SessionsPresenter implements SessionsContract.Presenter, StateCallback {

    @Inject
    SessionRepositorySource sessionRepo;

    @Inject
    SessionLocalSource sessionLocal;

    @Inject
    CalendarRepositorySource calendarRepo;

    @Inject
    CalendarLocalSource calendarLocal;

    @Inject
    SchedulersProvider schedulers;

    @Inject
    SessionsState state;

    @Inject
    SessionsErrors errors;

    private SessionsContract.View view;

    /**
     * Sessions currently shown in the search list: a subset of master kept in master's order.
     * Positions passed to the row methods index into this list.
     */
    private final List<Session> sessions;

    /**
     * Every stored session as last read in onComplete. Each search filters from here, so an
     * earlier query never narrows a later one.
     */
    private final List<Session> master;

    public SessionsPresenter() {
        Tooth.inject(this, Scopes.SCOPE_STATES);

        sessions = new ArrayList<>();
        master = new ArrayList<>();
    }

    @Override
    public void start() {
        // Subscribing happens before the early return, so the presenter is registered for
        // callbacks whether or not it starts a sync here.
        state.subscribe(this);

        // If sync state is not started and there is no error
        if(state.getState() != null) {
            // A non-null state means a sync has already produced a state, so no second fetch is
            // launched. onComplete's calendar handler and both dismiss handlers reset it, so a
            // later start syncs again.
            return;
        }

        // Search and refresh stay disabled during the sync; onComplete turns them back on only
        // when stored sessions exist.
        view.toggleSearchState(false);
        view.toggleRefreshState(false);

        // Start sync
        calendarRepo.fetchAll()
                .flatMap(calendars -> sessionRepo.fetchAll())
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.observer());
    }

    @Override
    public void onProgress() {
        // Callbacks can arrive while no view is attached, and they are then ignored.
        if(view == null) {
            return;
        }

        view.toggleTabs(false);
        view.togglePages(false);
        view.showLoadingProgress();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onComplete() {
        if(view == null) {
            return;
        }

        // The two local reads run independently and may finish in either order: the calendar
        // handler builds the tabs and pages, and the session handler builds the search data.
        calendarLocal.getAll()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(calendars -> {
                    // The view is checked again because it may have detached between subscribing
                    // and delivery on the UI thread.
                    if(view == null) {return;}

                    view.hideProgress();

                    if(calendars.isEmpty()) {
                        view.showNoSessionsMessage();
                    }
                    else {
                        view.generateTabTitles(calendars);
                        view.generatePages(calendars);
                        view.toggleTabs(true);
                        view.togglePages(true);
                    }

                    // Resetting here lets the next start run a fresh sync instead of returning
                    // early.
                    state.reset();
                });

        sessionLocal.getAll()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(stored -> {
                    if(view == null) {return;}

                    // Both lists receive the same stored items, so the search starts unfiltered.
                    sessions.clear();
                    sessions.addAll(stored);
                    master.clear();
                    master.addAll(stored);

                    view.toggleSearchState(!master.isEmpty());
                    view.toggleRefreshState(!master.isEmpty());

                    // An open search is re-run with its current text so that its results come from
                    // the reloaded data.
                    if(view.isSearchViewOpen()) {
                        onSearchTextEntered(view.getSearchViewText());
                    }
                });
    }

    @Override
    public void onMessageDismissed() {
        // The reset comes before closing so that a later start will sync again.
        state.reset();
        view.close();
    }

    @Override
    public void onBindSearchRowView(@NonNull SessionsContract.SessionSearchItemView row, int position) {
        Session session = sessions.get(position);

        row.setTitle(session.title);
        // For example, a start time of 5 March 14:30 prints as "March 05, 14:30" in an English
        // locale; the month name follows the default locale.
        row.setDateTime(DateTimeFormat.forPattern("MMMM dd, HH:mm").print(session.startTime));
        row.setLocation(session.location);
    }

    @Override
    public int getSearchSessionsCount() {
        return sessions.size();
    }

    @Override
    public void onSearchSessionSelected(int position) {
        if(view == null) {return;}

        Session session = sessions.get(position);
        view.openSearchSession(session);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The trace is printed even when no view is attached.
        e.printStackTrace();

        if(view == null) {
            return;
        }

        view.hideProgress();

        // The throwable is mapped to a NetworkError for display.
        NetworkError error = errors.getError(e);
        view.showError(error);
    }

    @Override
    public void onBackButtonPressed() {
        // Back first closes an open search view, and closes the screen only when no search is
        // open.
        if(view.isSearchViewOpen()) {
            view.toggleSearchView(false);
        }
        else {
            view.close();
        }
    }

    @Override
    public void onErrorDismissed() {
        state.reset();
        view.close();
    }

    @Override
    public void onSearchIconClicked() {
        view.toggleSearchView(true);
    }

    @Override
    public void onRefreshIconClicked() {
        // The previous result is cleared first, then the forced variants of both fetches run in
        // the same calendar-then-session order as start.
        state.reset();

        view.toggleSearchState(false);
        view.toggleRefreshState(false);

        calendarRepo.fetchForceAll()
                .flatMap(calendars -> sessionRepo.fetchForceAll())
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
        if(text.isEmpty()) {
            // sessions is always a subset of master, so equal sizes mean the full list is already
            // shown and no refresh is needed. For example, after a query left 3 of 10, clearing
            // the text restores all 10 and refreshes.
            if(sessions.size() != master.size()) {
                sessions.clear();
                sessions.addAll(master);
                view.refreshList();
            }

            view.setResultCount(sessions.size(), false);
            view.toggleNoSearchResultsLabel(false);
            view.toggleSearchList(false);
        }
        else {
            sessions.clear();

            // The query is lowercased too, since a reload passes the search text as typed.
            String query = text.toLowerCase();

            // Matching is a case-insensitive substring test on title, description or location; for
            // example, the query "room" matches a location of "Room 4B".
            for(int i = 0, size = master.size(); i < size; i++) {
                Session session = master.get(i);

                String title = session.title.toLowerCase();
                String desc = session.description.toLowerCase();
                String location = session.location.toLowerCase();

                if(title.contains(query) || desc.contains(query) || location.contains(query)) {
                    sessions.add(session);
                }
            }

            view.setResultCount(sessions.size(), true);
            view.toggleNoSearchResultsLabel(sessions.isEmpty());
            // The no-results label and the list are set as opposites, so exactly one of them is
            // shown after a non-empty query.
            view.toggleSearchList(!sessions.isEmpty());
            view.refreshList();
        }
    }

    @Override
    public void attachView(@NonNull SessionsContract.View view) {
        // The view gets a back-reference to this presenter so that both sides are linked.
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        view.hideProgress();
        view.hideError();
        view.hideMessage();
    }

    @Override
    public void detachView() {
        // Unsubscribing stops the state callbacks, and clearing view makes pending local reads
        // drop out at their null checks.
        state.unSubscribe();
        view = null;
    }

    @Override
    public SessionsContract.View getView() {
        return view;
    }
}
