/*
 * Loads one attendee from local storage, pushes the header fields and tab setup to the view, and
 * keeps the follow button in step with the stored follow relation between the current user and
 * that attendee. Reads run on the background scheduler and results are applied on the UI
 * scheduler; a result is dropped if the view was detached in the meantime. Follow and unfollow
 * requests are subscribed through the injected state object, which shows progress through the
 * callbacks below. On completion or error the presenter resets the state and reads the follow
 * relation again.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

/**
 * Contains presentation logic for attendee detail.
 */
@SuppressWarnings("WeakerAccess")
public class AttendeeDetailPresenter implements AttendeeDetailContract.Presenter, StateCallback {
    @Inject UserLocalSource userLocal;
    @Inject AttendeeRepositorySource attendeeRepo;
    @Inject AttendeeLocalSource attendeeLocal;
    @Inject SchedulersProvider schedulers;
    @Inject AttendeeDetailState state;
    private final String attendeeId;
    private Attendee attendee;
    private AttendeeDetailContract.View view;

    public AttendeeDetailPresenter(@NonNull String attendeeId) {
        // Injection happens first, so every injected field is set before start can run.
        Tooth.inject(this, Scopes.SCOPE_STATES);
        this.attendeeId = attendeeId;
    }

    @Override
    public void start() {
        // The subscription is not stored, so the load goes on after the view detaches; the
        // null-view check in the callback covers that case.
        attendeeLocal.get(attendeeId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(data -> {
                    if (view == null) return;
                    // Keeps the loaded attendee for onFollowPressed, which passes it to follow or
                    // unfollow.
                    attendee = data.get();
                    String firstName = attendee.firstName;
                    String lastName = attendee.lastName;
                    String name = Utils.formatName(firstName, attendee.middleName, lastName);
                    view.setName(name);
                    String initials = Utils.createInitials(firstName, lastName);
                    view.setInitials(initials);
                    view.setInitialsColor(attendee.color);
                    view.setPictureUrl(attendee.pictureUrl, attendee.code);
                    view.setPosition(Utils.formatHtml(attendee.position));
                    view.setCountry(Utils.formatHtml(attendee.country));
                    view.loadTabs(attendeeId);
                }, Throwable::printStackTrace);

        // The follow state is read, and the presenter subscribed to the request state, right after
        // the attendee load begins, without waiting for it.
        loadFollowState();
        state.subscribe(this);
    }

    @Override
    public void onProgress() {
        if (view == null) return;
        view.showFollowingProgressState();
    }

    /**
     * Resetting first matters because loadFollowState returns early while state.busy() is true.
     */
    @Override
    public void onComplete() {
        if (view == null) return;
        state.reset();
        loadFollowState();
    }

    /**
     * Errors also reload the stored relation, so the button leaves its progress state and shows
     * the relation as it actually stands.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        if (view == null) return;
        state.reset();
        loadFollowState();
    }

    @SuppressLint("CheckResult")
    private void loadFollowState() {
        // While a request is in flight the button stays in its progress state and no read happens;
        // the outcome callbacks reload it afterwards.
        if (state.busy()) return;
        // The current user is read first because the follow relation is keyed by both this
        // attendee's ID and the user's own attendee ID.
        userLocal.first()
                .flatMap(data -> {
                    User user = data.get();
                    return attendeeLocal.isFollowing(attendeeId, user.attendeeId);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(isFollowing -> {
                    if (view == null) return;

                    // Example: a stored relation of true shows the following state, whose label
                    // offers to unfollow.
                    if (isFollowing) {
                        view.showFollowingState();
                    } else {
                        view.showUnFollowingState();
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    /**
     * Chooses the direction from the stored relation at tap time rather than from what the button
     * shows: true unfollows and false follows. It uses the attendee kept by start. The resulting
     * Completable is subscribed through state.completable(), and the presenter registered with the
     * state in start hears its progress and outcome.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onFollowPressed() {
        userLocal.first()
                .flatMap(data -> {
                    User user = data.get();
                    return attendeeLocal.isFollowing(attendeeId, user.attendeeId);
                })
                .flatMapCompletable(isFollowing -> {
                    if (isFollowing) {
                        return attendeeRepo.unFollow(attendee);
                    } else {
                        return attendeeRepo.follow(attendee);
                    }
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());
    }

    @Override
    public void onSendMessagePressed() {

    }

    @Override
    public void prepareDetach() {

    }

    @Override
    public void attachView(@NonNull AttendeeDetailContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        // Unsubscribing before the view is cleared stops request callbacks from reaching this
        // presenter once it has no view.
        state.unSubscribe();
        this.view = null;
    }

    @Override
    public AttendeeDetailContract.View getView() {
        return view;
    }
}
