/*
 * Presenter side of search: receives the search icon click, back button click and entered query
 * text.
 */
package com.dorbedor.mobile.core.impl.base;

import android.support.annotation.NonNull;

public interface SearchablePresenter {

    void onSearchIconClicked();

    void onSearchBackButtonClicked();

    void onSearchTextEntered(@NonNull final String query);
}
