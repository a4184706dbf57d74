/*
 * Renders the sign-up form as the view side of the contract. Each text field reports every edit to
 * the presenter, and the save button and toolbar back icon forward their presses to it. The
 * presenter calls back to fill fields, flag a field error by setting error text on the matching
 * input and focusing it, and show or hide the confirmation, waiting and error dialogs. The
 * presenter arrives through attachPresenter, is bound to this view in onStart, started in
 * onResume, told to dismiss dialogs in onPause and detached in onStop.
 */
package com.dorbedor.mobile.tas.signup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialog;
import com.dorbedor.mobile.tas.common.dialog.question.QuestionDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;
import com.dorbedor.mobile.tas.login.LoginErrors;

public class SignUpFragment extends BaseFragment implements SignUpContract.View, ErrorDialogCallback, QuestionDialogCallback {
    /**
     * Inputs are looked up once in onCreateView, and each gets a listener that forwards its text
     * to the matching presenter method.
     */
    private EditText titleInput, firstNameInput, middleNameInput, lastNameInput,
            emailInput, companyInput, positionInput, passwordInput,
            confirmPasswordInput;

    /**
     * Set by attachPresenter, first from the hosting activity and again when the presenter
     * attaches this view in onStart.
     */
    private SignUpContract.Presenter presenter;

    /**
     * Most recent dialog of each kind; waitingDialog and errorDialog are set back to null when
     * hidden.
     */
    private WaitingDialog waitingDialog;
    private ErrorDialog errorDialog;
    private QuestionDialog questionDialog;

