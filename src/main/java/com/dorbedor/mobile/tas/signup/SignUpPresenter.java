/*
 * Runs the sign-up form logic between the fragment view, the form data holder and the request
 * state. Text callbacks store trimmed input in SignUpData, and start pushes that data back into
 * the view and subscribes to SignUpState. Progress, completion and error callbacks from that
 * subscription drive the dialogs. Saving runs validation in a fixed order and stops at the first
 * failed field, then asks for confirmation. Confirming sends the request on the background
 * scheduler and observes it on the UI scheduler. The view is held only between attachView and
 * detachView.
 */
package com.dorbedor.mobile.tas.signup;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;
import com.dorbedor.mobile.tas.login.LoginErrors;

import javax.inject.Inject;

public class SignUpPresenter implements SignUpContract.Presenter, StateCallback {
    //region Injection

    @Inject UserRepositorySource userRepo;
    @Inject SchedulersProvider schedulers;
    @Inject LoginErrors errors;
    @Inject SignUpData data;
    @Inject SignUpState state;

    private SignUpContract.View view;

    /**
     * Fields are filled from the states scope as soon as the presenter is built, so data and state
     * exist before any view attaches.
     */
    public SignUpPresenter() {
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    //endregion

    //region Lifecycle

    @Override
    public void start() {
        view.setTitle(data.title);
        view.setFirstName(data.firstName);
        view.setMiddleName(data.middleName);
        view.setLastName(data.lastName);
        view.setEmail(data.email);
        view.setCompany(data.company);
        view.setPosition(data.position);
        view.setPassword(data.password);
        view.setConfirmPassword(data.confirmPassword);
        // Subscribing comes after the fields are filled, so request callbacks act on a populated
        // form.
        state.subscribe(this);
    }

    //endregion

    //region State Callback

    @Override
    public void onProgress() {
        // Request events can arrive after onStop has detached the view; they are dropped here.
        if (view == null)
            return;
        view.showProgress();
    }

    @Override
    public void onComplete() {
        if (view == null)
            return;
        // Hides progress and shows the toast, then clears state and data so the next sign-up
        // starts blank, and closes the screen last.
        view.hideProgress();
        view.showSignUpSuccessMessage();
        state.reset();
        data.reset();
        view.close();
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // The trace is printed even when no view is attached to show the error.
        t.printStackTrace();
        if (view == null)
            return;
        view.hideProgress();
        NetworkError error = errors.getError(t);
        view.showError(error);
    }

    //endregion

    //region Listeners

    @Override
    public void onTitleChanged(@NonNull String title) {
        // Surrounding whitespace is dropped, so a field holding only spaces counts as empty at
        // save time.
        data.title = title.trim();
    }

    @Override
    public void onFirstNameChanged(@NonNull String firstName) {
        data.firstName = firstName.trim();
    }

    @Override
    public void onMiddleNameChanged(@NonNull String middleName) {
        data.middleName = middleName.trim();
    }

    @Override
    public void onLastNameChanged(@NonNull String lastName) {
        data.lastName = lastName.trim();
    }

    @Override
    public void onEmailChanged(@NonNull String email) {
        data.email = email.trim();
    }

    @Override
    public void onCompanyChanged(@NonNull String company) {
        data.company = company.trim();
    }

    @Override
    public void onPositionChanged(@NonNull String position) {
        data.position = position.trim();
    }

    @Override
    public void onPasswordChanged(@NonNull String password) {
        // Passwords are trimmed too, so the length check and the request never see leading or
        // trailing spaces.
        data.password = password.trim();
    }

    @Override
    public void onConfirmPasswordChanged(@NonNull String password) {
        data.confirmPassword = password.trim();
    }

    @Override
    public void onSaveButtonPressed() {
        // Checks follow form order and stop at the first failure. Middle name is never checked.
        // Example: if every field is filled but the password is shorter than
        // Constants.PASSWORD_MIN_LENGTH, only the password length error shows and the confirm
        // field is not examined.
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
        if (data.password.isEmpty()) {
            view.showMissingPasswordError();
            return;
        }
        if (data.password.length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showInvalidPasswordLengthError();
            return;
        }
        if (data.confirmPassword.isEmpty()) {
            view.showMissingConfirmPasswordError();
            return;
        }
        if (data.confirmPassword.length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showInvalidConfirmPasswordLengthError();
            return;
        }
        // Equality is tested only after both passwords pass the empty and length checks.
        if (!data.password.equals(data.confirmPassword)) {
            view.showPasswordMismatchError();
            return;
        }
        view.showSignUpQuestion();
    }

    @Override
    public void onSignUpPositivePressed() {
        // The outcome goes to the observer supplied by the request state, not to this presenter
        // directly.
        userRepo.signUp(data.title, data.firstName, data.middleName, data.lastName,
                        data.email, data.company, data.position, data.password)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());
    }

    @Override
    public void onBackButtonPressed() {
        // Data and state are cleared before closing so that a later visit starts blank.
        data.reset();
        state.reset();
        view.close();
    }

    //endregion

    //region Attach

    @Override
    public void attachView(@NonNull SignUpContract.View view) {
        // The view gets this presenter back, so each side references the other.
        this.view = view;
        view.attachPresenter(this);
    }

    //endregion

    //region Detach

    @Override
    public void prepareDetach() {
        // Both hide methods tolerate having no dialog open, so this is safe to call at any pause.
        view.hideProgress();
        view.hideError();
    }

    /**
     * This method detaches the sign up view
     * from the sign up presenter.
     */
    @Override
    public void detachView() {
        view = null;
    }

    //endregion

    //region Getters

    @Override
    public SignUpContract.View getView() {
        return view;
    }

    //endregion
}
