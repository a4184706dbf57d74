/*
 * Drives the three-step password reset: it validates an email and requests a code, accepts the
 * code either typed or pushed through ResetCodeProvider, then validates and submits the new
 * password. Progress lives in the injected ResetPasswordState, and the final reset call sends the
 * email and code stored there. Network calls run on the background scheduler and report on the UI
 * scheduler, and each result handler first checks that a view is still attached. Success and a
 * confirmed cancel both clear the state and unregister the code callback before closing.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProvider;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProviderCallback;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ResetPasswordPresenter
        implements ResetPasswordContract.Presenter, ResetCodeProviderCallback {

    @Inject
    SchedulersProvider schedulers;

    @Inject
    ResetCodeProvider resetCodeProvider;

    @Inject
    UserRepositorySource userRepo;

    /**
     * Null whenever no fragment is attached; the user-action handlers return early in that case.
     */
    private ResetPasswordContract.View view;

    @Inject
    ResetPasswordErrors errors;

    @Inject
    ResetPasswordState state;

    public ResetPasswordPresenter() {
        // Fields are filled from the SCOPE_STATES scope as soon as the presenter is built.
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onContinueEmailPressed(@NonNull String email) {

        if (view == null) {
            return;
        }

        // Emptiness is checked on the trimmed text, but the untrimmed email is validated, stored
        // and sent.
        if (email.trim().isEmpty()) {
            view.showMissingEmailInputError();
            return;
        }

        if (!Utils.validEmail(email)) {
            view.showInvalidEmailError();
            return;
        }

        // Stored before the request, so back brings up the cancel prompt even while the request is
        // pending or after it fails.
        state.email = email;
        state.type = ResetPasswordState.Type.EMAIL;
        view.toggleProgressContainer(true);

        // The code callback is registered only after the request completes, so this presenter
        // starts listening for a pushed code only once the request has succeeded.
        userRepo.requestResetCode(email)
                .doOnComplete(() -> resetCodeProvider.addCallback(this))
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(
                        () -> {

                            if (view == null) {
                                return;
                            }

                            state.type = ResetPasswordState.Type.CODE;
                            view.toggleProgressContainer(false);
                            view.toggleEmailContainer(false);
                            view.toggleCodeContainer(true);
                            view.toggleUpdateContainer(false);
                        },

                        e -> {
                            e.printStackTrace();

                            if (view == null) {
                                return;
                            }

                            // On failure the email section is restored so the user can retry.
                            view.toggleProgressContainer(false);
                            view.toggleEmailContainer(true);
                            view.toggleCodeContainer(false);
                            view.toggleUpdateContainer(false);

                            NetworkError networkError = errors.getError(e);
                            view.showError(networkError);
                        }
                );
    }

    @Override
    public void onContinueCodePressed(@NonNull String code) {

        if (view == null) {
            return;
        }

        if (code.trim().isEmpty()) {
            view.showMissingCodeInputError();
            return;
        }

        // The code is not checked here; it is only stored and later sent with the new password in
        // resetPassword.
        state.code = code;
        state.type = ResetPasswordState.Type.UPDATE;
        view.toggleProgressContainer(false);
        view.toggleEmailContainer(false);
        view.toggleCodeContainer(false);
        view.toggleUpdateContainer(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onUpdatePasswordPressed(@NonNull String password,
                                        @NonNull String confirmPassword) {

        if (view == null) {
            return;
        }

        if (password.trim().isEmpty()) {
            view.showMissingPasswordInputError();
            return;
        }

        // Lengths use trimmed text: " ab " has a trimmed length of 2, so it fails whenever
        // PASSWORD_MIN_LENGTH is above 2.
        if (password.trim().length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showPasswordInvalidLengthError();
            return;
        }

        if (confirmPassword.trim().isEmpty()) {
            view.showMissingConfirmPasswordInputError();
            return;
        }

        if (confirmPassword.trim().length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showConfirmPasswordInvalidLengthError();
            return;
        }

        // Checks run in a fixed order, password first, so only the first problem is shown; the
        // equality test compares the untrimmed strings.
        if (!password.equals(confirmPassword)) {
            view.showPasswordsMismatchError();
            return;
        }

        state.type = ResetPasswordState.Type.UPDATE;
        view.toggleProgressContainer(true);

        // Sends the email and code kept in the state from the earlier steps, together with the new
        // password.
        userRepo.resetPassword(state.email, state.code, password)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(
                        () -> {

                            if (view == null) {
                                return;
                            }

                            view.toggleProgressContainer(false);
                            view.showPasswordUpdatedSuccess();

                            // Clears the collected email and code and stops listening for pushed
                            // codes before the screen closes.
                            state.reset();
                            resetCodeProvider.removeCallback();
                            view.close();
                        },

                        e -> {
                            e.printStackTrace();

                            if (view == null) {
                                return;
                            }

                            // A failed reset keeps the user on the update section, so the password
                            // can be resubmitted with the same stored code.
                            view.toggleProgressContainer(false);
                            view.toggleEmailContainer(false);
                            view.toggleCodeContainer(false);
                            view.toggleUpdateContainer(true);

                            NetworkError error = errors.getError(e);
                            view.showError(error);
                        }
                );
    }

    @Override
    public void onCancelPositiveClicked() {

        if (view == null) {
            return;
        }

        // Same cleanup as a successful reset, preceded by a notice that the reset was cancelled.
        view.showPasswordResetCanceledMessage();
        state.reset();
        resetCodeProvider.removeCallback();
        view.close();
    }

    /**
     * Nothing to do on dismissal, because the failure handlers already restored the right section
     * before showing the dialog.
     */
    @Override
    public void onErrorDismissed() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void onResetCodeReceived(@NonNull String code) {
        // The code may arrive off the main thread, so hand it to the view on the UI scheduler
        Completable.complete()
                .observeOn(schedulers.ui())
                .subscribe(
                        () -> {
                            // The view may have detached by the time the UI scheduler runs this,
                            // so the null check happens inside.
                            if (view == null) {
                                return;
                            }
                            view.showCodeReceived(code);
                        }
                );
    }

    @Override
    public ResetPasswordContract.View getView() {
        return view;
    }

    @Override
    public void onBackButtonPressed() {

        if (view == null) {
            return;
        }

        // Example: with nothing stored, back closes at once; once a valid email has been
        // submitted, state.email is non-empty and a cancel prompt appears instead.
        if (state.email.isEmpty() && state.code.isEmpty()) {
            view.close();
            return;
        }

        view.showCancelPrompt();
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(@NonNull ResetPasswordContract.View view) {
        // Hands itself back to the view, so a view attached here points at this presenter.
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void prepareDetach() {

    }

}
