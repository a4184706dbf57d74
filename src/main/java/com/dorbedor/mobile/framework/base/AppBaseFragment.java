/*
 * Base fragment that mirrors AppBaseActivity: its lifecycle callbacks pass markers to d, and its
 * view and toast helpers work the same way. The instance lookups search the root field rather than
 * the activity. A subclass must therefore assign root to its inflated layout before calling them,
 * or they throw NullPointerException. The static overloads take an explicit root and do not depend
 * on the fragment.
 */
package com.dorbedor.mobile.framework.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbedor.mobile.framework.utils.Loggable;

public abstract class AppBaseFragment extends Fragment implements Loggable
{
    /**
     * A static field of its own, distinct from AppBaseActivity.normal; while it is null, the
     * default-typeface helpers keep the current font.
     */
    protected static Typeface normal;

    /**
     * Must be assigned before any instance lookup; getView and the instance getTv, getEd and getBt
     * read it.
     */
    protected View root;

    public AppBaseActivity getParent()
    {
        // Returns null when the fragment is detached, and throws ClassCastException if the host
        // activity is not an AppBaseActivity.
        return (AppBaseActivity) getActivity();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        d("< -------------------- onCreate(Bundle) -------------------- >");
    }

    @Override public void onStart()
    {
        super.onStart();
        d("< -------------------- onStart() -------------------- >");
    }

    @Override public void onResume()
    {
        super.onResume();
        d("< -------------------- onResume() -------------------- >");
    }

    @Override public void onPause()
    {
        // Exit callbacks mark before super, entry callbacks after it.
        d("< -------------------- onPause() -------------------- >");
        super.onPause();
    }

    @Override public void onStop()
    {
        d("< -------------------- onStop() -------------------- >");
        super.onStop();
    }

    @Override public void onDestroy()
    {
        d("< -------------------- onDestroy() -------------------- >");
        super.onDestroy();
    }

    /**
     * A wrong target type fails at the caller's assignment.
     */
    protected <T extends View> T getView(int id)
    {
        return root.findViewById(id);
    }

    protected TextView getTv(int id)
    {
        return getTv(id, normal);
    }

    protected TextView getTv(int id, Typeface typeface)
    {
        // Unlike the activity version, this skips getView and reads root directly; a missing id
        // gives null, which is returned as is.
        TextView view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    /**
     * The root parameter here is the caller's view, not the field, which a static method cannot
     * reach.
     */
    public static TextView getTv(int id, View root)
    {
        return getTv(id, normal, root);
    }

    public static TextView getTv(int id, Typeface typeface, View root)
    {
        TextView view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    protected EditText getEd(int id)
    {
        return getEd(id, normal);
    }

    protected EditText getEd(int id, Typeface typeface)
    {
        EditText view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    public static EditText getEd(int id, View root)
    {
        return getEd(id, normal, root);
    }

    public static EditText getEd(int id, Typeface typeface, View root)
    {
        EditText view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    protected Button getBt(int id)
    {
        return getBt(id, normal);
    }

    protected Button getBt(int id, Typeface typeface)
    {
        Button view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    public static Button getBt(int id, View root)
    {
        return getBt(id, normal, root);
    }

    public static Button getBt(int id, Typeface typeface, View root)
    {
        Button button = root.findViewById(id);

        if (button != null && typeface != null) {
            button.setTypeface(typeface);
        }

        return button;
    }

    public void toast(int id)
    {
        // getString needs the fragment attached to a context and throws IllegalStateException
        // otherwise.
        toast(getString(id));
    }

    public void toast(String text)
    {
        toast(text, Toast.LENGTH_SHORT);
    }

    public void toast(int id, int length)
    {
        toast(getString(id), length);
    }

    public void toast(String text, int length)
    {
        // getActivity is null once the fragment is detached, so toasts should be shown only while
        // it is attached.
        Toast.makeText(getActivity(), text, length).show();
    }
}
