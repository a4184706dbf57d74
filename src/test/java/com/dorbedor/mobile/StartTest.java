/*
 * Checks both ways the splash screen ends. With Play Services present, a delivered token moves a
 * new user on to login and splash finishes. With the Play Services package removed from the shadow
 * package manager, splash shows an error dialog and closes once that dialog is cancelled.
 */
package com.dorbedor.mobile;

import android.app.Dialog;
import android.content.pm.PackageManager;

import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void newUserIsSentFromSplashToLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        // The token is delivered between launch and next, so the test expects the hand-off to
        // login only after a token has arrived.
        deliverToken();
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutPlayServicesSplashShowsItsErrorDialog() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).removePackage("com.google.android.gms");
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.cancel();
        waitFor("splash to close", splash::isFinishing);
    }
}
