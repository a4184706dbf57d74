/*
 * Presenter for changing the password. It validates the three inputs locally and stops at the
 * first failure. It then runs the change request on a background scheduler and delivers the result
 * to the shared request state. It reacts to that state through the StateCallback methods. Those
 * methods check for a detached view, because they can fire while no fragment is attached.
 */
package com.dorbedor.mobile.tas.changepassword;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;
import com.dorbedor.mobile.core.di.Scopes;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.network.StateCallback;

import javax.inject.Inject;

public class ChangePasswordPresenter implements ChangePasswordContract.Presenter, StateCallback {

    @Inject
    UserRepositorySource userRepo;
    @Inject
    AttendeeRepositorySource attendeeRepo;
    @Inject
    AttendeeLocalSource attendeeLocal;
    @Inject
    UserLocalSource userLocal;
    @Inject
    SchedulersProvider schedulers;
    @Inject
    ChangePasswordState state;
    @Inject
    ChangePasswordErrors errors;

    private ChangePasswordContract.View view;

    /**
     * Injects from SCOPE_STATES, so the request state comes from that scope rather than from the
     * activity.
     */
    public ChangePasswordPresenter() {
        Tooth.inject(this, Scopes.SCOPE_STATES);
    }

    @Override
    public void start() {
        state.subscribe(this);
    }

    @Override
    public void onSavePressed(@NonNull String oldPassword, @NonNull String newPassword, @NonNull String confirmPassword) {
        // Checks run in a fixed order, and only the first failure is shown; for example, "   " as
        // the old password fails here even if the other fields are also bad.
        if (oldPassword.trim().isEmpty()) {
            view.showMissingOldPasswordInputError();
            return;
        }

        if (newPassword.trim().isEmpty()) {
            view.showMissingNewPasswordInputError();
            return;
        }

        if (newPassword.trim().length() < Constants.PASSWORD_MIN_LENGTH) {
            view.showNewPasswordInvalidLengthError();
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

        // Lengths are checked on trimmed text, but this comparison is not: "abc123 " and "abc123"
        // pass both length checks yet fail here.
        if (!newPassword.equals(confirmPassword)) {
            view.showNewConfirmPasswordMismatchError();
            return;
        }

        // The result is not handed to the view directly; it goes to the state, which reports
        // through onProgress, onComplete or onError.
        userRepo
                .changePassword(oldPassword, newPassword)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.ui())
                .subscribe(state.completable());

    }

    @Override
    public void onProgress() {
        if (view == null) return;

        view.showChangePasswordProgress();
    }

    @Override
    public void onComplete() {
        if (view == null) return;

        view.hideChangePasswordProgress();
        view.showChangePasswordSuccessMessage();

        // The state is reset before closing, so a later screen does not see this completed
        // request.
        state.reset();
        view.close();
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // Logged before the null check, so errors are printed even with no view attached.
        t.printStackTrace();

        if (view == null) return;

        view.hideChangePasswordProgress();

        NetworkError error = errors.getError(t);
        view.showError(error);
    }

    @Override
    public void onErrorDismissed() {
        // Clears the finished error once the user has closed its dialog.
        state.reset();
    }

    @Override
    public void onBackButtonPressed() {

        view.close();

    }

    @Override
    public void attachView(@NonNull ChangePasswordContract.View view) {
        this.view = view;
        view.attachPresenter(this);
    }

    @Override
    public void prepareDetach() {
        view.hideChangePasswordProgress();
        // Dismisses both dialogs on pause, before detachView drops the view.
        view.hideError();
    }

    @Override
    public void detachView() {
        // Unsubscribing first stops state callbacks from reaching a view that is being released.
        state.unSubscribe();
        view = null;
    }

    @Override
    public ChangePasswordContract.View getView() {
        return view;
    }
}
