/*
 * Login screen view. It reads the email and password fields and forwards login, sign-up and
 * forgot-password actions to the presenter. It shows what the presenter asks for as field errors,
 * a waiting dialog, an error dialog or another screen. Its lifecycle drives the presenter:
 * attachView in onStart, start in onResume, prepareDetach in onPause and detachView in onStop. For
 * this, attachPresenter must be called before the fragment starts.
 */
package com.dorbedor.mobile.tas.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.dorbedor.mobile.tas.resetpassword.ResetPasswordActivity;
import com.dorbedor.mobile.tas.signup.SignUpActivity;

public class LoginFragment extends BaseFragment implements LoginContract.View, ErrorDialogCallback {

    private EditText emailInput;
    private EditText passwordInput;

    private WaitingDialog waitingDialog;
    private ErrorDialog errorDialog;

    /**
     * Set by the host activity through attachPresenter; every listener and lifecycle hook below
     * dereferences it.
     */
    private LoginContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_login, container, false);

        emailInput = getEd(R.id.loginEmailInput);
        passwordInput = getEd(R.id.loginPasswordInput);

        // The keyboard's Go action on the password field submits the same way as the login button.
        passwordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                String email = emailInput.getText().toString();
                String password = passwordInput.getText().toString();
                presenter.onLoginPressed(email, password);
            }

            // Returning true consumes every editor action on this field, not only Go.
            return true;
        });

        getTv(R.id.loginForgotPasswordLabel)
                .setOnClickListener(v -> presenter.onForgotPasswordClicked());

        getBt(R.id.loginLoginButton).setOnClickListener(v -> {
            String email = emailInput.getText().toString();
            String password = passwordInput.getText().toString();
            presenter.onLoginPressed(email, password);
        });

        // Set up the sign up button to delegate events to the sign up screen.
        getBt(R.id.loginSignUpButton).setOnClickListener(v -> presenter.onSignUpPressed());

        return root;
    }

    @Override
    public void showMissingEmailInputError() {
        // Each input error marks its field and moves focus there, so the user lands on the field
        // that needs changing.
        emailInput.setError(getString(R.string.login_error_missing_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showMissingPasswordInputError() {
        passwordInput.setError(getString(R.string.login_error_missing_password_prompt));
        passwordInput.requestFocus();
    }

    @Override
    public void showInvalidEmailFormat() {
        emailInput.setError(getString(R.string.login_error_invalid_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showInvalidPasswordLengthError() {
        passwordInput.setError(getString(R.string.login_error_invalid_password_length_prompt));
        passwordInput.requestFocus();
    }

    @Override
    public void showLoginProgress() {
        // A new dialog is created on each call and kept so that hideLoginProgress can dismiss it.
        waitingDialog = WaitingDialog.newInstance(getString(R.string.login_waiting_message));
        waitingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideLoginProgress() {
        // The null check makes a second hide a no-op, as when onError and then prepareDetach both
        // hide progress.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void showError(@NonNull NetworkError error) {
        String title = getString(R.string.login_error_dialog_title);

        // A non-null message from getMessage wins, and the error is then not passed to the dialog.
        // Otherwise localType chooses the text.
        String message = getMessage(error);

        if (message == null) {
            switch (error.localType) {
                // An unknown username and a wrong password share one message and also drop the
                // error. Any other type shows the generic message and hands the error to the
                // dialog.
                case LoginErrors.INVALID_USERNAME:
                case LoginErrors.INVALID_PASSWORD:
                    message = getString(R.string.login_error_dialog_invalid_email_password_message);
                    error = null;
                    break;

                default:
                    message = getString(R.string.login_error_dialog_unknown_error_message);
                    break;
            }
        } else {
            error = null;
        }

        errorDialog = ErrorDialog.newInstance(title, message, error);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is removed before dismissing so this fragment stops hearing from the
            // dialog. A dismissal the dialog does report reaches onErrorDismissed and resets the
            // login state.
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
    public void openMainScreen() {
        // Only starts MainActivity; the presenter closes this screen right after.
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void openForgotPasswordScreen() {
        startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
    }

    @Override
    public void openSignUpScreen() {
        startActivity(new Intent(getActivity(), SignUpActivity.class));
    }

    @Override
    public void attachPresenter(@NonNull LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        // prepareDetach runs before super.onPause, while the view is still attached, so both
        // dialogs are dismissed before the pause.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Detaching in onStop ends the state subscription made in start. The next onStart and
        // onResume attach and subscribe again.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        // Finishes the host activity, which removes the login screen.
        getActivity().finish();
    }
}
