/*
 * Exercises the main screen after login: the drawer header and year label, moving between the two
 * tabs by tap, swipe and back, and every drawer entry and home tile that starts another screen.
 * The helpers give the account a picture over plain HTTP before login, draw frames so the drawer
 * can animate, and feed the pager a synthetic drag. assertOpens takes each started intent off the
 * shadow's queue, so each check sees only the screen its own click started.
 */
package com.dorbedor.mobile.tas.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.about.AboutActivity;
import com.dorbedor.mobile.tas.appby.AppByActivity;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;
import com.dorbedor.mobile.tas.calendar.CalendarActivity;
import com.dorbedor.mobile.tas.connections.ConnectionsActivity;
import com.dorbedor.mobile.tas.map.MapActivity;
import com.dorbedor.mobile.tas.messages.MessagesActivity;
import com.dorbedor.mobile.tas.notifications.NotificationsActivity;
import com.dorbedor.mobile.tas.profile.ProfileActivity;
import com.dorbedor.mobile.tas.sessions.SessionsActivity;
import com.dorbedor.mobile.tas.speakers.SpeakersActivity;
import com.dorbedor.mobile.tas.sponsors.SponsorsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    @Test
    public void mainShowsTheUserAndEventAndSwitchesTabsByTapSwipeAndBack() throws IOException {
        // The picture must exist on the backend before login so the drawer header can load it.
        uploadPicture();
        MainActivity main = loginToMain();
        TextView name = view(main, R.id.drawerProfileNameLabel);
        ImageView picture = view(main, R.id.drawerProfileImageIcon);
        // The image counts as loaded once the drawable is a bitmap that was not made from the
        // default icon resource.
        waitFor("drawer header", () -> name.getText().toString().equals("Ada Lovelace")
                && picture.getDrawable() instanceof BitmapDrawable
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.drawer_profile_image_default_icon);
        assertEquals(String.valueOf(DateTime.now().getYear()), ((TextView) view(main, R.id.mainToolbarYearLabel)).getText().toString());

        ViewPager pager = view(main, R.id.mainViewPager);
        ViewGroup tabs = view(main, R.id.mainTabContainer);
        // Tab 1 is the activity feed: tapping it moves the pager and loads the feed page into its
        // web view.
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        WebView feed = view(main, R.id.activityFeedWebView);
        assertEquals("https://twitter.com/summitfeed", shadowOf(feed).getLastLoadedUrl());

        // Back on tab 1 returns to tab 0 instead of leaving the screen.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        // The tab's second child is its label, and the selected tab's label turns orange.
        TextView feedTab = (TextView) ((ViewGroup) tabs.getChildAt(1)).getChildAt(1);
        assertEquals(main.getColor(R.color.orange), feedTab.getCurrentTextColor());
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // Back on tab 0 finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyDrawerEntryAndHomeTileOpensItsScreen() {
        MainActivity main = loginToMain();
        DrawerLayout drawer = view(main, R.id.mainDrawerLayout);
        ViewPager pager = view(main, R.id.mainViewPager);
        ((ViewGroup) view(main, R.id.mainTabContainer)).getChildAt(1).performClick();
        animate(main);
        // The drawer is expected open here with no user action.
        assertTrue("opens by itself on the first start", drawer.isDrawerOpen(Gravity.START));
        click(main, R.id.drawerHomeMenuContainer);
        animate(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(0, pager.getCurrentItem());

        // The toolbar's navigation button reopens the drawer.
        toolbarNavigation(main, R.id.mainToolbar).performClick();
        animate(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertOpens(main, R.id.drawerImageIcon, ProfileActivity.class);
        assertOpens(main, R.id.drawerProfileImageIcon, ProfileActivity.class);
        assertOpens(main, R.id.drawerNotificationsMenuContainer, NotificationsActivity.class);
        assertOpens(main, R.id.drawerMessagesMenuContainer, MessagesActivity.class);
        assertOpens(main, R.id.drawerConnectionsMenuContainer, ConnectionsActivity.class);
        assertOpens(main, R.id.drawerProfileMenuContainer, ProfileActivity.class);
        assertOpens(main, R.id.drawerAboutMenuContainer, AboutActivity.class);
        assertOpens(main, R.id.drawerAppByDorbedorMenuContainer, AppByActivity.class);
        // The settings entry starts no activity.
        click(main, R.id.drawerSettingsMenuContainer);
        assertNull(shadowOf(main).getNextStartedActivity());

        assertOpens(main, R.id.homeTileSessionsLayoutContainer, SessionsActivity.class);
        assertOpens(main, R.id.homeTileCalendarLayoutContainer, CalendarActivity.class);
        // The attendees tile's intent is the one whose extra is checked here: its selection mode
        // must be NORMAL.
        assertEquals("NORMAL", assertOpens(main, R.id.homeTileAttendeesLayoutContainer, AttendeesActivity.class)
                .getStringExtra("ARG_SELECTION_MODE"));
        assertOpens(main, R.id.homeTileSpeakersLayoutContainer, SpeakersActivity.class);
        assertOpens(main, R.id.homeTileSponsorsLayoutContainer, SponsorsActivity.class);
        assertOpens(main, R.id.homeTileMapLayoutContainer, MapActivity.class);
    }

    /**
     * Clicks the view, takes the next started intent and checks that it names the expected
     * activity class. A click that starts nothing yields null, and the component lookup throws.
     * The intent is returned so the caller can check its extras.
     */
    private static Intent assertOpens(MainActivity main, int id, Class<?> screen) {
        click(main, id);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Gives the seeded account a picture on the stand-in, as an upload from another device would. */
    private static void uploadPicture() throws IOException {
        // Logs in over HTTP with the seeded credentials and reads the token field from the JSON
        // reply.
        JsonObject credentials = new JsonObject();
        credentials.addProperty("username", EMAIL);
        credentials.addProperty("password", PASSWORD);
        HttpURLConnection login = post("/users/login", "application/json", null,
                credentials.toString().getBytes(StandardCharsets.UTF_8));
        String token = new Gson().fromJson(new InputStreamReader(login.getInputStream(), StandardCharsets.UTF_8),
                JsonObject.class).get("token").getAsString();

        // Multipart body with the boundary "b": one part named picture holding the bytes of the
        // venue_map drawable, then the closing boundary line.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--b\r\nContent-Disposition: form-data; name=\"picture\"; filename=\"picture.jpg\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        try (InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.venue_map)) {
            byte[] buffer = new byte[8192];
            // Copies the resource in 8192-byte chunks until read returns no more bytes.
            for (int n; (n = png.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        body.write("\r\n--b--\r\n".getBytes(StandardCharsets.UTF_8));
        // The bearer token from the login authorizes the upload, and 200 means the backend
        // accepted it.
        assertEquals(200, post("/users/avatar", "multipart/form-data; boundary=b", token, body.toByteArray()).getResponseCode());
    }

    /**
     * Opens a connection to the local backend on its port, sets the content type and, when a token
     * is given, a bearer header, then writes the body and closes the output stream. The connection
     * is returned unread, so the caller chooses what to read: the response body or only the status
     * code.
     */
    private static HttpURLConnection post(String path, String type, String token, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }

    /** Runs the screen's animations for a second, drawing frames as the display would. */
    private static void animate(MainActivity main) {
        // A 1 by 1 bitmap is enough to give draw a canvas; its pixels are never checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms advance the looper clock by 960 ms, with a draw before each step
        // so that animations driven by drawing keep moving.
        for (int frame = 0; frame < 60; frame++) {
            main.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Drags the pager from right to left, as a finger would. */
    private static void swipeLeft(ViewPager pager) {
        long start = SystemClock.uptimeMillis();
        // Swipes across the vertical middle of the pager.
        float y = pager.getHeight() / 2f;
        // Starts at 90% of the width and moves 8% per step for ten steps, ending at 10%: on a
        // 1000-pixel pager, from x 900 down to 100.
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.08f;
            // Move events are 10 ms apart, and the up event comes at 110 ms, after the last move
            // at 100 ms.
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the pager settle on its new page before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
