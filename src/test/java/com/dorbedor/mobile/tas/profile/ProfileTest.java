/*
 * Checks the profile picture flow. Tapping the picture cover must start a get-content chooser for
 * images. Returning a picked file must upload it and show the success toast. The backend and the
 * local attendee record must then hold the same picture URL.
 */
package com.dorbedor.mobile.tas.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {

    @Test
    public void chosenPictureIsUploadedAndStored() throws Exception {
        ProfileActivity profile = openProfile();
        // The cover is clicked only after it becomes visible.
        waitFor("picture cover", () -> view(profile, R.id.profileImageIconCover).getVisibility() == View.VISIBLE);
        click(profile, R.id.profileImageIconCover);
        Intent chooser = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());

        // Writes a small file into the cache directory, to be returned as the picked image.
        File picture = new File(profile.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ActivityController<ProfileActivity> controller = controllerOf(profile);
        // The result is delivered between stop and restart, as when the user comes back from a
        // picker, so the screen must handle it across that lifecycle.
        controller.pause().stop();
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        controller.restart().resume();

        waitFor("upload", () -> string(R.string.profile_upload_picture_success_message)
                .equals(ShadowToast.getTextOfLatestToast()));
        String url = httpGet("/attendees/att-01").get("picture").getAsString();
        // The URL is also the failure message. It must contain the attendee's avatar path and
        // equal the local record exactly.
        assertTrue(url, url.contains("/users/avatars/att-01"));
        assertEquals(url, db().attendeeDao().get("att-01").pictureUrl);
    }
}
