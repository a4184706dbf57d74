/*
 * Renders the reset-password screen as four sections: email entry, code entry, new-password entry
 * and a progress indicator, each shown or hidden as the presenter toggles it. Button taps read the
 * inputs and hand the text to the presenter, and the presenter answers through the View methods
 * with field errors, toasts or dialogs. The activity hands over the presenter through
 * attachPresenter. The fragment registers itself with that presenter in onStart and is removed in
 * onStop, so presenter callbacks reach it only between those two points. Error and cancel dialogs
 * report back through the two dialog callback interfaces.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialog;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialogCallback;

public class ResetPasswordFragment extends BaseFragment
        implements ResetPasswordContract.View, ErrorDialogCallback, QuestionDialogCallback {

    /**
     * Supplied by the hosting activity through attachPresenter; the click listeners read this
     * field when tapped, not when registered.
     */
    private ResetPasswordContract.Presenter presenter;

    private View emailContainer;
    private View progressContainer;
    private View codeContainer;
    private View updateContainer;

    private EditText emailInput;
    private Button emailContinueButton;
    private EditText codeInput;
    private Button codeContinueButton;
    private EditText passwordInput;
    private EditText confirmPasswordInput;

    /**
     * Hold the most recently shown dialog; each new show call replaces the reference.
     */
    private ErrorDialog errorDialog;
    private QuestionDialog questionDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Assigned to root, which onCreateView also returns as the fragment's view.
        root = inflater.inflate(R.layout.fragment_reset_password, container, false);

        Toolbar toolbar = getView(R.id.resetPasswordToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The toolbar arrow follows the same path as the system back key, so both go through the
        // presenter's cancel check.
        toolbar.setNavigationOnClickListener(view -> presenter.onBackButtonPressed());

        emailContainer = getView(R.id.resetPasswordEmailRootContainer);
        codeContainer = getView(R.id.resetPasswordCodeRootContainer);
        updateContainer = getView(R.id.resetPasswordUpdateContainer);
        progressContainer = getView(R.id.resetPasswordProgressContainer);

        // Each initializer caches its inputs and wires its button to the matching presenter
        // action.
        initializeEmailContainer();
        initializeCodeContainer();
        initializeUpdateContainer();

        return root;
    }

    @Override
    public void toggleEmailContainer(boolean visible) {
        // GONE rather than INVISIBLE, so hidden sections take no space in the layout.
        emailContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleProgressContainer(boolean visible) {
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleCodeContainer(boolean visible) {
        codeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleUpdateContainer(boolean visible) {
        updateContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void initializeEmailContainer() {
        emailInput = getEd(R.id.resetPasswordEmailInput);
        emailContinueButton = getBt(R.id.resetPasswordContinueEmailButton);
        // The email is passed untrimmed; the presenter trims it only for its emptiness check.
        emailContinueButton.setOnClickListener(view -> {
            String email = emailInput.getText().toString();
            presenter.onContinueEmailPressed(email);
        });
    }

    @Override
    public void showMissingEmailInputError() {
        // Puts the message on the field itself and moves focus there, so the user sees which input
        // to correct.
        emailInput.setError(getString(R.string.reset_password_email_error_missing_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showInvalidEmailError() {
        emailInput.setError(getString(R.string.reset_password_email_error_invalid_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showMissingCodeInputError() {
        codeInput.setError(getString(R.string.reset_password_error_code_missing_code_input));
        codeInput.requestFocus();
    }

    @Override
    public void showCodeReceived(@NonNull String code) {
        codeInput.setText(code);

        toast(R.string.reset_password_code_received_message);

        // After Constants.RESET_DELAY milliseconds the code is submitted as if the continue button
        // were tapped, and the presenter then switches to the new-password section. The Handler
        // binds to the calling thread, which the presenter keeps on the UI scheduler.
        new Handler().postDelayed(() -> presenter.onContinueCodePressed(code), Constants.RESET_DELAY);
    }

    private void initializeCodeContainer() {
        codeInput = getEd(R.id.resetPasswordCodeInput);
        codeContinueButton = getBt(R.id.resetPasswordContinueCodeButton);
        codeContinueButton.setOnClickListener(view -> {
            // Unlike the email, the code is trimmed here before it reaches the presenter, so
            // spaces typed around it are not stored.
            String code = codeInput.getText().toString().trim();
            presenter.onContinueCodePressed(code);
        });
    }

    @Override
    public void showMissingPasswordInputError() {
        passwordInput.setError(getString(R.string.reset_password_error_update_missing_password_prompt));
        passwordInput.requestFocus();
    }

    @Override
    public void showMissingConfirmPasswordInputError() {
        confirmPasswordInput.setError(getString(R.string.reset_password_error_update_missing_confirm_password_prompt));
        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showPasswordInvalidLengthError() {
        passwordInput.setError(getString(R.string.reset_password_error_update_invalid_password_length_prompt));
        passwordInput.requestFocus();
    }

    @Override
    public void showConfirmPasswordInvalidLengthError() {
        // Both length errors share one prompt; only the field that gets it and the focus differ.
        confirmPasswordInput.setError(getString(R.string.reset_password_error_update_invalid_password_length_prompt));
        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showPasswordsMismatchError() {
        // Both fields are marked, since either may hold the typo, and focus goes to the
        // confirmation field.
        passwordInput.setError(getString(R.string.reset_password_error_update_password_mismatch_prompt));
        confirmPasswordInput.setError(getString(R.string.reset_password_error_update_password_mismatch_prompt));

        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showError(@NonNull NetworkError error) {

        String title = getString(R.string.reset_password_error_title);
        String message = getMessage(error);

        // Only the generic unknown error passes the error details on to the dialog
        if (message == null) {

            // Example: localType UNKNOWN_RESET_PASSWORD_CODE_ERROR shows the code message with no
            // details, while UNKNOWN_RESET_PASSWORD_ERROR or any other type falls to default and
            // keeps the error for the dialog.
            switch (error.localType) {

                case ResetPasswordErrors.UNKNOWN_RESET_PASSWORD_EMAIL_ERROR:
                    message = getString(R.string.reset_password_email_error_message);
                    error = null;
                    break;

                case ResetPasswordErrors.UNKNOWN_RESET_PASSWORD_CODE_ERROR:
                    message = getString(R.string.reset_password_code_error_message);
                    error = null;
                    break;

                case ResetPasswordErrors.UNKNOWN_RESET_PASSWORD_UPDATE_ERROR:
                    message = getString(R.string.reset_password_update_error_message);
                    error = null;
                    break;

                default:
                    message = getString(R.string.reset_password_unknown_error_message);
                    break;
            }
        } else {
            // A message found by the inherited getMessage is shown without error details.
            error = null;
        }

        // The fragment registers as the callback, so dismissing the dialog reaches
        // onErrorDismissed and from there the presenter.
        errorDialog = ErrorDialog.newInstance(title, message, error);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void showPasswordUpdatedSuccess() {
        // Only a toast here; the presenter closes the screen right after calling this.
        toast(R.string.change_password_success_message);
    }

    @Override
    public void showCancelPrompt() {
        String title = getString(R.string.reset_password_cancel_title);
        String message = getString(R.string.reset_password_cancel_message);
        String yes = getString(R.string.sample_button_yes);
        String no = getString(R.string.sample_button_no);

        // The fragment is the callback, so the dialog's answer comes back through
        // onPositiveClicked or onNegativeClicked.
        questionDialog = QuestionDialog.newInstance(title, message, yes, no);
        questionDialog.addCallback(this);
        questionDialog.show(getFragmentManager(), null);
    }

    @Override
    public void showPasswordResetCanceledMessage() {
        toast(R.string.reset_password_canceled_error_message);
    }

    @Override
    public void onPositiveClicked() {
        // Confirms the cancel: the presenter clears the state and closes the activity.
        presenter.onCancelPositiveClicked();
    }

    /**
     * Declining the cancel prompt changes nothing, so the user stays on the current section.
     */
    @Override
    public void onNegativeClicked() {

    }

    @Override
    public void onErrorDismissed() {
        // The presenter's handler is empty, so the screen stays as the failure handler left it.
        presenter.onErrorDismissed();
    }

    private void initializeUpdateContainer() {
        passwordInput = getEd(R.id.resetPasswordUpdatePasswordInput);
        confirmPasswordInput = getEd(R.id.resetPasswordUpdateConfirmPasswordInput);
        Button button = getBt(R.id.resetPasswordUpdatePasswordButton);

        button.setOnClickListener(view -> {
            // Passwords are sent untrimmed; the presenter trims them only for its emptiness and
            // length checks and compares the raw strings.
            String password = passwordInput.getText().toString();
            String confirmPassword = confirmPasswordInput.getText().toString();

            presenter.onUpdatePasswordPressed(password, confirmPassword);
        });
    }

    @Override
    public void attachPresenter(@NonNull ResetPasswordContract.Presenter presenter) {
        // Called by the activity and again by the presenter's attachView, with the same presenter
        // instance both times.
        this.presenter = presenter;
    }

    @Override
    public void close() {
        // Closing finishes the host activity; the presenter calls it after success, after a
        // confirmed cancel, and on back with nothing entered.
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop the presenter holds this view; its result handlers check for
        // null, so results arriving after onStop are ignored.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Clearing the view here keeps late results, such as a reset request finishing after the
        // screen is hidden, from touching stopped views.
        presenter.detachView();
        super.onStop();
    }

}
