/*
 * Opens messages from the drawer and checks that the compose button opens the attendee list under
 * its selection title. It also checks that the toolbar's navigation button closes messages.
 */
package com.dorbedor.mobile.tas.messages;

import android.widget.TextView;

import com.dorbedor.mobile.AppTestBase;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.attendees.AttendeesActivity;
import com.dorbedor.mobile.tas.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestBase {

    @Test
    public void composeOpensTheAttendeePickerAndBackCloses() {
        MainActivity main = loginToMain();
        click(main, R.id.drawerMessagesMenuContainer);
        MessagesActivity messages = next(main, MessagesActivity.class);

        click(messages, R.id.messagesComposeFab);
        AttendeesActivity picker = next(messages, AttendeesActivity.class);
        // The picker is told apart from the normal attendee list by its toolbar title, the
        // selection label.
        assertEquals(picker.getString(R.string.attendees_title_selection_label),
                ((TextView) view(picker, R.id.attendeesToolbarTitle)).getText().toString());

        // The navigation button belongs to the messages screen, so this finishes messages rather
        // than the picker.
        toolbarNavigation(messages, R.id.messagesToolbar).performClick();
        assertTrue(messages.isFinishing());
    }
}
