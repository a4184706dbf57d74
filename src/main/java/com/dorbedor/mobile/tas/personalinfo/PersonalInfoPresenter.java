/*
 * Drives the personal info edit screen. start reads the stored user and loads that user's attendee
 * record off the UI thread. Back on the UI thread it fills the injected PersonalInfoData with
 * HTML-formatted values and pushes them into the view, and the view's change callbacks then
 * overwrite those fields as the user types. onSavePressed checks the required fields in a fixed
 * order and, if all pass, sends data through attendeeRepo.updatePersonalInfo, feeding the outcome
 * into state. state reports back through onProgress, onComplete and onError between start and
 * detachView. attachView must come before start and the button handlers.
 */
package com.dorbedor.mobile.tas.personalinfo;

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
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter, StateCallback {
    /**
     * Null while detached. The asynchronous callbacks check for null, but onBackButtonPressed,
     * onSavePressed and prepareDetach use it directly, so they need an attached view.
     */
    private PersonalInfoContract.View view;
    /**
     * Set inside start's first step and read afterwards for the email field.
     */
    private User user;
    /**
     * Stays null until the first load succeeds and then serves as the "already loaded" marker, so
     * later start calls do not overwrite data with the stored values.
     */
    private Attendee attendee;
    @Inject UserLocalSource userLocal;
    @Inject AttendeeLocalSource attendeeLocal;
    @Inject AttendeeRepositorySource attendeeRepo;
    @Inject SchedulersProvider schedulers;
    /**
     * Turns a save failure into the NetworkError the view displays.
     */
    @Inject PersonalInfoErrors errors;
    @Inject PersonalInfoState state;
    /**
     * Holds the form values: filled by start, changed by the on...Changed callbacks, sent by
     * onSavePressed and cleared in onComplete.
     */
    @Inject PersonalInfoData data;

    public PersonalInfoPresenter() {
        // Fills the @Inject fields from SCOPE_STATES when the presenter is constructed directly.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void start() {
        // Reads the first stored user, then looks up its attendee by attendeeId; both lookups run
        // on the background scheduler.
        userLocal.first()
            .flatMap(user -> {
                this.user = user.get();

                return attendeeLocal.get(this.user.attendeeId);
            })
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.ui())
            .subscribe(attendee -> {
                // Dropped once detached; once loaded, a resume keeps the user's unsaved edits.
                if (view == null || this.attendee != null) return;
                this.attendee = attendee.get();

                // Each stored value goes through Utils.formatHtml before display; email comes from
                // the user's username, not from the attendee record.
                data.title = Utils.formatHtml(this.attendee.title);
                data.firstName = Utils.formatHtml(this.attendee.firstName);
                data.middleName = Utils.formatHtml(this.attendee.middleName);
                data.lastName = Utils.formatHtml(this.attendee.lastName);
                data.email = Utils.formatHtml(this.user.username);
                data.company = Utils.formatHtml(this.attendee.organization);
                data.position = Utils.formatHtml(this.attendee.position);

                // The view gets exactly the values now in data, so the screen and data start out
                // equal.
                view.setTitle(data.title);
                view.setFirstName(data.firstName);
                view.setMiddleName(data.middleName);
                view.setLastName(data.lastName);
                view.setEmail(data.email);
                view.setCompany(data.company);
                view.setPosition(data.position);
            }, Throwable::printStackTrace);

        // Registers for save callbacks on every start, after the load is set up; detachView undoes
        // it.
        state.subscribe(this);
    }

    @Override
    public void onProgress() {
        if (view == null) {
            return;
        }

        // Shown while the save request is in flight.
        view.showSaveProgress();
    }

    @Override
    public void onComplete() {
        if (view == null) {
            return;
        }

        // Order matters: the progress is hidden and the message shown before state and data are
        // cleared and the screen is closed, so the next opening starts without the old request or
        // edits.
        view.hideSaveProgress();
        view.showSaveSuccessMessage();
        state.reset();
        data.reset();
        view.close();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        // Printed even when detached, before the null check.
        throwable.printStackTrace();
        if (view == null) {
            return;
        }

        view.hideSaveProgress();

        // state is not reset here; it stays in the error state until onErrorDismissed.
        NetworkError error = errors.getError(throwable);
        view.showSaveError(error);
    }

    @Override
    public void onBackButtonPressed() {
        view.close();
    }

    @Override
    public void onTitleChanged(@NonNull String title) {
        data.title = title;
    }

    @Override
    public void onFirstNameChanged(@NonNull String firstName) {
        data.firstName = firstName;
    }

    @Override
    public void onMiddleNameChanged(@NonNull String middleName) {
        data.middleName = middleName;
    }

    @Override
    public void onLastNameChanged(@NonNull String lastName) {
        data.lastName = lastName;
    }

    @Override
    public void onEmailChanged(@NonNull String email) {
        data.email = email;
    }

    @Override
    public void onCompanyChanged(@NonNull String company) {
        data.company = company;
    }

    @Override
    public void onPositionChanged(@NonNull String position) {
        data.position = position;
    }

    @Override
    public void onSavePressed() {
        // The checks run in this order and stop at the first failure, showing one error. For
        // example, with title "Dr", empty first name and empty last name, only the missing first
        // name error appears. Middle name is never checked, so it may be empty. Each checked field
        // must be non-null, since isEmpty is called on it.
        if (data.title.isEmpty()) {
            view.showMissingTitleError();
            return;
        }

        if (data.firstName.isEmpty()) {
            view.showMissingFirstNameError();
            return;
        }

        if (data.lastName.isEmpty()) {
            view.showMissingLastNameError();
            return;
        }

        if (data.email.isEmpty()) {
            view.showMissingEmailError();
            return;
        }

        // Runs only after the empty check, so an empty email reports "missing", not "invalid".
        if (!Utils.validEmail(data.email)) {
            view.showInvalidEmailError();
            return;
        }

        if (data.company.isEmpty()) {
            view.showMissingCompanyError();
            return;
        }

        if (data.position.isEmpty()) {
            view.showMissingPositionError();
            return;
        }

        // Looks the user and attendee up again rather than using the cached fields; only
        // attendee.id is taken from them.
        userLocal.first()
            .flatMap(userData -> {
                User user = userData.get();

                return attendeeLocal.get(user.attendeeId);
            })
            .flatMapCompletable(attendeeData -> {
                Attendee attendee = attendeeData.get();

                // data fields are read when this lambda runs on the background scheduler, not when
                // save was pressed.
                return attendeeRepo.updatePersonalInfo(
                    attendee.id,
                    data.title,
                    data.firstName,
                    data.middleName,
                    data.lastName,
                    data.email,
                    data.company,
                    data.position
                );
            })
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.ui())
            .subscribe(state.completable());
    }

    @Override
    public void onErrorDismissed() {
        // Clears the failed request once the user has seen the error.
        state.reset();
    }

    @Override
    public void attachView(@NonNull PersonalInfoContract.View view) {
        this.view = view;
        // Links both directions so the view can forward its events here.
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Clears transient progress and error UI before the view goes away.
        view.hideSaveProgress();
        view.hideError();
    }

    @Override
    public void detachView() {
        // Unsubscribes first so no state callback arrives after view is cleared; a load still in
        // flight then returns early on the null check.
        state.unSubscribe();
        view = null;
    }

    @Override
    public PersonalInfoContract.View getView() {
        return view;
    }
}
