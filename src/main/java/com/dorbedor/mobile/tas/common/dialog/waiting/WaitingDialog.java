/*
 * Shows a message in the dialog_waiting layout, with the message passed through the fragment
 * arguments Bundle. newInstance stores it under ARG_MESSAGE, and onCreateDialog reads it back and
 * throws if the bundle or message is missing. The dialog has no buttons or callback of its own.
 */
package com.dorbedor.mobile.tas.common.dialog.waiting;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.impl.base.BaseDialog;
import com.dorbedor.mobile.tas.R;

public class WaitingDialog extends BaseDialog {

    private static final String ARG_MESSAGE = "MESSAGE";

    public static WaitingDialog newInstance(@NonNull final String message) {
        final WaitingDialog dialog = new WaitingDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        inflateRoot(R.layout.dialog_waiting);
        final Bundle args = getArguments();
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }
        // A missing message fails fast instead of showing an empty label.
        final String message = args.getString(ARG_MESSAGE);
        if (message == null) {
            throw new NullPointerException("Message is null");
        }
        getTv(R.id.waitingMessageLabel).setText(message);
        return createDialog();
    }
}
