/*
 * Checks account sign-up from the login screen. A filled form, confirmed in a question dialog,
 * creates an account that can then log in, and the attendee is stored locally. Invalid fields show
 * their own errors and bring up no confirmation dialog. An email already in use brings up the
 * duplicate-account error dialog.
 */
package com.dorbedor.mobile.tas.signup;

import android.widget.EditText;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.login.LoginActivity;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class SignUpTest extends AppTestBase {

    /**
     * Form inputs in the order fill() types into them: value i goes to field i.
     */
    private static final int[] FIELDS = {R.id.signUpTitleInput, R.id.signUpFirstNameInput,
            R.id.signUpMiddleNameInput, R.id.signUpLastNameInput, R.id.signUpEmailInput,
            R.id.signUpCompanyInput, R.id.signUpPositionInput, R.id.signUpPasswordInput,
            R.id.signUpConfirmPasswordInput};

    /**
     * Opens sign-up from login and types the values in FIELDS order. Fewer values leave the later
     * fields untouched, and more than nine would run past the array.
     */
    private SignUpActivity fill(LoginActivity login, String... values) {
        click(login, R.id.loginSignUpButton);
        SignUpActivity signUp = next(login, SignUpActivity.class);
        for (int i = 0; i < values.length; i++) {
            type(signUp, FIELDS[i], values[i]);
        }
        return signUp;
    }

    /**
     * Returns a field's error as a string. String.valueOf turns a missing error into "null".
     */
    private static String error(SignUpActivity signUp, int id) {
        return String.valueOf(((EditText) view(signUp, id)).getError());
    }

    @Test
    public void newAccountIsCreatedAndCanLogIn() {
        LoginActivity login = openLogin();
        SignUpActivity signUp = fill(login, "Dr", "Grace", "", "Hopper", "grace@example.com",
                "Navy", "Rear admiral", "cobol60", "cobol60");
        click(signUp, R.id.signUpSaveButton);
        // Saving first asks for confirmation, and the positive button sends the request.
        clickDialog(signUp, R.id.questionPositiveButton);
        waitFor("sign-up to finish", signUp::isFinishing);
        assertEquals(string(R.string.sign_up_success_message), ShadowToast.getTextOfLatestToast());

        type(login, R.id.loginEmailInput, "grace@example.com");
        type(login, R.id.loginPasswordInput, "cobol60");
        click(login, R.id.loginLoginButton);
        next(login, MainActivity.class);
        // After login, the one stored user's attendee id leads to the stored attendee, whose first
        // name comes from the form.
        assertEquals("Grace", db().attendeeDao().get(db().userDao().getAll().get(0).attendeeId).firstName);
    }

    @Test
    public void fieldChecksShowTheirErrors() {
        // With an empty form, the title field carries the error.
        SignUpActivity signUp = fill(openLogin());
        click(signUp, R.id.signUpSaveButton);
        assertEquals(string(R.string.sign_up_error_missing_title_prompt), error(signUp, R.id.signUpTitleInput));

        type(signUp, R.id.signUpTitleInput, "Dr");
        type(signUp, R.id.signUpFirstNameInput, "Grace");
        type(signUp, R.id.signUpLastNameInput, "Hopper");
        // An address with nothing after the @ fails the email check.
        type(signUp, R.id.signUpEmailInput, "grace@");
        click(signUp, R.id.signUpSaveButton);
        assertEquals(string(R.string.sign_up_error_invalid_email_prompt), error(signUp, R.id.signUpEmailInput));

        type(signUp, R.id.signUpEmailInput, "grace@example.com");
        type(signUp, R.id.signUpCompanyInput, "Navy");
        type(signUp, R.id.signUpPositionInput, "Rear admiral");
        // Five characters fail the password length check, whose error text is shared with login.
        type(signUp, R.id.signUpPasswordInput, "cobol");
        click(signUp, R.id.signUpSaveButton);
        assertEquals(string(R.string.login_error_invalid_password_length_prompt), error(signUp, R.id.signUpPasswordInput));

        type(signUp, R.id.signUpPasswordInput, "cobol60");
        // A mismatched confirmation puts the same error on both password fields, and no
        // confirmation dialog appears.
        type(signUp, R.id.signUpConfirmPasswordInput, "cobol61");
        click(signUp, R.id.signUpSaveButton);
        assertEquals(string(R.string.sign_up_error_password_mismatch_prompt), error(signUp, R.id.signUpPasswordInput));
        assertEquals(string(R.string.sign_up_error_password_mismatch_prompt), error(signUp, R.id.signUpConfirmPasswordInput));
        assertNull(dialogView(signUp, R.id.questionPositiveButton));
    }

    @Test
    public void takenEmailShowsTheDuplicateAccountDialog() {
        // Uses EMAIL, the address that logs in elsewhere in these tests, so it is already taken.
        SignUpActivity signUp = fill(openLogin(), "Ms", "Ada", "", "Lovelace", EMAIL,
                "Engines", "Analyst", "secret2", "secret2");
        click(signUp, R.id.signUpSaveButton);
        clickDialog(signUp, R.id.questionPositiveButton);
        assertEquals(string(R.string.sign_up_error_dialog_duplicate_message), dialogText(signUp, R.id.errorMessageLabel));
    }
}
