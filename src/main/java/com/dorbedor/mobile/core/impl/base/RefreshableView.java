/*
 * View side of refreshing: shows or hides the refreshing state when told.
 */
package com.dorbedor.mobile.core.impl.base;

public interface RefreshableView {

    void toggleRefreshState(final boolean refreshing);
}
