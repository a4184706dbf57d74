/*
 * Opens the app-by screen from the main drawer and checks two things. The logo and each of four
 * links start a view intent for their own address, and a tap on the text label finishes the
 * screen.
 */
package com.dorbedor.mobile.tas.appby;

import android.content.Intent;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppByTest extends AppTestBase {

    @Test
    public void appByOpensEachOfItsLinksAndATapOnTheTextCloses() {
        installBrowser();
        MainActivity main = loginToMain();
        click(main, R.id.drawerAppByDorbedorMenuContainer);
        AppByActivity appBy = next(main, AppByActivity.class);

        // The logo and the first link share one address; each call reads the intent started by its
        // own click.
        assertOpens(appBy, R.id.appByLogoIcon, "http://www.examplestudio.example");
        assertOpens(appBy, R.id.appByDorbedorLink, "http://www.examplestudio.example");
        assertOpens(appBy, R.id.appByDorbedorTwitterLink, "https://twitter.com/examplestudio");
        assertOpens(appBy, R.id.appByDorbedorLinkedInLink, "https://www.linkedin.com/company/examplestudio/");
        assertOpens(appBy, R.id.appByDorbedorFacebookLink, "https://www.facebook.com/examplestudio");

        click(appBy, R.id.appByTextLabel);
        assertTrue(appBy.isFinishing());
    }

    /**
     * Clicks one view, then takes the next started activity from the shadow. Taking it removes it
     * from the queue, so each call checks only the intent its own click started. The action must
     * be a view and the data must be exactly url.
     */
    private static void assertOpens(AppByActivity appBy, int id, String url) {
        click(appBy, id);
        Intent browser = shadowOf(appBy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }
}
