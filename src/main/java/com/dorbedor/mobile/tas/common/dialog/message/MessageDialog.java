/*
 * Builds a message dialog from its arguments. newInstance stores the title and message in a
 * Bundle, and onCreateDialog reads them back, inflates through BaseDialog, sets the texts and
 * wires the OK button to the callback and to dismissal.
 */
package com.dorbedor.mobile.tas.common.dialog.message;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.base.BaseDialog;
import com.dorbedor.mobile.tas.R;

/**
 * Dialog with a title, a message and one OK button.
 */
public class MessageDialog extends BaseDialog {

    private static final String ARG_TITLE = "TITLE";

    private static final String ARG_MESSAGE = "MESSAGE";

    /**
     * Held only in this field, not in the arguments, so a recreated dialog has no callback until
     * addCallback runs again.
     */
    private MessageDialogCallback callback;

    public static MessageDialog newInstance(@NonNull final String title,
                                            @NonNull final String message) {
        final MessageDialog dialog = new MessageDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        inflateRoot(R.layout.dialog_message);
        final Bundle args = getArguments();
        // The title uses the bold typeface; the message gets the normal one that getTv applies by
        // default.
        getTv(R.id.messageTitleLabel, bold).setText(args.getString(ARG_TITLE));
        getTv(R.id.messageMessageLabel).setText(args.getString(ARG_MESSAGE));
        // Only a tap on OK reaches the callback; a dismiss from code does not.
        getBt(R.id.messageOkButton).setOnClickListener(v -> {
            if (callback != null) {
                callback.onMessageDismissed();
            }
            dismiss();
        });
        return createDialog();
    }

    /**
     * Keeps only one callback; a second call replaces the first.
     */
    public void addCallback(@NonNull final MessageDialogCallback callback) {
        this.callback = callback;
    }

    public void removeCallback() {
        callback = null;
    }
}
