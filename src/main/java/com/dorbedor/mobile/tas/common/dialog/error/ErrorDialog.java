/*
 * Builds a modal error dialog from a title, a message and an optional NetworkError, all passed
 * through the fragment arguments Bundle. newInstance packs these values under the ARG_ keys, and
 * onCreateDialog reads them back into the dialog_error layout, throwing if the bundle, title or
 * message is missing. When the network error carries API error strings, they appear as a dash list
 * that a label shows or hides. The OK button notifies the optional ErrorDialogCallback set by
 * addCallback, then dismisses.
 */
package com.dorbedor.mobile.tas.common.dialog.error;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.base.BaseDialog;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.tas.R;

public class ErrorDialog extends BaseDialog {

    /**
     * Bundle keys shared by newInstance and onCreateDialog; they are public, so other classes can
     * use the same keys.
     */
    public static final String ARG_TITLE = "TITLE";

    public static final String ARG_MESSAGE = "MESSAGE";

    public static final String ARG_EXTRA = "EXTRA";

    /**
     * Lives only on this instance and not in the arguments Bundle; addCallback replaces any
     * earlier listener.
     */
    private ErrorDialogCallback callback;

    public static ErrorDialog newInstance(@NonNull final String title,
                                          @NonNull final String message) {
        // A null NetworkError makes onCreateDialog hide the extra error section.
        return newInstance(title, message, null);
    }

    public static ErrorDialog newInstance(@NonNull final String title,
                                          @NonNull final String message,
                                          @Nullable final NetworkError networkError) {
        final ErrorDialog dialog = new ErrorDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        // Stored with the other arguments as a Serializable; null is stored as is and read back as
        // null.
        bundle.putSerializable(ARG_EXTRA, networkError);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The layout is inflated before any of the getTv, getView or getBt lookups below.
        inflateRoot(R.layout.dialog_error);
        final Bundle args = getArguments();
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }
        final String title = args.getString(ARG_TITLE);
        if (title == null) {
            throw new NullPointerException("ErrorDialog title is null");
        }
        final String message = args.getString(ARG_MESSAGE);
        if (message == null) {
            throw new NullPointerException("ErrorDialog link is null");
        }
        final NetworkError networkError = (NetworkError) args.getSerializable(ARG_EXTRA);
        getTv(R.id.errorTitleLabel, bold).setText(title);
        getTv(R.id.errorMessageLabel).setText(message);
        // A null error or an empty apiErrors list gives false, which sets the extra container to
        // GONE and skips the block below.
        final boolean hasErrors = networkError != null && !networkError.apiErrors.isEmpty();
        getView(R.id.errorExtraLabelContainer).setVisibility(!hasErrors ? View.GONE : View.VISIBLE);
        if (hasErrors) {
            final StringBuilder b = new StringBuilder();
            for (final String error : networkError.apiErrors) {
                // For apiErrors ["A", "B"] this builds "-A\n-B\n", and trim() below removes the
                // trailing newline to give "-A\n-B".
                b.append("-").append(error).append("\n");
            }
            final TextView tvErrorExtraLabel = getTv(R.id.errorExtraLabel);
            tvErrorExtraLabel.setText(b.toString().trim());
            final TextView tvErrorViewMoreLessLabel = getTv(R.id.errorViewMoreLessLabel);
            // Each click flips the list: if it is visible, it is hidden and the label switches to
            // the "view more" text; otherwise it is shown and the label switches to "view less".
            tvErrorViewMoreLessLabel.setOnClickListener(v -> {
                final boolean visible = tvErrorExtraLabel.getVisibility() == View.VISIBLE;
                tvErrorViewMoreLessLabel.setText(visible
                        ? R.string.error_view_more_label
                        : R.string.error_view_less_label
                );
                tvErrorExtraLabel.setVisibility(visible ? View.GONE : View.VISIBLE);
            });
            // The label starts with the "view less" text, which matches a list that starts visible
            // so that the first click hides it.
            tvErrorViewMoreLessLabel.setText(R.string.error_view_less_label);
        }
        getBt(R.id.errorOkButton).setOnClickListener(v -> {
            // The callback is optional and runs before dismiss(), so a listener sees the dialog
            // still showing.
            if (callback != null) {
                callback.onErrorDismissed();
            }
            dismiss();
        });
        return createDialog();
    }

    public void addCallback(@NonNull final ErrorDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * After this, the OK button only dismisses.
     */
    public void removeCallback() {
        callback = null;
    }
}
