/*
 * Drives the connections screen. On start it subscribes to the shared ConnectionsState and, unless
 * that state already holds a value, starts a forced fetch of all attendees. The state reports back
 * through the StateCallback methods: progress shows the spinner, completion loads the current
 * user's attendees from local storage and then shows the tabs, and any error shows the retry
 * overlay. The view reference is set in attachView and cleared in detachView, and each callback
 * returns early while it is null. The state is reset after success, after failure and before a
 * retry.
 */
package com.dorbedor.mobile.tas.connections;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

public class ConnectionsPresenter implements ConnectionsContract.Presenter, StateCallback {

    @Inject
    AttendeeRepositorySource attendeeRepo;

    @Inject
    AttendeeLocalSource attendeeLocal;

    @Inject
    UserLocalSource userLocal;

    @Inject
    ConnectionsState state;

    @Inject
    SchedulersProvider schedulers;

    private ConnectionsContract.View view;

    public ConnectionsPresenter() {
        // Injection runs in the constructor, so the @Inject fields are filled from the states
        // scope as soon as the presenter is built.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @Override
    public void start() {
        state.subscribe(this);
        // When the state already holds a value, start only subscribes and does not fetch again.
        if (state.getState() != null) return;
        // The fetch runs on the background scheduler, and its events are observed on the UI
        // scheduler by the state's observer rather than by this presenter.
        attendeeRepo.fetchForceAll()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.observer());
    }

    @Override
    public void onProgress() {
        if (view == null) return;
        view.hideError();
        view.showProgress();
    }

    @Override
    public void onComplete() {
        if (view == null) return;
        load();
    }

    @SuppressLint("CheckResult")
    private void load() {
        // Reads the first stored user, then loads all attendees for that user's attendeeId; the
        // resulting list is not used here, since the tabs load their own content.
        userLocal.first()
                .flatMap(data -> attendeeLocal.getAll(data.get().attendeeId))
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(list -> {
                    if (view == null) return;
                    view.hideProgress();
                    view.loadTabs();
                    // Reset only after the view has been updated; if the view is detached, neither
                    // the update nor the reset happens.
                    state.reset();
                }, this::onError);
    }

    @Override
    public void onError(@NonNull final Throwable throwable) {
        // The stack trace is printed even when no view is attached.
        throwable.printStackTrace();
        if (view == null) return;
        view.hideProgress();
        view.showError();
        state.reset();
    }

    @Override
    public void onRetryPressed() {
        // Reset runs before start, whose getState() check decides whether a new fetch is made.
        state.reset();
        start();
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public void attachView(@NonNull final ConnectionsContract.View view) {
        this.view = view;
        // Links both ways: the view gets this presenter back, so its click handlers reach the same
        // instance.
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Both overlays are hidden when the fragment pauses, so a resumed screen starts without a
        // stale spinner or error.
        view.hideError();
        view.hideProgress();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public ConnectionsContract.View getView() {
        return view;
    }
}
