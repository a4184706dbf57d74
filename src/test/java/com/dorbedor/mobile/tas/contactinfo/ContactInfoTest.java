/*
 * Exercises the contact-information screen opened from the profile: loading the stored links,
 * refusing a save when every link is blank, saving one changed link, and keeping unsaved edits
 * across a stop and restart. After a save the test reads the attendee back both over HTTP and from
 * the local database, so it checks that the backend and the store agree.
 */
package com.dorbedor.mobile.tas.contactinfo;

import android.os.Looper;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ContactInfoTest extends AppTestBase {

    /**
     * All six link inputs on the screen; the refusal check blanks each one of them.
     */
    private static final int[] LINKS = {R.id.contactInfoLinkedInLink, R.id.contactInfoTwitterLink,
            R.id.contactInfoWebsiteLink, R.id.contactInfoFacebookLink, R.id.contactInfoInstagramLink,
            R.id.contactInfoGoogleLink};

    private static String text(ContactInfoActivity screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    @Test
    public void linksLoadAllEmptyIsRefusedAndSavingUpdatesBackendAndStore() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.profileMenuContactInformationItem);
        ContactInfoActivity screen = next(profile, ContactInfoActivity.class);
        // The website field fills only once the links arrive, so its text turning non-empty marks
        // the end of the load.
        waitFor("links to load", () -> !text(screen, R.id.contactInfoWebsiteLink).isEmpty());
        assertEquals("https://ada.example", text(screen, R.id.contactInfoWebsiteLink));

        // Two spaces rather than an empty string, so the refusal must treat whitespace-only links
        // as missing.
        for (int id : LINKS) type(screen, id, "  ");
        click(screen, R.id.contactInfoSaveButton);
        assertEquals(string(R.string.contact_info_missing_at_least_one_error_dialog_message),
                dialogText(screen, R.id.errorMessageLabel));
        clickDialog(screen, R.id.errorOkButton);
        // The refusal leaves the screen open so the user can correct the links.
        assertFalse(screen.isFinishing());

        type(screen, R.id.contactInfoTwitterLink, "@ada_l");
        click(screen, R.id.contactInfoSaveButton);
        waitFor("save to finish", screen::isFinishing);
        assertEquals(string(R.string.contact_info_success_message), ShadowToast.getTextOfLatestToast());

        assertEquals("@ada_l", httpGet("/attendees/att-01").get("twitter_link").getAsString());
        // The untouched website link keeps its loaded value after the save.
        assertEquals("https://ada.example", httpGet("/attendees/att-01").get("website_link").getAsString());
        assertEquals("@ada_l", db().attendeeDao().get("att-01").twitterLink);
    }

    @Test
    public void unsavedEditsStayWhenTheUserComesBackToTheScreen() throws Exception {
        ProfileActivity profile = openProfile();
        click(profile, R.id.profileMenuContactInformationItem);
        ContactInfoActivity screen = next(profile, ContactInfoActivity.class);
        waitFor("links to load", () -> !text(screen, R.id.contactInfoWebsiteLink).isEmpty());
        type(screen, R.id.contactInfoWebsiteLink, "https://engines.example");

        // Takes the same activity through pause, stop, restart and resume without recreating it.
        controllerOf(screen).pause().stop().restart().resume();
        // Fifty rounds of a 20 ms sleep followed by a main-looper idle give background work about
        // one second to reach the screen; the typed text must still be there afterwards.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("https://engines.example", text(screen, R.id.contactInfoWebsiteLink));
    }
}
