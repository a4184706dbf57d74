/*
 * Base activity for the app. Each lifecycle callback passes a marker naming itself to d, after
 * super on the way in and before super on the way out. The getTv, getEd and getBt helpers look up
 * a view by id and set a typeface on it, using the shared static normal by default. Their static
 * overloads search a given root view instead of the activity. The toast overloads resolve string
 * resources and default to a short duration.
 */
package com.dorbedor.mobile.framework.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbedor.mobile.framework.utils.Loggable;

public abstract class AppBaseActivity extends AppCompatActivity implements Loggable
{
    /**
     * Static and shared by every subclass instance, and separate from AppBaseFragment's field of
     * the same name; while it is null, the default-typeface helpers leave fonts unchanged.
     */
    protected static Typeface normal;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        d("< ------------------------------ onCreate(Bundle) ------------------------------ >");
    }

    @Override protected void onStart()
    {
        super.onStart();
        d("< ------------------------------ onStart() ------------------------------ >");
    }

    @Override protected void onResume()
    {
        super.onResume();
        d("< ------------------------------ onResume() ------------------------------ >");
    }

    @Override protected void onPause()
    {
        d("< ------------------------------ onPause() ------------------------------ >");
        // Exit callbacks mark before super, so the marker comes before the platform's own teardown
        // for that step.
        super.onPause();
    }

    @Override protected void onStop()
    {
        d("< ------------------------------ onStop() ------------------------------ >");
        super.onStop();
    }

    @Override protected void onDestroy()
    {
        d("< ------------------------------ onDestroy() ------------------------------ >");
        super.onDestroy();
    }

    /**
     * Fails only at the caller's assignment, with a ClassCastException, if the id names a
     * different view type.
     */
    protected <T extends View> T getView(int id)
    {
        return findViewById(id);
    }

    protected TextView getTv(int id)
    {
        return getTv(id, normal);
    }

    protected TextView getTv(int id, Typeface typeface)
    {
        TextView view = getView(id);

        // A missing id yields null and a null typeface keeps the current font; in both cases the
        // view is returned as found.
        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    public static TextView getTv(int id, View root)
    {
        return getTv(id, normal, root);
    }

    public static TextView getTv(int id, Typeface typeface, View root)
    {
        // root must be non-null; these static helpers work on any inflated layout, not only this
        // activity.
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
        EditText view = getView(id);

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
        Button view = getView(id);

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
        Button view = root.findViewById(id);

        if (view != null && typeface != null) {
            view.setTypeface(typeface);
        }

        return view;
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id.
     */
    public void toast(int id)
    {
        toast(getString(id));
    }

    public void toast(String text)
    {
        toast(text, Toast.LENGTH_SHORT);
    }

    public void toast(int id, int length)
    {
        // length should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast(getString(id), length);
    }

    public void toast(String text, int length)
    {
        // The activity is the context; Toast.makeText needs a thread with a Looper, normally the
        // main thread.
        Toast.makeText(this, text, length).show();
    }
}
