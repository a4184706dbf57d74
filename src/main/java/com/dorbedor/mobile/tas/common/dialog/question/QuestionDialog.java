/*
 * Builds a two-button question dialog whose title, message and optional button labels travel in
 * the fragment arguments Bundle. Each newInstance overload packs the strings under private keys.
 * onCreateDialog reads them into the dialog_question layout, throws if the bundle, title or
 * message is missing, and keeps the layout's own button text wherever a label is null. Each button
 * tells the optional QuestionDialogCallback which choice was made and then dismisses.
 */
package com.dorbedor.mobile.tas.common.dialog.question;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import com.dorbedor.mobile.core.impl.base.BaseDialog;
import com.dorbedor.mobile.tas.R;

public class QuestionDialog extends BaseDialog {

    private static final String ARG_TITLE = "TITLE";

    private static final String ARG_MESSAGE = "MESSAGE";

    private static final String ARG_POSITIVE_LABEL = "POSITIVE_LABEL";

    private static final String ARG_NEGATIVE_LABEL = "NEGATIVE_LABEL";

    /**
     * Set by addCallback and cleared by removeCallback; it is not part of the arguments Bundle.
     */
    private QuestionDialogCallback callback;

    public static QuestionDialog newInstance(@NonNull final String title,
                                             @NonNull final String message) {
        // Both labels are left unset, so both buttons keep the text from the layout.
        return newInstance(title, message, null);
    }

    public static QuestionDialog newInstance(@NonNull final String title,
                                             @NonNull final String message,
                                             @Nullable final String positiveLabel) {
        final QuestionDialog dialog = new QuestionDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        // The negative label key is not written here, so getString later returns null for it and
        // the negative button keeps its layout text.
        bundle.putString(ARG_POSITIVE_LABEL, positiveLabel);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static QuestionDialog newInstance(@NonNull final String title,
                                             @NonNull final String message,
                                             @Nullable final String positiveLabel,
                                             @Nullable final String negativeLabel) {
        final QuestionDialog dialog = new QuestionDialog();
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_POSITIVE_LABEL, positiveLabel);
        bundle.putString(ARG_NEGATIVE_LABEL, negativeLabel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        inflateRoot(R.layout.dialog_question);
        final Bundle args = getArguments();
        if (args == null) {
            throw new NullPointerException("Bundle args is null");
        }
        final String title = args.getString(ARG_TITLE);
        if (title == null) {
            throw new NullPointerException("Question title is null");
        }
        final String message = args.getString(ARG_MESSAGE);
        if (message == null) {
            throw new NullPointerException("Question message is null");
        }
        // The labels are optional: null means the button keeps the text defined in
        // dialog_question.
        final String positiveLabel = args.getString(ARG_POSITIVE_LABEL);
        final String negativeLabel = args.getString(ARG_NEGATIVE_LABEL);
        getTv(R.id.questionTitleLabel).setText(title);
        getTv(R.id.questionMessageLabel).setText(message);
        final Button positiveButton = getBt(R.id.questionPositiveButton);
        if (positiveLabel != null) {
            positiveButton.setText(positiveLabel);
        }
        // The click handler checks the callback for null, so the button still dismisses when no
        // listener is attached.
        positiveButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPositiveClicked();
            }
            dismiss();
        });
        final Button negativeButton = getBt(R.id.questionNegativeButton);
        if (negativeLabel != null) {
            negativeButton.setText(negativeLabel);
        }
        // Mirrors the positive button but reports onNegativeClicked; both paths end in dismiss().
        negativeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onNegativeClicked();
            }
            dismiss();
        });
        return createDialog();
    }

    public void addCallback(@NonNull final QuestionDialogCallback callback) {
        // Only one listener is kept; a second call replaces the first.
        this.callback = callback;
    }

    public void removeCallback() {
        callback = null;
    }
}
