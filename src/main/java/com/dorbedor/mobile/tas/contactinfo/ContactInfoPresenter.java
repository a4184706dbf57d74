/*
 * Drives the contact-info screen. On start it reads the first stored user, loads that user's
 * attendee record in the background and fills the view's inputs once; it also subscribes to the
 * request state. Save checks that at least one link is non-empty, then sends the update keyed by
 * the loaded attendee's id. The request state then reports progress, completion or failure through
 * the StateCallback methods. Those three callbacks ignore a null view, which is the case between
 * detachView and the next attachView.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

public class ContactInfoPresenter implements ContactInfoContract.Presenter, StateCallback {

    /**
     * Set by attachView and cleared by detachView.
     */
    private ContactInfoContract.View view;

    @Inject
    UserLocalSource userLocal;
    @Inject
    AttendeeLocalSource attendeeLocal;
    @Inject
    AttendeeRepositorySource attendeeRepo;
    @Inject
    ContactInfoState state;
    @Inject
    ContactInfoErrors errors;
    @Inject
    SchedulersProvider schedulers;

    /**
     * Loaded in start. Its id keys the update, and once it is set, later loads no longer overwrite
     * the inputs.
     */
    private Attendee attendee;

    public ContactInfoPresenter() {
        // Injection happens at construction, so the fields are ready before attachView.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // Looks up the attendee by the first stored user's attendeeId; failures are only printed.
        userLocal.first()
                .flatMap((userData) -> {
                    User user = userData.get();
                    return attendeeLocal.get(user.attendeeId);
                })
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe((attendeeData) -> {
                    // If the load finishes after detach, the result is dropped and attendee stays
                    // unset. Once loaded, a resume keeps the user's unsaved edits in the inputs.
                    if (view == null || attendee != null) return;

                    this.attendee = attendeeData.get();
                    view.setLinkedInLink(attendee.linkedInLink);
                    view.setTwitterLink(attendee.twitterLink);
                    view.setWebsiteLink(attendee.websiteLink);
                    view.setFacebookLink(attendee.facebookLink);
                    view.setInstagramLink(attendee.instagramLink);
                    view.setGoogle(attendee.googleLink);
                }, Throwable::printStackTrace);

        // Subscribed on every start and unsubscribed in detachView, so state callbacks arrive only
        // between the two.
        state.subscribe(this);
    }

    @Override
    public void onProgress() {
        if (view == null) return;
        view.showProgress();
    }

    @Override
    public void onComplete() {
        if (view == null) return;

        view.hideProgress();
        view.showContactInfoSuccessMessage();

        // Clears the finished request from the shared state before the screen closes.
        state.reset();
        view.close();
    }

    @Override
    public void onError(@NonNull Throwable t) {
        t.printStackTrace();

        if (view == null) return;

        view.hideProgress();

        // An unrecognised failure comes back as UNKNOWN_CONTACT_INFO_ERROR, carrying the exception
        // message as its API error list.
        NetworkError error = errors.getError(t);
        view.showError(error);
    }

    @Override
    public void onErrorDismissed() {
        // Resets the request state once the user has closed the error dialog.
        state.reset();
    }

    @Override
    public void onSaveButtonPressed(@NonNull String linkedIn, @NonNull String twitter,
                                    @NonNull String website, @NonNull String facebook,
                                    @NonNull String instagram, @NonNull String google) {
        // Example: if all six fields are empty the check is false, so the error dialog shows and
        // nothing is sent.
        if (!hasAtLeastOne(linkedIn, twitter, website, facebook, instagram, google)) {
            view.showMissingAtLeastOneLinkError();

            return;
        }

        // attendee.id comes from the record loaded in start; a tap before it lands is ignored.
        // The outcome is reported through state, not to a direct subscriber.
        if (attendee == null) return;
        attendeeRepo.updateContactInfo(attendee.id, linkedIn, twitter,
                website, facebook, instagram, google)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());
    }

    @Override
    public boolean hasAtLeastOne(@NonNull String... links) {
        boolean hasLink = false;

        // Stops at the first non-empty link; with no arguments the result is false. A single space
        // would count as a link here, so the check relies on the fragment trimming first.
        for (String link : links) {
            if (!link.isEmpty()) {
                hasLink = true;
                break;
            }
        }

        return hasLink;
    }

    @Override
    public void onBackButtonPressed() {
        // Assumes an attached view, since there is no null check.
        view.close();
    }

    @Override
    public void attachView(@NonNull ContactInfoContract.View view) {
        this.view = view;
        // Also hands itself to the view, so the view calls back into this same presenter.
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Dismisses both dialogs; hideError removes the dialog callback first, so this does not
        // trigger onErrorDismissed.
        view.hideProgress();
        view.hideError();
    }

    @Override
    public void detachView() {
        // Unsubscribing before clearing the view stops state callbacks for the detached fragment.
        state.unSubscribe();
        view = null;
    }

    @Override
    public ContactInfoContract.View getView() {
        return view;
    }
}
