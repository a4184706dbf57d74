/*
 * Implements the change-password view. It reads the three password fields on Save and forwards
 * them to the presenter, then renders whatever the presenter reports back: inline field errors, a
 * waiting dialog, an error dialog or a toast. Its lifecycle callbacks drive the presenter in a
 * fixed order: attach in onStart, start in onResume, hide dialogs in onPause, detach in onStop.
 * The presenter must therefore be supplied through attachPresenter before onStart, which the
 * hosting activity does in onCreate.
 */
package com.dorbedor.mobile.tas.changepassword;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.View, ErrorDialogCallback {

    /**
     * Set by attachPresenter; the click listeners and lifecycle methods dereference it without a
     * null check.
     */
    private ChangePasswordContract.Presenter presenter;
    /**
     * Kept so hideError can remove the callback and dismiss the dialog; null when no error dialog
     * is showing.
     */
    private ErrorDialog errorDialog;
    private WaitingDialog waitingDialog;
    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_change_password, container, false);

        Toolbar toolbar = getView(R.id.changePasswordToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // Back navigation goes through the presenter, which answers by calling close().
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());

        getTv(R.id.changePasswordToolbarTitle, bold);

        oldPasswordInput = getEd(R.id.changePasswordOldPasswordInput);
        newPasswordInput = getEd(R.id.changePasswordNewPasswordInput);
        confirmPasswordInput = getEd(R.id.changePasswordConfirmPasswordInput);

        // Sends the untrimmed text; trimming and all checks happen in the presenter.
        getBt(R.id.changePasswordSaveButton).setOnClickListener(view -> {

            String oldPassword = oldPasswordInput.getText().toString();
            String newPassword = newPasswordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();

            presenter.onSavePressed(oldPassword, newPassword, confirmPassword);

        });

        return root;
    }

    @Override
    public void showMissingOldPasswordInputError() {
        oldPasswordInput.setError(getString(R.string.change_password_error_missing_old_password_prompt));
        oldPasswordInput.requestFocus();
    }

    @Override
    public void showMissingNewPasswordInputError() {
        newPasswordInput.setError(getString(R.string.change_password_error_missing_new_password_prompt));
        newPasswordInput.requestFocus();
    }

    @Override
    public void showNewPasswordInvalidLengthError() {
        newPasswordInput.setError(getString(R.string.change_password_error_invalid_password_length_prompt));
        newPasswordInput.requestFocus();
    }

    @Override
    public void showMissingConfirmPasswordInputError() {
        confirmPasswordInput.setError(getString(R.string.change_password_error_missing_confirm_password_prompt));
        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showConfirmPasswordInvalidLengthError() {
        confirmPasswordInput.setError(getString(R.string.change_password_error_invalid_password_length_prompt));
        confirmPasswordInput.requestFocus();
    }

    /**
     * A mismatch marks both password fields but focuses only the confirm field.
     */
    @Override
    public void showNewConfirmPasswordMismatchError() {
        confirmPasswordInput.setError(getString(R.string.change_password_error_new_confirm_password_mismatch_prompt));
        newPasswordInput.setError(getString(R.string.change_password_error_new_confirm_password_mismatch_prompt));
        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showError(@NonNull NetworkError error) {

        String title = getString(R.string.change_password_error_dialog_title);
        // A non-null message from BaseFragment takes priority over the change-password texts
        // below.
        String message = getMessage(error);

        if (message == null) {
            // localType is never null here when the error comes from ChangePasswordErrors, which
            // always assigns it.
            switch (error.localType) {
                case ChangePasswordErrors.INVALID_OLD_PASSWORD:
                    message = getString(R.string.change_password_error_dialog_invalid_old_password_message);
                    // The error is cleared for known cases, so ErrorDialog gets null and only the
                    // unknown-error branch passes the NetworkError through.
                    error = null;
                    break;

                default:
                    message = getString(R.string.change_password_error_dialog_unknown_error_message);
                    break;
            }
        } else {
            error = null;
        }

        errorDialog = ErrorDialog.newInstance(title, message, error);
        // Registering this fragment routes the dialog's dismissal to onErrorDismissed, which
        // resets the request state in the presenter.
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);

    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is removed before dismissing, so closing the dialog here does not also
            // report a user dismissal to the presenter.
            errorDialog.removeCallback();
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    public void onErrorDismissed() {
        presenter.onErrorDismissed();
    }

    @Override
    public void showChangePasswordSuccessMessage() {

        toast(R.string.change_password_success_message);

    }

    @Override
    public void showChangePasswordProgress() {

        String message = getString(R.string.change_password_waiting_message);

        // A new dialog is created on each call; the field keeps only the latest one for
        // hideChangePasswordProgress.
        waitingDialog = WaitingDialog.newInstance(message);
        waitingDialog.show(getFragmentManager(), null);

    }

    @Override
    public void hideChangePasswordProgress() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void attachPresenter(@NonNull ChangePasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachView also calls back into attachPresenter with the same presenter.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes the presenter to the request state only once the fragment is visible.
        presenter.start();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause so both dialogs are dismissed while the fragment manager still
        // allows it.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this the presenter's callbacks see a null view and do nothing.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {

        getActivity().finish();

    }

}
