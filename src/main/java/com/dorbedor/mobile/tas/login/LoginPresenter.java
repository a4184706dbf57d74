/*
 * Validates login input and runs the login request. The checks stop at the first failure and show
 * one field error, and a request that passes is subscribed through state.completable(). This
 * presenter subscribes itself to state as its StateCallback in start and unsubscribes in
 * detachView, receiving onProgress, onComplete and onError in between. The state is reset after
 * success and when the user dismisses the error.
 */
package com.dorbedor.mobile.tas.login;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.notification.repo.NotificationRepositorySource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

public class LoginPresenter implements LoginContract.Presenter, StateCallback {

    @Inject
    UserRepositorySource userRepo;

    @Inject
    NotificationRepositorySource notificationRepo;

    @Inject
    SchedulersProvider schedulers;

    @Inject
    LoginState state;

    @Inject
    LoginErrors errors;

    private LoginContract.View view;

    public LoginPresenter() {
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @Override
    public void start() {
        state.subscribe(this);
    }

    @Override
    public void onLoginPressed(@NonNull String email, @NonNull String password) {
        // Checks run in this order and stop at the first failure. A password of only spaces trims
        // to empty and gets the missing-password error, not the length error.
        if (email.trim().isEmpty()) {
            view.showMissingEmailInputError();
            return;
        }

        if (!Utils.validEmail(email)) {
            view.showInvalidEmailFormat();
            return;
        }

        if (password.trim().isEmpty()) {
            view.showMissingPasswordInputError();
            return;
        }

        // Only the length check uses trimmed text; the email and password are sent to login
        // untrimmed.
        if (password.trim().length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showInvalidPasswordLengthError();
            return;
        }

        userRepo.login(email, password)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());
    }

    @Override
    public void onSignUpPressed() {
        view.openSignUpScreen();
    }

    @Override
    public void onProgress() {
        // State callbacks can arrive while no view is attached, so each one returns early in that
        // case.
        if (view == null) return;

        view.showLoginProgress();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onComplete() {
        if (view == null) return;

        view.hideLoginProgress();

        view.openMainScreen();
        state.reset();

        /* Close this screen. */
        view.close();


    }

    @Override
    public void onError(@NonNull Throwable t) {
        t.printStackTrace();
        if (view == null) return;

        view.hideLoginProgress();

        // errors maps the throwable to a NetworkError whose localType picks the dialog text in
        // LoginFragment.showError.
        NetworkError error = errors.getError(t);

        view.showError(error);
    }

    @Override
    public void onErrorDismissed() {
        // Resetting only when the user dismisses the dialog leaves the failed state in place until
        // then.
        state.reset();
    }

    @Override
    public void onForgotPasswordClicked() {
        view.openForgotPasswordScreen();
    }

    @Override
    public void attachView(@NonNull LoginContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        // Both dialogs are dismissed before the fragment pauses; state is not reset here.
        view.hideLoginProgress();
        view.hideError();
    }

    @Override
    public void detachView() {
        // Ends the subscription made in start, so a new one is made on the next resume.
        state.unSubscribe();
        this.view = null;
    }

    @Override
    public LoginContract.View getView() {
        return view;
    }
}
