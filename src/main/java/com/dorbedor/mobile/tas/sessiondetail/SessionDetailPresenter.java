/*
 * Drives the session detail view for one session ID. start reads the session from local storage,
 * fills or hides the detail content depending on whether the session has ended, loads the tabs,
 * shows the check-in state and registers for check-in request callbacks. A check-in goes through
 * the repository into the injected SessionDetailState, whose progress, completion and errors reach
 * this presenter as StateCallback calls. Each asynchronous result checks for an attached view
 * before touching it, because detachView clears the view.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import io.reactivex.Observable;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SessionDetailPresenter implements SessionDetailContract.Presenter, StateCallback
{
    @Inject
    UserLocalSource userLocal;
    @Inject
    SessionRepositorySource sessionRepo;
    @Inject
    SessionLocalSource sessionLocal;
    @Inject
    SchedulersProvider schedulers;
    @Inject
    SessionDetailState state;
    private final String sessionId;
    private SessionDetailContract.View view;
    @Nullable
    private Session session;
    
    public SessionDetailPresenter(@NonNull final String sessionId) {
        // Injection runs first so that the sources and the state are ready before any lifecycle
        // call; the state comes from the states scope.
        Tooth.inject(this, Scopes.SCOPE_STATES);
        this.sessionId = sessionId;
    }
    
    @SuppressLint({"CheckResult"})
    public void start() {
        this.sessionLocal.get(this.sessionId).subscribeOn(this.schedulers.background()).observeOn(this.schedulers.ui()).subscribe(data -> {
            if (this.view == null) {
                return;
            }
            else {
                this.session = data.get();
                final DateTime endTime = this.session.endTime;
                // An end time equal to now counts as ended: isBefore is false at equality, so
                // ended is true.
                final boolean ended = !DateTime.now(DateTimeZone.UTC).isBefore(endTime);
                if (!ended) {
                    this.view.setTitle(Utils.formatHtml(this.session.title));
                    final DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm");
                    final String start = this.session.startTime.toString(formatter);
                    final String end = endTime.toString(formatter);
                    // Example: a 09:30 to 10:15 session shows "09:30 - 10:15", each time printed
                    // in its DateTime's own zone.
                    final String times = String.format(Locale.getDefault(), "%s - %s", start, end);
                    this.view.setTime(times);
                    this.view.setLocation(this.session.location);
                    this.view.toggleAddRemoveCalendar(this.session.personal);
                }
                // The content and the ended label always get opposite visibility, and the tabs
                // load whether or not the session has ended.
                this.view.toggleSessionContent(!ended);
                this.view.toggleSessionEnded(ended);
                this.view.loadTabs(this.sessionId);
                return;
            }
        }, Throwable::printStackTrace);
        this.loadCheckInState();
        // Registers this presenter for the state's onProgress, onComplete and onError calls until
        // detachView unsubscribes it.
        this.state.subscribe(this);
    }
    
    public void onProgress() {
        if (this.view == null) {
            return;
        }
        this.view.showCheckedInProgressState();
    }
    
    public void onComplete() {
        if (this.view == null) {
            return;
        }
        // Reset comes before loadCheckInState, which returns early while the state reports busy.
        this.state.reset();
        this.view.showCheckedInMessage();
        this.loadCheckInState();
    }
    
    public void onError(@NonNull final Throwable error) {
        error.printStackTrace();
        if (this.view == null) {
            return;
        }
        this.state.reset();
        this.loadCheckInState();
    }
    
    @SuppressLint({"CheckResult"})
    private void loadCheckInState() {
        // While the state is busy, the button keeps whatever state it shows now.
        if (this.state.busy()) {
            return;
        }
        // Reads the session again so that the check-in list is current, then reads the first
        // stored user; the user counts as checked in when the session's checkIns contains that
        // user's attendeeId.
        this.sessionLocal.get(this.sessionId).flatMap(data -> {
            this.session = data.get();
            return this.userLocal.first();
        }).flatMap(data -> {
            final User user = data.get();
            Observable<Boolean> checkedIn;
            if (this.session != null) {
                checkedIn = Observable.just(this.session.checkIns.contains(user.attendeeId));
            }
            else {
                checkedIn = Observable.just(false);
            }
            return checkedIn;
        }).subscribeOn(this.schedulers.background()).observeOn(this.schedulers.ui()).subscribe(checkedIn -> {
            if (this.view == null) {
                return;
            }
            else {
                if (checkedIn) {
                    this.view.showCheckedInState();
                }
                else {
                    this.view.showUncheckedInState();
                }
                return;
            }
        }, Throwable::printStackTrace);
    }
    
    public void onCheckInPressed() {
        // The result goes to the state's completable observer, not to this presenter; progress and
        // outcome come back through the StateCallback methods.
        this.sessionRepo.checkIn(this.sessionId).subscribeOn(this.schedulers.background()).observeOn(this.schedulers.ui()).subscribe(this.state.completable());
    }
    
    public void onLocationIconClicked() {
        if (this.view == null) {
            return;
        }
        this.view.openLocationMap();
    }
    
    @SuppressLint({"CheckResult"})
    public void onSessionToggleCalendarClicked() {
        // Nothing happens until start has loaded a session.
        if (this.session == null) {
            return;
        }
        this.session.personal = !this.session.personal;
        // The view flips at once, before the write; the message shown after the write uses the
        // personal flag of the stored session.
        this.view.toggleAddRemoveCalendar(this.session.personal);
        this.sessionLocal.put(this.session).subscribeOn(this.schedulers.background()).observeOn(this.schedulers.ui()).subscribe(session -> {
            if (this.view == null) {
                return;
            }
            this.view.showSessionPersonalChanged(session.personal);
        }, Throwable::printStackTrace);
    }
    
    public void onBackButtonPressed() {
        this.view.close();
    }
    
    public void attachView(@NonNull final SessionDetailContract.View view) {
        this.view = view;
        // The call back into the view lets a view attached through this method learn its
        // presenter; the fragment treats the same presenter as a no-op.
        view.attachPresenter(this);
    }
    
    public void prepareDetach() {
    }
    
    public void detachView() {
        // Unsubscribing from the state stops check-in callbacks, and clearing the view makes
        // pending results return early.
        this.state.unSubscribe();
        this.view = null;
    }
    
    public SessionDetailContract.View getView() {
        return this.view;
    }
}
