/*
 * Checks logging out from the drawer: after the confirm dialog the login screen opens, the session
 * token stops working on the backend, and every local table is empty. The second test confirms the
 * logout and stops the screen before the answer is handled. It records uncaught throwables to show
 * that coming back opens login without a crash.
 */
package com.dorbedor.mobile.tas.main;

import android.content.Intent;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.impl.fcm.MessagingService;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AppTestBase {

    @Test
    public void logoutEndsTheTokenClearsEveryTableAndOpensLogin() throws Exception {
        MainActivity main = loginToMain();
        // A push with a title and a body, delivered straight to the messaging service, stores one
        // notification so the notifications table has a row to clear.
        Intent push = new Intent().putExtra("title", "Welcome").putExtra("body", "Doors open at nine");
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        AppDatabase db = db();
        assertEquals(1, db.notificationDao().getAll().size());
        // Kept to show after logout that the backend now answers 401 to this token.
        String token = db.userDao().getAll().get(0).token;

        click(main, R.id.drawerLogoutMenuContainer);
        assertEquals(string(R.string.main_logout_question_message), dialogText(main, R.id.questionMessageLabel));
        clickDialog(main, R.id.questionPositiveButton);
        next(main, LoginActivity.class);

        assertEquals(401, httpStatus("POST", "/users/logout", null, token));
        // Eight tables in all are checked, the notification row stored above included.
        assertTrue(db.userDao().getAll().isEmpty());
        assertTrue(db.attendeeDao().getAll().isEmpty());
        assertTrue(db.eventDao().getAll().isEmpty());
        assertTrue(db.eventDataDao().getAll().isEmpty());
        assertTrue(db.calendarDao().getAll().isEmpty());
        assertTrue(db.sessionDao().getAll().isEmpty());
        assertTrue(db.sponsorDao().getAll().isEmpty());
        assertTrue(db.notificationDao().getAll().isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void leavingWhileTheLogoutRunsOpensLoginOnReturnWithoutACrash() {
        // Collects any throwable raised during the test; comparing with an empty list at the end
        // prints them if one appears.
        List<Throwable> crashes = recordCrashes();
        MainActivity main = loginToMain();
        click(main, R.id.drawerLogoutMenuContainer);
        synchronized (backend) { // the stand-in answers only after the user has left the screen
            clickDialog(main, R.id.questionPositiveButton);
            controllerOf(main).pause().stop();
        }
        // The answer follows the clearing of the tables: one more turn of the looper takes it.
        boolean[] cleared = {false};
        // Returns the value seen on the previous poll, so it passes one poll after the user table
        // is first found empty: poll one sets the flag and returns false, poll two returns true.
        waitFor("the logout's answer", () -> {
            boolean before = cleared[0];
            cleared[0] = db().userDao().getAll().isEmpty();
            return before;
        });
        // Returning to the screen is the step that must open login.
        controllerOf(main).start().resume();
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
