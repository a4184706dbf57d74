package com.dorbedor.mobile.core.impl.base;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.base.AppBaseActivity;
import com.dorbedor.mobile.framework.base.AppBaseFragment;

/**
 * A base {@link android.app.Activity} class providing utility methods.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppBaseActivity {

    /**
     * The bold {@link Typeface}.
     */
    protected static Typeface bold;

    // Sets the inherited normal typeface and the bold one
    static {
        // Runs once, when the class is first loaded, and copies whatever Fonts holds at that
        // moment into the inherited normal field and bold. Later changes to Fonts are not seen
        // here.
        normal = Fonts.normal;
        bold = Fonts.bold;
    }

    /**
     * Returns the {@link AppBaseFragment} with the specified id.
     *
     * @param id an ID to search for.
     *
     * @return a {@link AppBaseFragment} having the specified id, or null if it does not exist.
     */
    @SuppressWarnings("unused")
    protected AppBaseFragment getFragment(final int id) {
        // Gives null when nothing sits at that id. The cast throws if the fragment found is not an
        // AppBaseFragment.
        return (AppBaseFragment) getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Adds the specified fragment to the given container id.
     *
     * @param fragment the fragment to add.
     * @param containerId the container id to add the fragment to.
     */
    @SuppressWarnings("unused")
    protected void addFragment(@NonNull final AppBaseFragment fragment, final int containerId) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerId, fragment);
        // The commit is queued, not run at once. The fragment is attached only when the manager
        // runs pending transactions, and committing after state is saved throws.
        transaction.commit();
    }

    @Override
    protected TextView getTv(final int id) {
        // Text views found by id get the normal typeface by default.
        return getTv(id, normal);
    }

    @Override
    protected EditText getEd(final int id) {
        return getEd(id, normal);
    }

    @Override
    public void d(@NonNull final String message) {
        // All logging goes through Utils with this activity as the caller.
        Utils.d(this, message);
    }

    @Override
    public void d(@NonNull final String message, @NonNull final Object... args) {
        Utils.d(this, message, args);
    }

    @Override
    public void e(@NonNull final String message) {
        Utils.e(this, message);
    }

    @Override
    public void e(@NonNull final String message, @NonNull final Object... args) {
        Utils.e(this, message, args);
    }
}
