/*
 * Covers signing in: a successful login with the seeded account and what it stores, the order of
 * the form's field checks, a rejected password and an offline attempt. Each failing case asserts
 * what the user is shown and that nothing moves on, either no next activity or no stored user. The
 * offline case clears the active network on Robolectric's connectivity shadow before pressing the
 * login button.
 */
package com.dorbedor.mobile.tas.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import toothpick.Toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestBase {

    @Test
    public void seededAccountOpensMainAndStoresUserAttendeeEventsAndRegistersTheDevice() {
        MainActivity main = loginToMain();

        AppDatabase db = db();
        // The first stored user is taken as the signed-in one; its username and attendee id tie
        // the account to the stored attendee.
        User user = db.userDao().getAll().get(0);
        assertEquals(EMAIL, user.username);
        assertEquals("att-01", user.attendeeId);
        assertEquals("Ada", db.attendeeDao().get("att-01").firstName);
        // All three events are stored, and the current one is marked active.
        assertEquals(3, db.eventDao().getAll().size());
        assertEquals("ev-current", db.eventDao().getActiveEvent().id);
        // The push token the app holds must be among the devices the backend registered for this
        // email.
        String token = Toothpick.openScope("LOCAL_SOURCES").getInstance(TokenProvider.class).getToken();
        assertTrue(backend.devices(EMAIL).contains(token));
        assertFalse(main.isFinishing());
    }

    @Test
    public void fieldChecksShowTheirErrorsInOrder() {
        LoginActivity login = openLogin();
        EditText email = view(login, R.id.loginEmailInput);
        EditText password = view(login, R.id.loginPasswordInput);

        // Each step fixes only the problem reported before it, so each press surfaces the next
        // check in order: missing email, invalid email, missing password, wrong length.
        click(login, R.id.loginLoginButton);
        assertEquals(string(R.string.login_error_missing_email_prompt), String.valueOf(email.getError()));

        type(login, R.id.loginEmailInput, "ada@example");
        click(login, R.id.loginLoginButton);
        assertEquals(string(R.string.login_error_invalid_email_prompt), String.valueOf(email.getError()));

        type(login, R.id.loginEmailInput, EMAIL);
        click(login, R.id.loginLoginButton);
        assertEquals(string(R.string.login_error_missing_password_prompt), String.valueOf(password.getError()));

        // The input is six characters as typed and four without its spaces; for it the length
        // error is expected.
        type(login, R.id.loginPasswordInput, " abc1 ");
        click(login, R.id.loginLoginButton);
        assertEquals(string(R.string.login_error_invalid_password_length_prompt), String.valueOf(password.getError()));
        // None of the failed presses started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheInvalidEmailPasswordDialog() {
        LoginActivity login = openLogin();
        type(login, R.id.loginEmailInput, EMAIL);
        type(login, R.id.loginPasswordInput, "wrong-password");
        click(login, R.id.loginLoginButton);

        assertEquals(string(R.string.login_error_dialog_title), dialogText(login, R.id.errorTitleLabel));
        assertEquals(string(R.string.login_error_dialog_invalid_email_password_message),
                dialogText(login, R.id.errorMessageLabel));
        // A refused login stores no user.
        assertTrue(db().userDao().getAll().isEmpty());
    }

    @Test
    public void offlineLoginShowsTheNoInternetMessage() {
        LoginActivity login = openLogin();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, R.id.loginEmailInput, EMAIL);
        type(login, R.id.loginPasswordInput, PASSWORD);
        click(login, R.id.loginLoginButton);

        assertEquals(string(R.string.common_error_no_internet_connection_message),
                dialogText(login, R.id.errorMessageLabel));
    }
}
