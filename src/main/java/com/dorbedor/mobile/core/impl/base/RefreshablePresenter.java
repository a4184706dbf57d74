/*
 * Presenter side of refreshing: receives the view's refresh icon click.
 */
package com.dorbedor.mobile.core.impl.base;

public interface RefreshablePresenter {

    void onRefreshIconClicked();
}