    //region Lifecycle

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle state) {
        root = inflater.inflate(R.layout.fragment_sign_up, container, false);

        // tool bar
        Toolbar toolbar = getView(R.id.signUpToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // The lambda reads the presenter field at click time rather than capturing it when the
        // listener is set.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());

        getTv(R.id.signUpToolbarTitle, bold);

        // title input
        titleInput = getEd(R.id.signUpTitleInput);
        // Every change fires this, including text set by the setters below, and the presenter
        // stores the trimmed value.
        titleInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onTitleChanged(editable.toString());
            }
        });

        // first name
        firstNameInput = getEd(R.id.signUpFirstNameInput);
        firstNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onFirstNameChanged(editable.toString());
            }
        });

        // middle name input
        middleNameInput = getEd(R.id.signUpMiddleNameInput);
        middleNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onMiddleNameChanged(editable.toString());
            }
        });

        // last name input
        lastNameInput = getEd(R.id.signUpLastNameInput);
        lastNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onLastNameChanged(editable.toString());
            }
        });

        // email input
        emailInput = getEd(R.id.signUpEmailInput);
        emailInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onEmailChanged(editable.toString());
            }
        });

        // company input
        companyInput = getEd(R.id.signUpCompanyInput);
        companyInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onCompanyChanged(editable.toString());
            }
        });

        // position input
        positionInput = getEd(R.id.signUpPositionInput);
        positionInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onPositionChanged(editable.toString());
            }
        });

        // password input
        passwordInput = getEd(R.id.signUpPasswordInput);
        // The raw text is sent and the presenter trims it, so spaces typed around a password are
        // dropped before validation.
        passwordInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // password is handled as text is typed
                presenter.onPasswordChanged(editable.toString());
            }
        });

        // confirm password input
        confirmPasswordInput = getEd(R.id.signUpConfirmPasswordInput);
        confirmPasswordInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // password is handled as text is typed
                presenter.onConfirmPasswordChanged(editable.toString());
            }
        });

        // save button
        getBt(R.id.signUpSaveButton)
                .setOnClickListener(v -> presenter.onSaveButtonPressed());

        return root;
    }

    //endregion

    //region Title Error Messages

    @Override
    public void showMissingTitleError() {
        // Each field error puts the message on the failing input and moves focus there; the
        // presenter stops at the first failure, so each save flags one field.
        titleInput.setError(
                getString(R.string.sign_up_error_missing_title_prompt));
        titleInput.requestFocus();
    }

    //endregion

    //region First Name Error Messages

    @Override
    public void showMissingFirstNameError() {
        firstNameInput.setError(
                getString(R.string.sign_up_error_missing_first_name_prompt));
        firstNameInput.requestFocus();
    }

    //endregion

    //region Missing Last Name Error Messages

    @Override
    public void showMissingLastNameError() {
        lastNameInput.setError(
                getString(R.string.sign_up_error_missing_last_name_prompt));
        lastNameInput.requestFocus();
    }

    //endregion

    //region Email Errors

    /**
     * This method displays a missing user email notification on the sign up form.
     */
    @Override
    public void showMissingEmailError() {
        emailInput.setError(
                getString(R.string.sign_up_error_missing_email_prompt));
        emailInput.requestFocus();
    }

    /**
     * This method displays an invalid user email message notification on the sign up form.
     */
    @Override
    public void showInvalidEmailError() {
        emailInput.setError(
                getString(R.string.sign_up_error_invalid_email_prompt));
        emailInput.requestFocus();
    }

    //endregion

    //region Company Errors

    /**
     * This method displays a missing company message notification on the sign up form.
     */
    @Override
    public void showMissingCompanyError() {
        companyInput.setError(
                getString(R.string.sign_up_error_missing_company_prompt));
        companyInput.requestFocus();
    }

    //endregion

    //region Position Errors

    @Override
    public void showMissingPositionError() {
        positionInput.setError(
                getString(R.string.sign_up_error_missing_position_prompt));
        positionInput.requestFocus();
    }

    //endregion

    //region Password Errors

    /**
     * This method displays a missing user password notification
     * on the sign up form.
     */
    @Override
    public void showMissingPasswordError() {
        passwordInput.setError(
                getString(R.string.sign_up_error_missing_password_prompt));
        passwordInput.requestFocus();
    }

    /**
     * This method displays an invalid user password length
     * notification on the sign up form.
     */
    @Override
    public void showInvalidPasswordLengthError() {
        // Uses the login screen's password-length string, the same one the confirm field uses.
        passwordInput.setError(
                getString(R.string.login_error_invalid_password_length_prompt));
        passwordInput.requestFocus();
    }

    //endregion

    //region Confirm Password Errors

    @Override
    public void showMissingConfirmPasswordError() {
        confirmPasswordInput.setError(getString(R.string.sign_up_error_missing_confirm_password_prompt));
        confirmPasswordInput.requestFocus();
    }

    @Override
    public void showInvalidConfirmPasswordLengthError() {
        // Same length message as the password field, so both fields read alike when too short.
        confirmPasswordInput.setError(getString(R.string.login_error_invalid_password_length_prompt));
        confirmPasswordInput.requestFocus();
    }

    //endregion

    //region Password Mismatch

    @Override
    public void showPasswordMismatchError() {
        // Both password fields are flagged, but focus goes to the confirm field.
        passwordInput.setError(getString(R.string.sign_up_error_password_mismatch_prompt));
        confirmPasswordInput.setError(getString(R.string.sign_up_error_password_mismatch_prompt));
        confirmPasswordInput.requestFocus();
    }

    //endregion

    //region Setters

    @Override
    public void setTitle(@NonNull String title) {
        // setText fires this field's text listener, so the presenter receives and stores this
        // value again; values coming from start() are already trimmed, so storing them again
        // changes nothing.
        titleInput.setText(title);
    }

    @Override
    public void setFirstName(@NonNull String firstName) {
        firstNameInput.setText(firstName);
    }

    @Override
    public void setMiddleName(@NonNull String middleName) {
        middleNameInput.setText(middleName);
    }

    @Override
    public void setLastName(@NonNull String lastName) {
        lastNameInput.setText(lastName);
    }

    @Override
    public void setEmail(@NonNull String email) {
        emailInput.setText(email);
    }

    @Override
    public void setCompany(@NonNull String company) {
        companyInput.setText(company);
    }

    @Override
    public void setPosition(@NonNull String position) {
        positionInput.setText(position);
    }

    @Override
    public void setPassword(@NonNull String password) {
        passwordInput.setText(password);
    }

    @Override
    public void setConfirmPassword(@NonNull String confirmPassword) {
        confirmPasswordInput.setText(confirmPassword);
    }

    //endregion

    //region Show & Hide

    /**
     * This method asks the user to confirm the sign up.
     */
    @Override
    public void showSignUpQuestion() {
        // A new dialog is built on every call, and this fragment registers as its callback so the
        // positive button reaches onPositiveClicked.
        String title = getString(R.string.sign_up_question_title);
        String message = getString(R.string.sign_up_question_message);
        String yes = getString(R.string.sample_button_yes);
        questionDialog = QuestionDialog.newInstance(title, message, yes);
        questionDialog.addCallback(this);
        questionDialog.show(getFragmentManager(), null);
    }

    /**
     * Confirming the question is what starts the sign-up request.
     */
    @Override
    public void onPositiveClicked() {
        presenter.onSignUpPositivePressed();
    }

    /**
     * Each call creates a fresh dialog and replaces the reference, so hideProgress dismisses only
     * the latest one.
     */
    @Override
    public void showProgress() {
        String message = getString(R.string.sign_up_waiting_message);
        waitingDialog = WaitingDialog.newInstance(message);
        waitingDialog.show(getFragmentManager(), null);
    }

    /**
     * This method removes the sign up waiting dialog from the user's screen.
     */
    @Override
    public void hideProgress() {
        if (waitingDialog != null) {
            // A failing dismiss is logged and ignored, and the reference is cleared either way, so
            // later calls do nothing.
            try {
                waitingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            waitingDialog = null;
        }
    }

    /**
     * This method shows a toast-based success notification once a user signs up.
     */
    @Override
    public void showSignUpSuccessMessage() {
        toast(R.string.sign_up_success_message);
    }

    @Override
    public void showError(@NonNull NetworkError error) {
        String title = getString(R.string.sign_up_error_dialog_title);
        // A message from getMessage wins and the error object is dropped. Without one, the
        // duplicate-account local type gets its own message and also drops the error, while any
        // other type gets the generic message and keeps the error.
        String message = getMessage(error);
        if (message == null)
            switch (error.localType) {
                case LoginErrors.DUPLICATE_ACCOUNT:
                    message = getString(R.string.sign_up_error_dialog_duplicate_message);
                    error = null;
                    break;
                default:
                    message = getString(R.string.sign_up_error_dialog_unknown_error_message);
                    break;
            }
        else
            error = null;
        // error is null in every case except the generic-message fallback.
        errorDialog = ErrorDialog.newInstance(title, message, error);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is removed before dismissal and the reference cleared, so repeated
            // calls do nothing.
            errorDialog.removeCallback();
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Closing the error dialog needs no follow-up, and the form stays as filled.
     */
    @Override
    public void onErrorDismissed() {

    }

    //endregion

    @Override
    public void onNegativeClicked() {

    }

    //region Actions

    /**
     * This method finishes the hosting activity.
     */
    @Override
    public void close() {
        // Called by the presenter on back and after a successful sign-up; it finishes the whole
        // hosting activity, not just this fragment.
        getActivity().finish();
    }

    //endregion

    //region Listeners

    @Override
    public void attachPresenter(@NonNull SignUpContract.Presenter presenter) {
        // Only stores the reference; the presenter's attachView calls this again with itself.
        this.presenter = presenter;
    }

    //endregion

    //region Lifecycle

    @Override
    public void onStart() {
        super.onStart();
        // Binding here and detaching in onStop gives the presenter a view only while the fragment
        // is started.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills every input from the presenter's form data on each resume and subscribes the
        // presenter to request state.
        presenter.start();
    }

    @Override
    public void onPause() {
        // Dialogs are dismissed before the superclass pause, while the presenter still holds this
        // view.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this, the presenter's state callbacks find no view and leave the UI alone.
        presenter.detachView();
        super.onStop();
    }

    //endregion
}
