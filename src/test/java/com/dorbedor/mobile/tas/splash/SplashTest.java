/*
 * Tests how the splash screen reacts to the push token. With a stored token and a logged-in user
 * it opens Main at once; a null token, or no token within thirty seconds, shows an error dialog
 * whose OK finishes the screen. Time is moved by idling the main looper for a set duration, so the
 * timeout runs without real waiting. okClosesSplash checks the dialog's title and message against
 * string resources before tapping OK.
 */
package com.dorbedor.mobile.tas.splash;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    /**
     * loginToMain delivered a token and logged in, and the second splash gets no deliverToken, so
     * it must use the token already stored, start Main and finish itself.
     */
    @Test
    public void storedTokenIsUsedAtOnceAndLeadsTheLoggedInUserToMain() {
        loginToMain();
        SplashActivity splash = launch(SplashActivity.class);
        next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void nullTokenShowsTheRegistrationErrorAndOkClosesTheApp() {
        // No deliverToken here, so the only token event is the null one saved below.
        SplashActivity splash = launch(SplashActivity.class);
        // What InstanceIdService hands on when the push service gives no token.
        Toothpick.openScope("LOCAL_SOURCES").getInstance(TokenProvider.class).saveToken(null);
        // The error stops the timeout: no second (timeout) dialog comes 30 seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        okClosesSplash(splash, R.string.splash_error_fcm_registration_title, R.string.splash_error_fcm_registration_message);
    }

    @Test
    public void noTokenWithinThirtySecondsShowsTheTimeoutErrorAndOkClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        // At 29 seconds no dialog is shown yet; one more second reaches the 30-second limit and
        // the timeout dialog must appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(dialog(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        okClosesSplash(splash, R.string.splash_error_fcm_timeout_title, R.string.splash_error_fcm_timeout_message);
    }

    /**
     * dialog() returns null when no dialog fragment is shown, so this fails at once in that case.
     * The OK button is clicked on the dialog itself, and isFinishing then shows that its handler
     * finished the activity.
     */
    private static void okClosesSplash(SplashActivity splash, int title, int message) {
        Dialog dialog = dialog(splash).getDialog();
        assertEquals(splash.getString(title), ((TextView) dialog.findViewById(R.id.errorTitleLabel)).getText().toString());
        assertEquals(splash.getString(message), ((TextView) dialog.findViewById(R.id.errorMessageLabel)).getText().toString());
        dialog.findViewById(R.id.errorOkButton).performClick();
        assertTrue(splash.isFinishing());
    }
}
