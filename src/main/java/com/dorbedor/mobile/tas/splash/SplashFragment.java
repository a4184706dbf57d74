/*
 * Implements the splash view: it shows the progress wheel, runs the splash timeout on a Handler,
 * shows error and Google Play Services dialogs, and starts the login or main activity. Its
 * lifecycle drives the presenter in a fixed order: onStart attaches this view, onResume calls
 * start(), onPause calls prepareDetach() and onStop detaches the view. attachPresenter must
 * therefore be called before onStart. Dismiss and cancel events from the dialogs, and the expired
 * timer, are passed back to the presenter.
 */
package com.dorbedor.mobile.tas.splash;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbedor.mobile.core.impl.base.BaseFragment;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialog;
import com.dorbedor.mobile.tas.common.dialog.error.ErrorDialogCallback;
import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.main.MainActivity;
import com.google.android.gms.common.GoogleApiAvailability;

public class SplashFragment extends BaseFragment implements
        SplashContract.View,
        ErrorDialogCallback,
        DialogInterface.OnCancelListener{

    /**
     * Request code passed to the Play Services error dialog, which uses it when it starts the
     * resolution activity.
     */
    private static final int PLAY_SERVICES_REQUEST_CODE = 3214;

    private View splashWheel;

    private Handler handler;
    private Runnable task;

    private ErrorDialog errorDialog;
    private Dialog playServicesDialog;

    private SplashContract.Presenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Handler is created on the thread that runs onCreate, which is the main thread, so
        // the timeout task runs there. task is kept in a field because removeCallbacks matches
        // this same Runnable instance.
        handler = new Handler();
        task = () -> presenter.onSplashTimedOut();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_splash, container, false);
        splashWheel = getView(R.id.splashProgressWheel);
        return root;
    }

    @Override
    public void startSplashTimeout() {
        // Each call posts one more run of the task, and stopSplashTimeout removes every pending
        // post of it.
        handler.postDelayed(task, Constants.SPLASH_TOKEN_DELAY_TIMEOUT);
    }

    @Override
    public void stopSplashTimeout() {
        handler.removeCallbacks(task);
    }

    @Override
    public void openLoginScreen() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void openMainScreen() {
        startActivity(new Intent(getActivity(), MainActivity.class));
    }

    @Override
    public void showFcmRegistrationError() {
        showError(
                getString(R.string.splash_error_fcm_registration_title),
                getString(R.string.splash_error_fcm_registration_message));
    }

    @Override
    public void showFcmRegistrationTimeoutError() {
        showError(
                getString(R.string.splash_error_fcm_timeout_title),
                getString(R.string.splash_error_fcm_timeout_message));
    }

    @Override
    public void toggleSplashProgress(boolean visibility) {
        // Passing false sets the wheel to GONE, so it also stops taking layout space.
        splashWheel.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGooglePlayServicesDialog(int errorCode) {
        GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();
        // This fragment is passed as the cancel listener, so cancelling the dialog reaches
        // onCancel below.
        playServicesDialog = gpa.getErrorDialog(getActivity(), errorCode, PLAY_SERVICES_REQUEST_CODE, this);
        playServicesDialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (presenter != null) presenter.onGooglePlayServicesDialogDismissed();
    }

    @Override
    public void showGooglePlayServicesError(int errorCode) {
        String title = getString(R.string.splash_error_gps_title);
        String message = getString(R.string.splash_error_gps_message);
        GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();
        String error = gpa.getErrorString(errorCode);
        // The formatted Play Services error text goes into the error's apiErrors list, so the
        // dialog receives it along with the title and message.
        NetworkError networkError = new NetworkError("");
        String errorMessage = getString(R.string.splash_error_gps_message_format, error);
        networkError.apiErrors.add(errorMessage);
        errorDialog = ErrorDialog.newInstance(title, message, networkError);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideGooglePlayServicesDialog() {
        // The null check lets this run from prepareDetach when no dialog was shown. Clearing the
        // field makes a second call do nothing.
        if (playServicesDialog != null) {
            playServicesDialog.dismiss();
            playServicesDialog = null;
        }
    }

    private void showError(@NonNull String title, @NonNull String message) {
        errorDialog = ErrorDialog.newInstance(title, message);
        errorDialog.addCallback(this);
        errorDialog.show(getFragmentManager(), null);
    }

    @Override
    public void hideError() {
        if (errorDialog != null) {
            // The callback is detached before dismissing. Any exception from dismiss is only
            // printed, so the field is still cleared.
            errorDialog.removeCallback();
            try {
                errorDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            errorDialog = null;
        }
    }

    @Override
    public void onErrorDismissed() {
        presenter.onErrorDismissed();
    }

    @Override
    public void attachPresenter(@NonNull SplashContract.Presenter presenter) {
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
        // prepareDetach runs before super.onPause while the view is still attached, because it
        // calls back into the view.
        presenter.prepareDetach();
        super.onPause();
    }

    @Override
    public void onStop() {
        // After this the presenter's view is null, and its guarded callbacks ignore late events.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void close() {
        // Finishes the host activity, so the fragment must still be attached.
        getActivity().finish();
    }

}
