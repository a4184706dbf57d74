/*
 * Checks the personal-info screen reached from the profile menu. Its fields fill from the
 * logged-in user's stored attendee. Saving sends the edits to the backend and the local store,
 * then closes the screen with a success toast. Edits typed but not saved must survive leaving the
 * screen and coming back.
 */
package com.dorbedor.mobile.tas.personalinfo;

import android.os.Looper;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PersonalInfoTest extends AppTestBase {

    /**
     * Reads a field's current text. It is used to assert values and, through an emptiness check,
     * to tell when loading has finished.
     */
    private static String text(PersonalInfoActivity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    @Test
    public void fieldsLoadFromTheStoredAttendeeAndSavingUpdatesBackendAndStore() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.profileMenuPersonalInfoItem);
        PersonalInfoActivity screen = next(profile, PersonalInfoActivity.class);
        // A non-empty first name is taken as the sign that the stored attendee has reached every
        // field.
        waitFor("fields to load", () -> !text(screen, R.id.personalInfoFirstNameInput).isEmpty());
        assertEquals("Ms", text(screen, R.id.personalInfoTitleInput));
        assertEquals("Ada", text(screen, R.id.personalInfoFirstNameInput));
        assertEquals("Lovelace", text(screen, R.id.personalInfoLastNameInput));
        assertEquals(EMAIL, text(screen, R.id.personalInfoEmailInput));
        assertEquals("Analytical Ltd", text(screen, R.id.personalInfoCompanyInput));
        assertEquals("Engineer", text(screen, R.id.personalInfoPositionInput));

        type(screen, R.id.personalInfoCompanyInput, "Difference Engines");
        type(screen, R.id.personalInfoPositionInput, "Chief Analyst");
        click(screen, R.id.personalInfoSaveButton);
        // Saving finishes the screen when it completes. The toast, backend and store are checked
        // only after that.
        waitFor("save to finish", screen::isFinishing);
        assertEquals(string(R.string.personal_info_success_message), ShadowToast.getTextOfLatestToast());

        // The backend keeps the company under "organization". It is read back over HTTP for the
        // logged-in attendee.
        assertEquals("Difference Engines", httpGet("/attendees/att-01").get("organization").getAsString());
        assertEquals("Chief Analyst", db().attendeeDao().get("att-01").position);
        assertEquals("Difference Engines", db().attendeeDao().get("att-01").organization);
    }

    @Test
    public void unsavedEditsStayWhenTheUserComesBackToTheScreen() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.profileMenuPersonalInfoItem);
        PersonalInfoActivity screen = next(profile, PersonalInfoActivity.class);
        waitFor("fields to load", () -> !text(screen, R.id.personalInfoFirstNameInput).isEmpty());
        type(screen, R.id.personalInfoCompanyInput, "Difference Engines");

        // Drives the same activity through leaving and returning without recreating it, so a
        // reload on resume must not overwrite the typed company.
        controllerOf(screen).pause().stop().restart().resume();
        // Fifty rounds of a 20 ms sleep plus a main-looper idle, about one second in all, give any
        // late reload time to land before the check.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Difference Engines", text(screen, R.id.personalInfoCompanyInput));
    }
}
