/*
 * Drives the change-password screen from the profile menu, first with a wrong old password and
 * then with the right one. It then checks the outcome directly against the backend's login
 * endpoint. The same screen instance serves both attempts, so the error dialog must leave it open.
 */
package com.dorbedor.mobile.tas.changepassword;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangePasswordTest extends AppTestBase {

    private static final String LOGIN = "/users/login";

    /**
     * Builds the JSON body for a login request from the seeded email and the given password.
     */
    private static String credentials(String password) {
        return "{\"username\":\"" + EMAIL + "\",\"password\":\"" + password + "\"}";
    }

    /**
     * Types the new password into both the new and the confirm field, so the two always match and
     * only the old password varies between attempts.
     */
    private static void save(ChangePasswordActivity screen, String oldPassword, String newPassword) {
        type(screen, R.id.changePasswordOldPasswordInput, oldPassword);
        type(screen, R.id.changePasswordNewPasswordInput, newPassword);
        type(screen, R.id.changePasswordConfirmPasswordInput, newPassword);
        click(screen, R.id.changePasswordSaveButton);
    }

    @Test
    public void wrongOldPasswordShowsItsDialogThenTheRightOneChangesThePassword() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.profileMenuPasswordItem);
        ChangePasswordActivity screen = next(profile, ChangePasswordActivity.class);

        save(screen, "not-my-password", "secret9");
        assertEquals(string(R.string.change_password_error_dialog_invalid_old_password_message),
                dialogText(screen, R.id.errorMessageLabel));
        clickDialog(screen, R.id.errorOkButton);
        // Dismissing the error dialog keeps the screen open for the second attempt.
        assertFalse(screen.isFinishing());

        save(screen, PASSWORD, "secret9");
        waitFor("change password to finish", screen::isFinishing);
        assertEquals(string(R.string.change_password_success_message), ShadowToast.getTextOfLatestToast());
        // After the change the new password logs in with 200, and the old one is refused with 401.
        assertEquals(200, httpStatus("POST", LOGIN, credentials("secret9"), null));
        assertEquals(401, httpStatus("POST", LOGIN, credentials(PASSWORD), null));
    }
}
