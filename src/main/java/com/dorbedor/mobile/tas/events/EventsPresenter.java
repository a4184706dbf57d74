/*
 * Drives the event picker. start loads all events off the UI thread into a list the adapter reads
 * by position, and remembers the first active one as the current event. Selecting a row moves the
 * single active flag. Okay either closes the screen or saves the list and switches the stored
 * current event before closing. The view is set by attachView and cleared by detachView, so
 * asynchronous results check it first.
 */
package com.dorbedor.mobile.tas.events;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventsPresenter implements EventsContract.Presenter {

    @Inject
    EventLocalSource eventLocal;

    @Inject
    SchedulersProvider schedulers;

    private EventsContract.View view;

    /**
     * The event that was active when the list was last loaded; onOkayPressed compares the
     * selection against it.
     */
    private Event currentEvent;

    /**
     * Same list instance for the presenter's lifetime, refilled in place so adapter positions
     * index into it.
     */
    private final List<Event> events;

    public EventsPresenter() {
        Tooth.inject(this, Scopes.SCOPE_LOCAL_SOURCES);
        this.events = new ArrayList<>();
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        eventLocal.getAll()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(events -> {
                    // A result that arrives after detachView is dropped, and the list stays as it
                    // was.
                    if (view == null) return;

                    this.events.clear();
                    this.events.addAll(events);

                    // Only the first active event becomes current.
                    for (Event event : this.events) {
                        if (event.active) {
                            currentEvent = event;
                            break;
                        }
                    }

                    view.loadEvents();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBindRowView(@NonNull EventsContract.EventItemView view, int position) {
        // position comes from the adapter, whose count is events.size(), so it falls within the
        // list.
        Event event = events.get(position);
        view.setTitle(event.title);
        view.setYear(event.year);
        view.setActive(event.active);
    }

    @Override
    public void onEventSelected(int position) {
        // When position is in range this leaves exactly one event active. A position of -1 clears
        // every flag, after which onOkayPressed finds no active event and returns.
        for (int i = 0, size = events.size(); i < size; i++) {
            events.get(i).active = position == i;
        }

        view.refreshList();
    }

    /**
     * Returns the first event flagged active, or null when none is, reading the flags as
     * onEventSelected left them.
     */
    private Event getActiveEvent() {
        for (int i = 0, size = events.size(); i < size; i++) {
            Event event = events.get(i);
            if (event.active) {
                return event;
            }
        }

        return null;
    }

    @Override
    public int getEventsCount() {
        return events.size();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onOkayPressed() {
        Event activeEvent = getActiveEvent();
        if (activeEvent == null) {
            return;
        }

        // Choosing the event that is already current closes the screen without writing anything.
        // With no current event (none of this year is stored), any choice is a switch.
        if (currentEvent != null && activeEvent.id.equals(currentEvent.id)) {
            view.close();
            return;
        }

        view.showProgress();

        // The whole list, with the flags set by onEventSelected, is written first, and
        // switchToCurrentEvent is chained to start only after putAll emits. Both run on the
        // background scheduler and report on the UI scheduler.
        eventLocal.putAll(events)
                .flatMapCompletable(list -> eventLocal.switchToCurrentEvent())
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(() -> {
                    // After onStop the result is dropped; on return start() shows the switched list.
                    if (view == null) return;

                    view.hideProgress();
                    view.showSwitchSuccessfulMessage(activeEvent.title);
                    view.close();
                }, e -> {
                    e.printStackTrace();
                    if (view == null) return;

                    view.hideProgress();
                });
    }

    @Override
    public void onBackPressed() {
        view.close();
    }

    @Override
    public void attachView(@NonNull EventsContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // A switch still saving goes on, but its progress is not left behind on a stopped screen.
        view.hideProgress();
    }

    @Override
    public void detachView() {
        // Callbacks from work still running see the null view and return without touching the
        // screen.
        view = null;
    }

    @Override
    public EventsContract.View getView() {
        return view;
    }
}
