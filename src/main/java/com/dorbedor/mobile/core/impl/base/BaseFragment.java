/*
 * A fragment base that picks default typefaces and routes logging through Utils. The static block
 * runs once when the class loads, so the inherited normal typeface and the bold one are set from
 * Fonts before any instance looks up a view. Text and edit fields get the normal face, while
 * buttons and tab labels get bold. getMessage maps a NetworkError to user-facing text, and
 * applyTabLayoutFont restyles the tab labels that already exist in a TabLayout.
 */
package com.dorbedor.mobile.core.impl.base;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbedor.mobile.core.impl.util.Fonts;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.core.impl.util.network.error.Errors;
import com.dorbedor.mobile.core.impl.util.network.error.NetworkError;
import com.dorbedor.mobile.framework.base.AppBaseFragment;
import com.dorbedor.mobile.tas.R;

/**
 * A base {@link android.app.Fragment} class providing utility methods.
 */
public class BaseFragment extends AppBaseFragment {

    /**
     * The bold {@link Typeface}.
     */
    protected static Typeface bold;

    // Sets the inherited normal typeface and the bold one
    static {
        normal = Fonts.normal;
        bold = Fonts.bold;
    }

    @Override
    protected TextView getTv(final int id) {
        return getTv(id, normal);
    }

    @Override
    protected EditText getEd(final int id) {
        return getEd(id, normal);
    }

    /**
     * Buttons use bold, unlike text and edit fields, which use the normal face.
     */
    @Override
    protected Button getBt(final int id) {
        return getBt(id, bold);
    }

    /**
     * Returns text only when the error's localType equals Errors.NO_INTERNET_CONNECTION, and null
     * for every other error, so callers need their own fallback message.
     */
    @Nullable
    protected String getMessage(@NonNull final NetworkError error) {
        if (error.localType.equals(Errors.NO_INTERNET_CONNECTION)) {
            return getString(R.string.common_error_no_internet_connection_message);
        }

        return null;
    }

    /**
     * Applies the necessary fonts to the tabs in the given {@link TabLayout}.
     *
     * @param tabs the {@code TabLayout} to apply font to its tabs.
     */
    protected void applyTabLayoutFont(@NonNull final TabLayout tabs) {
        // The TabLayout's first child is taken as the strip holding one ViewGroup per tab, and
        // each of those is cast without a check.
        final ViewGroup tabsLayout = ((ViewGroup) tabs.getChildAt(0));
        int tabsCount = tabsLayout.getChildCount();

        // Only the tabs present at call time are visited, so tabs added later keep their default
        // font and need another call.
        for (int i = 0; i < tabsCount; i++) {
            final ViewGroup tabLayout = (ViewGroup) tabsLayout.getChildAt(i);
            int tabChildCount = tabLayout.getChildCount();

            for (int j = 0; j < tabChildCount; j++) {
                final View tabViewChild = tabLayout.getChildAt(j);

                // Only direct TextView children of each tab are restyled; text views nested deeper
                // inside a tab are not reached.
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(bold);
                }
            }
        }
    }

    @Override
    public void d(@NonNull final String message) {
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
