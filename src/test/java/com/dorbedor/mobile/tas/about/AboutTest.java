/*
 * Opens the About screen from the main drawer and checks three things: it shows the build's
 * version name, its link starts a view intent for a web address, and a tap on its root finishes
 * it.
 */
package com.dorbedor.mobile.tas.about;

import android.content.Intent;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.BuildConfig;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestBase {

    @Test
    public void aboutShowsTheVersionOpensItsLinkAndATapCloses() {
        // The browser is installed before any screen opens, because the link check reads the
        // screen's next started activity.
        installBrowser();
        MainActivity main = loginToMain();
        click(main, R.id.drawerAboutMenuContainer);
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) view(about, R.id.aboutVersionLabel)).getText().toString());

        click(about, R.id.aboutSmartAfricaLink);
        // Only the intent started by the link click is expected in the queue at this point.
        Intent browser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.examplealliance.example", browser.getDataString());

        click(about, R.id.aboutRootContainer);
        assertTrue(about.isFinishing());
    }
}
