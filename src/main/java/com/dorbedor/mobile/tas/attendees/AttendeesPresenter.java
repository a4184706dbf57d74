/*
 * Drives the attendee screen: it loads the list through the repository, mirrors progress into the
 * view, appends further pages while the user scrolls and runs searches for the active event. The
 * first fetch and refreshes go through the injected AttendeesState, which this presenter
 * subscribes to as the StateCallback. When a load completes, the rows are read back from local
 * storage for the current user rather than taken from the fetch. Three lists are held: attendees
 * backs the main list, master copies it after each load, and searchList backs the search list. The
 * view is null between detachView and the next attachView, so most asynchronous results check it
 * before use.
 */
package com.dorbedor.mobile.tas.attendees;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepositorySource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AttendeesPresenter implements AttendeesContract.Presenter, StateCallback {

    /**
     * These fields are package-private so that the member injector can assign them.
     */
    @Inject
    UserLocalSource userLocal;
    @Inject
    EventLocalSource eventLocal;
    @Inject
    EventDataRepositorySource eventDataRepo;
    @Inject
    AttendeeRepositorySource attendeeRepo;
    @Inject
    AttendeeLocalSource attendeeLocal;
    @Inject
    SchedulersProvider schedulers;
    /**
     * Shared load state: start, retry and refresh feed their fetch into state.observer(), and
     * reset() is called once a result or error has been handled.
     */
    @Inject
    AttendeesState state;
    /**
     * Set to LOADING while a next page is being fetched; the fragment's scroll listener reads it
     * through isLoadingPaginationData.
     */
    @Inject
    AttendeesPaginationState paginationState;

    /**
     * Rows of the main list; adapter positions index into this list.
     */
    private final List<Attendee> attendees;
    /**
     * Copy of attendees made after every load; used for the emptiness checks that enable the menu
     * items and for the count passed to refreshList.
     */
    private final List<Attendee> master;
    /**
     * Rows of the search list, replaced by each successful search and cleared when back closes the
     * search panel.
     */
    private final List<Attendee> searchList;
    private AttendeesContract.View view;

    public AttendeesPresenter() {
        // Injects from the states scope at construction, so the injected fields are set before any
        // contract method runs.
        Tooth.inject(this, Scopes.SCOPE_STATES);

        attendees = new ArrayList<>();
        master = new ArrayList<>();
        searchList = new ArrayList<>();
    }

    @Override
    public void start() {
        // Subscribes on every start, even when a load is already recorded, so that load's outcome
        // reaches this presenter.
        state.subscribe(this);

        // A non-null state means a load is already recorded, so no second fetch starts; otherwise
        // the menus are disabled and the first page is fetched.
        if (state.getState() != null) return;
        view.toggleSearchState(false);
        view.toggleRefreshState(false);
        attendeeRepo.fetchPaginated()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.observer());

    }


    @Override
    public void onProgress() {
        if (view == null) return;

        view.showProgress();
        view.hideError();
        view.toggleNoDataAvailable(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onComplete() {
        if (view == null) return;

        // No data is passed in: the rows are read from the local attendee store for the current
        // user's attendeeId, then copied into attendees and master on the UI thread.
        userLocal.first()
                .flatMap(data -> {
                    User user = data.get();
                    return attendeeLocal.getAll(user.attendeeId);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(attendees -> {
                    // Checked again because the view may have been detached while the local read
                    // ran.
                    if (view == null) return;

                    this.attendees.clear();
                    this.attendees.addAll(attendees);

                    this.master.clear();
                    this.master.addAll(this.attendees); //updating master list

                    view.hideProgress();
                    view.toggleSearchState(!master.isEmpty());
                    view.toggleRefreshState(!master.isEmpty());

                    if (this.attendees.isEmpty())
                        view.toggleNoDataAvailable(true);
                    else {
                        view.loadAttendees();
                        // An open search is run again with the current input so that it reflects
                        // the reloaded data.
                        if (view.isSearchViewOpen())
                            onSearchTextEntered(view.getSearchViewText());
                    }

                    // Marks the load as handled; start skips fetching only while getState() is
                    // non-null.
                    state.reset();
                }, this::onError);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        if (view == null) return;

        view.hideProgress();
        view.showError();
        state.reset();
    }

    @Override
    public void onBindRowView(@NonNull AttendeesContract.AttendeeItemView itemView, int position) {
        // Binds the row at this position from attendees, formatting the name and position text and
        // deriving the initials through Utils.
        Attendee attendee = attendees.get(position);

        String firstName = attendee.firstName;
        String lastName = attendee.lastName;

        String name = Utils.formatName(firstName, attendee.middleName, lastName);
        String formattedPosition = Utils.formatHtml(attendee.position);

        itemView.setName(name);
        itemView.setInitialsLabel(Utils.createInitials(firstName, lastName));
        itemView.setInitialsColor(attendee.color);
        itemView.setPosition(formattedPosition);
        itemView.setPictureUrl(attendee.pictureUrl, attendee.code);
    }

    @Override
    public void onBindSearchRowView(@NonNull AttendeeSearchItemHolder itemHolder, int position) {
        // Same binding as onBindRowView, but indexed into searchList.
        Attendee attendee = searchList.get(position);

        String firstName = attendee.firstName;
        String lastName = attendee.lastName;

        String name = Utils.formatName(firstName, attendee.middleName, lastName);
        String formattedPosition = Utils.formatHtml(attendee.position);

        itemHolder.setName(name);
        itemHolder.setInitialsLabel(Utils.createInitials(firstName, lastName));
        itemHolder.setInitialsColor(attendee.color);
        itemHolder.setPosition(formattedPosition);
        itemHolder.setPictureUrl(attendee.pictureUrl, attendee.code);
    }

    @Override
    public void onAttendeeSelected(int position) {
        Attendee selected = this.attendees.get(position);
        view.openAttendeeDetails(selected);
    }

    @Override
    public void onSearchAttendeeSelected(int position) {
        Attendee attendee = searchList.get(position);
        view.openAttendeeDetails(attendee);
    }

    @Override
    public void onBackButtonPressed() {
        // Back first closes the search panel, hides its list and wheel and drops the results; only
        // a back press with the panel closed closes the screen.
        if (view.isSearchViewOpen()) {
            view.toggleSearchView(false);
            view.toggleSearchList(false);
            view.toggleSearchWheel(false);
            searchList.clear();
        } else {
            view.close();
        }
    }

    @Override
    public void onRetryPressed() {
        // Unlike start, retry clears the state and always fetches, without checking getState().
        state.reset();
        attendeeRepo.fetchPaginated()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.observer());
    }

    @Override
    public int getAttendeesCount() {
        return this.attendees.size();
    }

    @Override
    public int getSearchAttendeesCount() {
        return this.searchList.size();
    }

    @Override
    public boolean isLoadingPaginationData() {
        return paginationState.state == AttendeesPaginationState.State.LOADING;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onLoadMore() {
        // LOADING is set before the request, so the scroll listener stops calling onLoadMore until
        // one of the two branches below sets IDLE again.
        paginationState.state = AttendeesPaginationState.State.LOADING;
        view.showPaginateProgress();

        attendeeRepo.fetchPaginatedNext()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(attendees -> {
                    // Reset to IDLE before the view check, so a page that lands while detached
                    // does not block paging.
                    paginationState.state = AttendeesPaginationState.State.IDLE;
                    if (view == null) return;

                    // Past the last page the same page comes back, so rows already listed are
                    // skipped.
                    Set<String> listed = new HashSet<>();
                    for (Attendee attendee : this.attendees) listed.add(attendee.id);
                    // Example: listed ids {a, b, c} and an incoming page {c, d} add only d;
                    // listed.add returns false for an id already seen, which also drops repeats
                    // within the same page.
                    for (Attendee attendee : attendees) if (listed.add(attendee.id)) this.attendees.add(attendee);

                    this.master.clear();
                    this.master.addAll(this.attendees);

                    view.hidePaginateProgress();
                    view.toggleRefreshState(!master.isEmpty());
                    view.toggleSearchState(!master.isEmpty());

                    if (this.attendees.isEmpty())
                        view.toggleNoDataAvailable(true);
                    else {
                        // The changed range starts at the last visible row and spans the full list
                        // size; for example, last visible 19 with 40 rows gives refreshList(19,
                        // 40).
                        int lastPosition = view.getLastListItemPosition();
                        view.refreshList(lastPosition, master.size());

                        if (view.isSearchViewOpen())
                            onSearchTextEntered(view.getSearchViewText());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    paginationState.state = AttendeesPaginationState.State.IDLE;

                    if (view == null) return;
                    view.hidePaginateProgress();
                });
    }

    @Override
    public void onSearchIconClicked() {
        view.toggleSearchView(true);
    }

    @Override
    public void onRefreshIconClicked() {
        // Refresh resets both the load state and paging, disables the menus until a result
        // arrives, and requests a forced reset fetch whose outcome arrives through the state
        // callbacks.
        if (view == null) return;

        state.reset();
        paginationState.state = AttendeesPaginationState.State.IDLE;

        view.toggleSearchState(false);
        view.toggleRefreshState(false);

        attendeeRepo.fetchForcePaginatedReset()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.observer());
    }

    @Override
    public void onSearchBackButtonClicked() {
        view.toggleSearchView(false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onSearchTextEntered(@NonNull String text) {
        if (view == null) return;

        // Each call first hides the list, counter and wheel, so an empty or too-short query leaves
        // the panel blank while searchList keeps its old rows.
        view.toggleSearchList(false);
        view.setResultCount(0, false);
        view.toggleSearchWheel(false);

        String query = text.trim();

        if (query.isEmpty())
            return;

        if (query.length() < Constants.SEARCH_MIN_LENGTH)
            return;

        view.toggleSearchWheel(true);

        // Searches within the active event; the query is captured for each call, so overlapping
        // calls each apply their own result when it arrives.
        eventLocal.getActiveEvent()
                .flatMap(data -> {
                    Event active = data.get();
                    return eventDataRepo.searchAttendees(active.id, query);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(result -> {
                    if (view == null) return;
                    // Results are dropped if the search panel was closed while the request ran.
                    if (!view.isSearchViewOpen()) return;
                    searchList.clear();
                    searchList.addAll(result);

                    view.toggleNoSearchResultsLabel(searchList.isEmpty());
                    view.setResultCount(searchList.size(), !searchList.isEmpty());
                    view.toggleSearchList(!searchList.isEmpty());
                    view.refreshList();
                    view.toggleSearchWheel(false);
                }, error -> {
                    error.printStackTrace();
                    if (view == null) return;
                    if (!view.isSearchViewOpen()) return;

                    // On failure, earlier rows stay in searchList but the list is hidden; the
                    // no-results label shows only if searchList was already empty.
                    view.toggleNoSearchResultsLabel(searchList.isEmpty());
                    view.setResultCount(searchList.size(), false);
                    view.toggleSearchList(false);
                    view.toggleSearchWheel(false);
                });
    }

    @Override
    public void attachView(@NonNull AttendeesContract.View view) {
        // Links both ways: the presenter stores the view, and the view gets the presenter back
        // through attachPresenter.
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Expects an attached view; the fragment calls this from onPause, before detachView runs
        // in onStop.
        view.hideProgress();
        view.hideError();
        view.toggleNoDataAvailable(false);
    }

    @Override
    public void detachView() {
        // After this, the asynchronous callbacks that check view return early.
        this.view = null;
    }

    @Override
    public AttendeesContract.View getView() {
        return view;
    }
}
