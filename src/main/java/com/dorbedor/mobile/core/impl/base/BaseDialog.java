package com.dorbedor.mobile.core.impl.base;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.util.Fonts;

/**
 * Base of the app's dialogs: a subclass inflates its root in onCreateDialog, looks up its views and
 * returns {@link #createDialog()}. Back and outside taps do not close it, so callbacks come only
 * from its buttons.
 */
public class BaseDialog extends DialogFragment {

    protected static Typeface normal = Fonts.normal, bold = Fonts.bold;

    protected View root;

    public BaseDialog() {
        setCancelable(false);
    }

    protected void inflateRoot(@LayoutRes final int layout) {
        root = getActivity().getLayoutInflater().inflate(layout, null);
    }

    protected TextView getTv(final int id) {
        return getTv(id, normal);
    }

    protected TextView getTv(final int id, final Typeface typeface) {
        final TextView view = getView(id);
        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }
        return view;
    }

    protected Button getBt(final int id) {
        final Button view = getView(id);
        if (view != null && bold != null) {
            view.setTypeface(bold);
        }
        return view;
    }

    protected <T extends View> T getView(final int id) {
        return root.findViewById(id);
    }

    protected Dialog createDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return dialog;
    }
}
