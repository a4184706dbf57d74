/*
 * Checks the push-notification path end to end. A push intent fed to the messaging service must
 * post exactly one system notification and store the message. Tapping that notification must open
 * a list of stored messages, and each row opens a message dialog. A push without a title must
 * still be stored and posted, and with nothing stored the screen must show its no-data panel. Each
 * test first logs in to the main screen, so the service and the screens work against that
 * session's store.
 */
package com.dorbedor.mobile.tas.notifications;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.core.impl.fcm.MessagingService;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.common.dialog.message.MessageDialog;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTestBase {

    /**
     * Sent as the push extras and expected back unchanged in the notification, the list row and
     * the dialog.
     */
    private static final String TITLE = "Room change";
    private static final String BODY = "The opening keynote moves to Hall B.";

    @Test
    public void pushIsStoredPostedAndItsTapListsItInNotifications() {
        loginToMain();
        // The push arrives as plain intent extras keyed "title" and "body". startCommand(0, 1)
        // delivers it as a single start with no flags and start id 1.
        Intent push = new Intent().putExtra("title", TITLE).putExtra("body", BODY);
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);

        ShadowNotificationManager manager = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Posting is awaited by polling. A size of exactly one also proves the push was not posted
        // twice.
        waitFor("the system notification", () -> manager.size() == 1);
        Notification notification = manager.getAllNotifications().get(0);
        assertEquals(TITLE, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(BODY, notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent of the pending content intent is the one a tap would launch, and it
        // must target the notifications screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationsActivity.class.getName(), tap.getComponent().getClassName());

        // Launching with that exact intent checks that the screen opens from a tap and not only
        // from the drawer.
        NotificationsActivity notifications = launch(NotificationsActivity.class, tap);
        RecyclerView list = view(notifications, R.id.notificationsRecyclerView);
        // The list fills from the store after launch, so one child means the stored push was read
        // back once.
        waitFor("the stored notification", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList(TITLE), rowTexts(list, R.id.aboutInfoItemTitleLabel));
        assertEquals(Arrays.asList(BODY), rowTexts(list, R.id.aboutInfoItemMessageLabel));

        // Clicking the only row must open a message dialog that shows the same title and body.
        list.getChildAt(0).performClick();
        assertTrue(dialog(notifications) instanceof MessageDialog);
        Dialog message = dialog(notifications).getDialog();
        assertEquals(TITLE, ((TextView) message.findViewById(R.id.messageTitleLabel)).getText().toString());
        assertEquals(BODY, ((TextView) message.findViewById(R.id.messageMessageLabel)).getText().toString());
    }

    @Test
    public void pushWithoutTitleIsStillStoredAndPosted() {
        loginToMain();
        // Only a body is sent. The stored row is checked rather than the notification text, so a
        // missing title must stop neither storing nor posting.
        Intent push = new Intent().putExtra("body", BODY);
        Robolectric.buildService(MessagingService.class, push).create().startCommand(0, 1);
        ShadowNotificationManager manager = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("the system notification", () -> manager.size() == 1);
        assertEquals(BODY, db().notificationDao().getAll().get(0).message);
    }

    @Test
    public void withoutNotificationsTheNoDataPanelShows() {
        MainActivity main = loginToMain();
        // Reaches the screen from the drawer with an empty store. The panel is awaited because it
        // appears after loading, and the list must stay empty.
        click(main, R.id.drawerNotificationsMenuContainer);
        NotificationsActivity notifications = next(main, NotificationsActivity.class);
        waitFor("the no-data panel", () -> view(notifications, R.id.notificationsNoDataContainer).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) view(notifications, R.id.notificationsRecyclerView)).getChildCount());
    }
}
