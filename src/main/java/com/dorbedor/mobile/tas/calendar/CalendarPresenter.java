/*
 * Loads the calendars that hold the user's personal sessions and tells the calendar view whether
 * to show them as tabs and pages or to show the no-data message. The view is held only between
 * attachView and detachView. Results that arrive while no view is attached are dropped. Back and
 * add-sessions clicks close the screen; add-sessions first opens the sessions screen.
 */
package com.dorbedor.mobile.tas.calendar;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CalendarPresenter implements CalendarContract.Presenter {

    @Inject SessionLocalSource sessionLocal;
    @Inject CalendarLocalSource calendarLocal;
    @Inject SchedulersProvider schedulers;

    private CalendarContract.View view;

    public CalendarPresenter() {
        // The three @Inject fields must be set before start reads them; the constructor hands this
        // object and the local-sources scope to Tooth.inject for that.
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
    }

    @Override
    @SuppressLint("CheckResult")
    public void start() {
        // Each emitted session list is flattened into single sessions and mapped to calendar ids,
        // and toList emits one id list only once getAllPersonal completes. For example, sessions
        // in calendars A, A and B give [A, A, B], duplicates included, to getBySessions.
        sessionLocal.getAllPersonal()
                /* Inefficient, I know... */
                .flatMap(Observable::fromIterable)
                .map(s -> s.calendarId)
                .toList()
                .flatMapObservable(calendarLocal::getBySessions)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(calendars -> {
                    if (view == null) {
                        return;
                    }

                    // An empty result shows the no-data message and the add button and hides the
                    // tabs and pages. Otherwise the titles are set before the pages are built, and
                    // the pages are shown last.
                    view.toggleNoDataMessage(calendars.isEmpty());
                    view.toggleTabs(!calendars.isEmpty());

                    if (!calendars.isEmpty()) {
                        view.generateTabTitles(calendars);
                        view.generatePages(calendars);
                        view.togglePages(true);
                    } else {
                        view.togglePages(false);
                    }
                });
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public void onAddSessionsClicked() {
        view.openSessionsScreen();
        view.close();
    }

    @Override
    public void attachView(@NonNull CalendarContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public CalendarContract.View getView() {
        return view;
    }

    @Override
    public void prepareDetach() {
    }
}
