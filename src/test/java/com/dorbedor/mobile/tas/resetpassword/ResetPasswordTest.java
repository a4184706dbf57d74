/*
 * Checks password reset. Requesting a code by email makes the test backend queue a push. Feeding
 * that push to the messaging service must fill the code field, show a toast, keep the push body
 * out of the logs and move on to the new-password step. Setting a new password finishes the
 * screen, and that password must then log in. A wrong code must show the error dialog with the
 * update step still on screen.
 */
package com.dorbedor.mobile.tas.resetpassword;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.impl.fcm.MessagingService;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResetPasswordTest extends AppTestBase {

    /** Login → forgot password → email step, until the code step shows. */
    private ResetPasswordActivity requestCode(LoginActivity login) {
        click(login, R.id.loginForgotPasswordLabel);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.resetPasswordEmailInput, EMAIL);
        click(reset, R.id.resetPasswordContinueEmailButton);
        waitFor("code step", () -> shows(reset, R.id.resetPasswordCodeRootContainer));
        return reset;
    }

    /**
     * A step counts as shown only when its container is VISIBLE.
     */
    private static boolean shows(ResetPasswordActivity reset, int id) {
        return view(reset, id).getVisibility() == View.VISIBLE;
    }

    /**
     * Types the same value into both password fields, so only the code can make the update fail,
     * then submits.
     */
    private static void update(ResetPasswordActivity reset, String password) {
        type(reset, R.id.resetPasswordUpdatePasswordInput, password);
        type(reset, R.id.resetPasswordUpdateConfirmPasswordInput, password);
        click(reset, R.id.resetPasswordUpdatePasswordButton);
    }

    @Test
    public void pushedCodeResetsThePasswordAndTheNewOneLogsIn() {
        LoginActivity login = openLogin();
        ResetPasswordActivity reset = requestCode(login);

        // The last push in the backend's outbox is the one queued for this request.
        List<Push> outbox = backend.outbox();
        Push push = outbox.get(outbox.size() - 1);
        // Delivers that push as the system would, with its title and body as intent extras.
        Intent intent = new Intent().putExtra("title", push.title).putExtra("body", push.body);
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
        // Advances the main looper by one second so the service's hand-off to the open screen has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(string(R.string.reset_password_code_received_message), ShadowToast.getTextOfLatestToast());
        // The code field must receive the first space-separated word of the push body.
        assertEquals(push.body.split(" ")[0], ((TextView) view(reset, R.id.resetPasswordCodeInput)).getText().toString());
        // No log line may contain the push body, since the body carries the reset code.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(push.body)));
        waitFor("update step", () -> shows(reset, R.id.resetPasswordUpdateContainer));

        update(reset, "newsecret");
        waitFor("reset to finish", reset::isFinishing);
        assertEquals(string(R.string.change_password_success_message), ShadowToast.getTextOfLatestToast());

        // The login screen stayed open under the reset screen, and the new password must now reach
        // main from it.
        type(login, R.id.loginEmailInput, EMAIL);
        type(login, R.id.loginPasswordInput, "newsecret");
        click(login, R.id.loginLoginButton);
        next(login, MainActivity.class);
    }

    @Test
    public void wrongCodeShowsTheErrorDialog() {
        ResetPasswordActivity reset = requestCode(openLogin());
        // The code step is passed with a bad code. The rejection is checked only after the update
        // is submitted, while the update step still shows.
        type(reset, R.id.resetPasswordCodeInput, "wrong");
        click(reset, R.id.resetPasswordContinueCodeButton);
        update(reset, "newsecret");

        assertEquals(string(R.string.reset_password_code_error_message), dialogText(reset, R.id.errorMessageLabel));
        assertTrue(shows(reset, R.id.resetPasswordUpdateContainer));
    }
}
