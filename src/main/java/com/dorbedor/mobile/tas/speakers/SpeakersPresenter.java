/*
 * Drives the speakers screen: it fetches the active event's speaker data in the background,
 * follows progress through a request state, and filters the loaded speakers for the search list.
 * start subscribes to the state and begins a load only when no state is held, and the state then
 * calls back onProgress, onComplete or onError. onComplete reads the event data and attendees from
 * local storage into a master list and a displayed copy, and search narrows the displayed copy
 * from the master. attachView must run before start or a retry, because load talks to the view
 * directly.
 */
package com.dorbedor.mobile.tas.speakers;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepositorySource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpeakersPresenter implements SpeakersContract.Presenter, StateCallback {
    /**
     * speakers is what the search list shows. master holds every loaded speaker and is replaced
     * only in onComplete, so each new filter can start again from the full set.
     */
    private final List<Attendee> speakers = new ArrayList<>();
    private final List<Attendee> master = new ArrayList<>();
    private SpeakersContract.View view;

    @Inject
    UserLocalSource userLocal;

    @Inject
    AttendeeLocalSource attendeeLocal;

    @Inject
    AttendeeRepositorySource attendeeRepo;

    @Inject
    EventDataRepositorySource eventDataRepo;

    @Inject
    EventDataLocalSource eventDataLocal;

    @Inject
    EventLocalSource eventLocal;

    @Inject
    SpeakersState state;

    @Inject
    SchedulersProvider schedulers;

    /**
     * Set by load from the fetched event data. onComplete uses its id to build the tabs and skips
     * that step while it is still null.
     */
    @Nullable
    private EventData eventData;

    public SpeakersPresenter() {
        // Injection runs in the constructor against the states scope, so every injected field is
        // set before any other method is called.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @Override
    public void start() {
        // Subscribing before the check lets the state's callbacks reach this presenter. A null
        // state is taken to mean no request has been made, so only then does a first, non-reload
        // fetch start.
        state.subscribe(this);

        if (state.getState() == null) {
            load(false);
        }
    }

    @Override
    public void onProgress() {
        if (view == null) {
            return;
        }

        view.hideError();
        view.showProgress();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }

        view.hideProgress();

        if (eventData != null) {
            view.loadTabs(eventData.id);
        }

        // ids is filled in the second step of the chain and read in the third, so those steps must
        // keep this order. Keynotes, panelists and moderators are joined without removing
        // duplicates, and the current user's attendee id is passed along with them to the lookup.
        final List<String> ids = new ArrayList<>();

        eventLocal.getActiveEvent()
                .flatMap(data -> {
                    Event event = data.get();
                    return eventDataLocal.get(event.id);
                })
                .flatMap(data -> {
                    // This local value is read from storage and is separate from the eventData
                    // field that load sets.
                    EventData eventData = data.get();
                    ids.addAll(eventData.keynotes);
                    ids.addAll(eventData.panelists);
                    ids.addAll(eventData.moderators);
                    return userLocal.first();
                })
                .flatMap(data -> {
                    User user = data.get();
                    return attendeeLocal.getAllByIds(ids, user.attendeeId);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(attendees -> {
                    if (view == null) {
                        return;
                    }

                    // Both lists get the same result. Search and refresh are enabled only when at
                    // least one speaker came back. An open search is run again so its results
                    // reflect the new data.
                    speakers.clear();
                    speakers.addAll(attendees);

                    master.clear();
                    master.addAll(attendees);

                    view.toggleSearchState(!master.isEmpty());
                    view.toggleRefreshState(!master.isEmpty());

                    if (view.isSearchViewOpen()) {
                        onSearchTextEntered(view.getSearchViewText());
                    }
                }, this::onError);

        // The reset runs as soon as the local read is started, not when the read finishes.
        state.reset();
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // The stack trace is printed even when no view is attached; only the view updates are
        // skipped in that case.
        t.printStackTrace();

        if (view == null) {
            return;
        }

        view.hideProgress();
        view.showError();
        state.reset();
    }

    @Override
    public void onRetryPressed() {
        // Retry and the refresh icon both reset the state and load with reload true, so they fetch
        // every speaker of the event data instead of only the listed ids.
        state.reset();
        load(true);
    }

    @Override
    public void onRefreshIconClicked() {
        if (view == null) {
            return;
        }

        // Search and refresh stay disabled until onComplete enables them again from the new
        // result.
        view.toggleRefreshState(false);
        view.toggleSearchState(false);
        state.reset();
        load(true);
    }

    /**
     * reload chooses the speaker fetch. With true it asks for every speaker of the event data.
     * With false it asks only for the distinct ids listed as keynotes, panelists and moderators,
     * so an id that appears in two roles is requested once. The outcome of the chain is handed to
     * state.completable().
     */
    private void load(boolean reload) {
        view.toggleSearchState(false);

        view.toggleRefreshState(false);

        eventLocal.getActiveEvent()
                .flatMap(data -> {
                    Event event = data.get();
                    return eventDataRepo.fetch(event.id);
                })
                .flatMapCompletable(eventData -> {
                    List<String> ids = new ArrayList<>();

                    // Stored on the field so that onComplete can use its id for the tabs.
                    this.eventData = eventData;

                    ids.addAll(this.eventData.keynotes);
                    ids.addAll(this.eventData.panelists);
                    ids.addAll(this.eventData.moderators);

                    // Example: keynotes [a, b], panelists [b] and moderators [c] give ids [a, b,
                    // b, c], and distinct turns that into uniqueIds [a, b, c].
                    return Observable.fromIterable(ids)
                            .distinct()
                            .toList()
                            .flatMapCompletable(uniqueIds -> {
                                if (reload) {
                                    return eventDataRepo.fetchAllSpeakers(this.eventData.id);
                                } else {
                                    return eventDataRepo.fetchAllSpeakers(uniqueIds, this.eventData.id);
                                }
                            });
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());
    }

    @Override
    public void onBindSearchRowView(@NonNull SpeakersContract.SpeakerSearchItemView view, int position) {
        // position indexes the filtered speakers list, not master, so it agrees with
        // getSearchSpeakersCount.
        Attendee attendee = speakers.get(position);

        String fName = attendee.firstName;
        String mName = attendee.middleName;
        String lName = attendee.lastName;

        String initials = Utils.createInitials(fName, mName, lName);

        view.setInitials(initials);
        view.setName(Utils.formatName(fName, mName, lName));
        view.setPosition(attendee.position);
        view.loadPictureUrl(attendee.pictureUrl, attendee.code);
    }

    @Override
    public int getSearchSpeakersCount() {
        return speakers.size();
    }

    @Override
    public void onSearchSpeakerSelected(int position) {
        Attendee attendee = speakers.get(position);
        view.openSearchSpeaker(attendee);
    }

    @Override
    public void onSearchIconClicked() {
        view.toggleSearchView(true);
    }

    @Override
    public void onSearchBackButtonClicked() {
        view.toggleSearchView(false);
    }

    @Override
    public void onSearchTextEntered(@NonNull String text) {
        // An empty query restores the full master list. It refreshes only when the sizes differ,
        // because a filter keeps order and only removes entries, so equal sizes mean equal lists.
        // The count is then shown without the search flag, and the search list is hidden.
        if (text.isEmpty()) {
            if (speakers.size() != master.size()) {
                speakers.clear();
                speakers.addAll(master);
                view.refreshList();
            }

            view.setResultCount(speakers.size(), false);
            view.toggleNoSearchResultsLabel(false);
            view.toggleSearchList(false);
        } else {
            // A non-empty query matches case-insensitively as a substring of the first, middle or
            // last name or the position. For example, "an" keeps a speaker whose position is
            // "Manager", because "manager" contains "an".
            speakers.clear();

            String query = text.toLowerCase();

            for (int i = 0, size = master.size();i < size;i++) {
                Attendee speaker = master.get(i);

                String fName = speaker.firstName.toLowerCase();
                String mName = speaker.middleName.toLowerCase();
                String lName = speaker.lastName.toLowerCase();
                String position = speaker.position.toLowerCase();

                if (fName.contains(query) || mName.contains(query) || lName.contains(query) || position.contains(query)) {
                    speakers.add(speaker);
                }
            }

            view.setResultCount(speakers.size(), true);
            view.toggleNoSearchResultsLabel(speakers.isEmpty());
            view.toggleSearchList(!speakers.isEmpty());
            view.refreshList();
        }
    }

    @Override
    public void onBackButtonPressed() {
        // Back first closes an open search, and closes the screen only when no search is showing.
        if (view.isSearchViewOpen()) {
            view.toggleSearchView(false);
        } else {
            view.close();
        }
    }

    @Override
    public void attachView(@NonNull SpeakersContract.View view) {
        // The view is handed this presenter in return, so each references the other until
        // detachView clears the view.
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // The view is used here without a null check, so this must run while a view is attached.
        view.hideError();
        view.hideProgress();
    }

    @Override
    public void detachView() {
        // Once the view is null, state callbacks and pending results return early instead of
        // updating the screen.
        this.view = null;
    }

    @Override
    public SpeakersContract.View getView() {
        return view;
    }
}
