/*
 * Presents an editable personal-info form and passes every edit, the save button and the toolbar
 * back arrow to the presenter, which answers through the view methods. Those calls drive the field
 * setters, inline validation errors, a waiting dialog during save, an error dialog after a failed
 * save and a success toast. The presenter is attached from outside, given this view in onStart,
 * started in onResume and detached in onStop, so it must be set before the fragment starts.
 */
package com.dorbedor.mobile.tas.personalinfo;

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
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;
import com.dorbedor.mobile.tas.signup.TextListener;

public class PersonalInfoFragment extends BaseFragment implements PersonalInfoContract.View, ErrorDialogCallback {

    private EditText titleInput;
    private EditText firstNameInput;
    private EditText middleNameInput;
    private EditText lastNameInput;
    private EditText emailInput;
    private EditText companyInput;
    private EditText positionInput;
    /**
     * Kept so that hideSaveProgress can dismiss the dialog opened by showSaveProgress; it is null
     * while no dialog is showing.
     */
    private WaitingDialog waitingDialog;
    /**
     * Kept so that hideError can close the dialog opened by showSaveError; it is null once closed.
     */
    private ErrorDialog errorDialog;
    private PersonalInfoContract.Presenter presenter;

    public PersonalInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_personal_info, container, false);

        Toolbar toolbar = getView(R.id.personalInfoToolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);
        // Back goes through the presenter instead of finishing here; close is the method that
        // finishes the activity.
        toolbar.setNavigationOnClickListener(v -> presenter.onBackButtonPressed());

        getTv(R.id.personalInfoToolbarTitle);

        titleInput = getEd(R.id.personalInfoTitleInput);
        // Each field sends its whole current text after every edit, so the presenter gets the
        // latest value without reading the inputs; the six other fields repeat this pattern.
        titleInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onTitleChanged(editable.toString());
            }
        });

        firstNameInput = getEd(R.id.personalInfoFirstNameInput);
        firstNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onFirstNameChanged(editable.toString());
            }
        });

        middleNameInput = getEd(R.id.personalInfoMiddleNameInput);
        middleNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onMiddleNameChanged(editable.toString());
            }
        });

        lastNameInput = getEd(R.id.personalInfoLastNameInput);
        lastNameInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onLastNameChanged(editable.toString());
            }
        });

        emailInput = getEd(R.id.personalInfoEmailInput);
        emailInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onEmailChanged(editable.toString());
            }
        });

        companyInput = getEd(R.id.personalInfoCompanyInput);
        companyInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onCompanyChanged(editable.toString());
            }
        });

        positionInput = getEd(R.id.personalInfoPositionInput);
        positionInput.addTextChangedListener(new TextListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                presenter.onPositionChanged(editable.toString());
            }
        });


        getBt(R.id.personalInfoSaveButton).setOnClickListener(v -> presenter.onSavePressed());
        return root;
    }

    @Override
    public void setTitle(@NonNull String title) {
        // setText also fires the text watcher, so a value filled in by the presenter comes
        // straight back through onTitleChanged; the other setters behave the same way.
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
    public void showMissingTitleError() {
        // The inline error appears on the field and focus moves to it; the other error methods
        // follow this pattern, each with its own prompt string.
        titleInput.setError(getString(R.string.sign_up_error_missing_title_prompt));
        titleInput.requestFocus();
    }

    @Override
    public void showMissingFirstNameError() {
        firstNameInput.setError(getString(R.string.sign_up_error_missing_first_name_prompt));
        firstNameInput.requestFocus();
    }

    @Override
    public void showMissingLastNameError() {
        lastNameInput.setError(getString(R.string.sign_up_error_missing_last_name_prompt));
        lastNameInput.requestFocus();
    }

    @Override
    public void showMissingEmailError() {
        emailInput.setError(getString(R.string.sign_up_error_missing_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showInvalidEmailError() {
        emailInput.setError(getString(R.string.sign_up_error_invalid_email_prompt));
        emailInput.requestFocus();
    }

    @Override
    public void showMissingCompanyError() {
        companyInput.setError(getString(R.string.sign_up_error_missing_company_prompt));
        companyInput.requestFocus();
    }

    @Override
    public void showMissingPositionError() {
        positionInput.setError(getString(R.string.sign_up_error_missing_position_prompt));
        positionInput.requestFocus();
    }

    @Override
    public void showSaveProgress() {
        // Each call creates a new dialog and replaces the stored reference, so hideSaveProgress
        // can dismiss only the latest one.
        waitingDialog = WaitingDialog.newInstance(getString(R.string.personal_info_save_waiting_message));
        waitingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideSaveProgress() {
        // Does nothing when no dialog is open. An exception from dismiss is printed and ignored,
        // and the reference is cleared either way, so a second call does nothing.
        if (waitingDialog != null) {
            try {
                waitingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            waitingDialog = null;
        }
    }

    @Override
    public void showSaveError(@NonNull NetworkError error) {
        String title = getString(R.string.personal_info_error_dialog_title);
        // getMessage comes from the base fragment; when it returns text, that text is used, and
        // the error object is not passed to the dialog.
        String message = getMessage(error);

        // With no ready message, localType chooses the text: DUPLICATE_ACCOUNT gives the duplicate
        // message and drops the error object, while any other type, such as
        // UNKNOWN_PERSONAL_INFO_ERROR, gives the generic message and still passes the error to the
        // dialog.
        if (message == null) {
            switch (error.localType) {
                case PersonalInfoErrors.DUPLICATE_ACCOUNT:
                    message = getString(R.string.personal_info_error_dialog_duplicate_message);
                    error = null;
                    break;
                default:
                    message = getString(R.string.personal_info_error_dialog_unknown_error_message);
            }
        } else {
            error = null;
        }

        // After the branches above, the error argument is non-null only in the generic-message
        // case.
        errorDialog = ErrorDialog.newInstance(title, message, error);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void onErrorDismissed() {
        // Passes the dialog's dismissal on so the presenter can react to the user closing it.
        presenter.onErrorDismissed();
    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is removed before dismissing, so this fragment stops listening to a
            // dialog that it is closing itself.
            errorDialog.removeCallback();
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    public void showSaveSuccessMessage() {
        toast(R.string.personal_info_success_message);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void attachPresenter(@NonNull PersonalInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // attachPresenter must have set the presenter before this point, or this call fails.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, after the view was attached in onStart.
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // This pairs with attachView in onStart.
        presenter.detachView();
        super.onStop();
    }
}
