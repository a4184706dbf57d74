package com.dorbedor.mobile.core.data.base.remote.paginate;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.data.local.prefs.Prefs;

import javax.inject.Inject;

/**
 * Base remote paginator implementation.
 *
 * @see Paginator
 * @see Prefs
 * @see Tooth
 */
public class BasePaginator implements Paginator {
  /**
   * The total pages name.
   */
  private final String totalPagesName;
  /**
   * The current page name.
   */
  private final String currentPageName;
  /**
   * The total item count.
   */
  private final String totalItemCountName;
  /**
   * An instance of {@link Prefs}.
   */
  @Inject Prefs prefs;

  /**
   * Constructor.
   *
   * @param name the paginator name.
   */
  public BasePaginator(@NonNull String name) {
    // SP keys
    totalPagesName = name + "_TOTAL_PAGES";
    // Keys are prefixed with the paginator name, so "items" gives "items_CURRENT_PAGE". This keeps
    // paginators with different names apart in the shared prefs.
    currentPageName = name + "_CURRENT_PAGE";
    totalItemCountName = name + "_TOTAL_ITEM_COUNT";

    // Injects in the constructor so prefs is set before any method uses it.
    Tooth.injectRoot(this);
  }

  @Override
  public void update(int totalPages, int currentPage, int totalItemCount) {
    // All three values are written in one open/close batch.
    prefs.open()
        .put(totalPagesName, totalPages)
        .put(currentPageName, currentPage)
        .put(totalItemCountName, totalItemCount)
        .close();
  }

  @Override
  public int getNextPage() {
    int current = prefs.getInt(currentPageName);
    int total = prefs.getInt(totalPagesName);

    // Advances by one until the last page, then stays there. With a total of 3, current 2 gives 3
    // and current 3 also gives 3.
    return current < total ? current + 1 : current;
  }

  @Override
  public void resetCurrent() {
    // Only the current page is cleared and the totals are kept. With a total of at least 1, the
    // next page is then 1.
    prefs.open().put(currentPageName, 0).close();
  }
}
