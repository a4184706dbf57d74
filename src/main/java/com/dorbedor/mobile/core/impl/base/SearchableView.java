/*
 * View side of search: toggles the search view and its states, exposes its text, and shows
 * results, their count or a no-results label.
 */
package com.dorbedor.mobile.core.impl.base;

public interface SearchableView {

    boolean isSearchViewOpen();

    void toggleSearchView(final boolean toggle);

    String getSearchViewText();

    void refreshList();

    void toggleNoSearchResultsLabel(final boolean toggle);

    void toggleSearchState(final boolean active);

    void setResultCount(final int count, final boolean more);
}
