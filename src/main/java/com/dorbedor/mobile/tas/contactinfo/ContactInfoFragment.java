/*
 * Renders the contact-info form and implements the view side of the contract. On save it trims the
 * six inputs and hands them to the presenter, which in turn fills the inputs, opens and closes the
 * waiting and error dialogs, shows a toast and closes the screen. attachPresenter must run before
 * the view is created or started, because the toolbar, the save button and the lifecycle methods
 * call the presenter without a null check. onStart attaches the view, onResume starts loading,
 * onPause clears the dialogs and onStop detaches.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.common.dialog.waiting.WaitingDialog;

public class ContactInfoFragment extends BaseFragment
        implements ContactInfoContract.View, ErrorDialogCallback {

    private EditText linkedInInput;
    private EditText twitterInput;
    private EditText websiteInput;
    private EditText facebookInput;
    private EditText instagramInput;
    private EditText googleInput;

    /**
     * Kept so hideProgress can dismiss it; null when no waiting dialog is showing.
     */
    private WaitingDialog waitingDialog;
    /**
     * Kept so hideError can remove the callback and dismiss it; null when no error dialog is open.
     */
    private ErrorDialog errorDialog;
    private ContactInfoContract.Presenter presenter;

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        // Stored in the base class's root field, which is also the view returned at the end.
        root = inflater.inflate(R.layout.fragment_contact_info, container, false);

        Toolbar toolbar = getView(R.id.contactInfoToolbar);
        // The back arrow goes through the presenter, which closes the activity.
        toolbar.setNavigationOnClickListener((view) -> presenter.onBackButtonPressed());
        toolbar.setNavigationIcon(R.drawable.toolbar_back_icon);

        // Looked up only to pass bold along with the title id; the returned view is not kept.
        getTv(R.id.contactInfoToolbarTitle, bold);

        this.linkedInInput = getEd(R.id.contactInfoLinkedInLink);
        this.twitterInput = getEd(R.id.contactInfoTwitterLink);
        this.websiteInput = getEd(R.id.contactInfoWebsiteLink);
        this.facebookInput = getEd(R.id.contactInfoFacebookLink);
        this.instagramInput = getEd(R.id.contactInfoInstagramLink);
        this.googleInput = getEd(R.id.contactInfoGoogleLink);

        getBt(R.id.contactInfoSaveButton).setOnClickListener((view) -> {
            // Trimming makes whitespace-only entries empty, so "  " counts as no link in the
            // presenter's at-least-one check.
            String linkedIn = linkedInInput.getText().toString().trim();
            String twitter = twitterInput.getText().toString().trim();
            String website = websiteInput.getText().toString().trim();
            String facebook = facebookInput.getText().toString().trim();
            String instagram = instagramInput.getText().toString().trim();
            String google = googleInput.getText().toString().trim();

            presenter.onSaveButtonPressed(linkedIn, twitter, website, facebook, instagram, google);
        });

        return root;
    }

    @Override
    public void setLinkedInLink(@NonNull String link) {
        linkedInInput.setText(link);
    }

    @Override
    public void setTwitterLink(@NonNull String link) {
        twitterInput.setText(link);
    }

    @Override
    public void setWebsiteLink(@NonNull String link) {
        websiteInput.setText(link);
    }

    @Override
    public void setFacebookLink(@NonNull String link) {
        facebookInput.setText(link);
    }

    @Override
    public void setInstagramLink(@NonNull String link) {
        instagramInput.setText(link);
    }

    @Override
    public void setGoogle(@NonNull String link) {
        googleInput.setText(link);
    }

    @Override
    public void showProgress() {
        // A new dialog is created on each call, and the field keeps the latest one for
        // hideProgress.
        waitingDialog = WaitingDialog.newInstance(getString(R.string.contact_info_waiting_message));
        waitingDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideProgress() {
        // Null-safe so prepareDetach can call it even when no waiting dialog is showing.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    @Override
    public void showMissingAtLeastOneLinkError() {
        // Registering this fragment as the callback sends the user's dismissal to
        // onErrorDismissed.
        errorDialog = ErrorDialog.newInstance(getString(R.string.contact_info_error_dialog_title),
                getString(R.string.contact_info_missing_at_least_one_error_dialog_message));
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void showError(@NonNull NetworkError error) {
        // Passes the mapped error along with the title and a generic unknown-error message.
        errorDialog = ErrorDialog.newInstance(getString(R.string.contact_info_error_dialog_title),
                getString(R.string.contact_info_error_dialog_unknown_error_message),
                error);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is removed before dismissing, so closing the dialog on pause is not
            // reported as a user dismissal that would reset the request state.
            errorDialog.removeCallback();
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    public void onErrorDismissed() {
        // Forwarded so the presenter resets the request state after the user closes the error.
        presenter.onErrorDismissed();
    }

    @Override
    public void showContactInfoSuccessMessage() {
        toast(R.string.contact_info_success_message);
    }

    @Override
    public void attachPresenter(@NonNull ContactInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop means presenter callbacks that arrive while the
        // fragment is stopped see a null view and are dropped.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reloading the attendee and resubscribing to the request state.
        presenter.start();
    }

    @Override
    public void onPause() {
        // Runs before super.onPause; the presenter dismisses both dialogs here.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // Detaching unsubscribes from the request state and clears the view, which ends the
        // progress, success and error callbacks.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        // Finishing the host activity closes the screen, both for the back button and after a
        // successful save.
        getActivity().finish();
    }
}
