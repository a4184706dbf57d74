package com.dorbedor.mobile.core.data.base.remote.paginate;

/**
 * Remote paginator.
 */
public interface Paginator {
  /**
   * Updates paginator properties.
   *
   * @param totalPages the total number of pages.
   * @param currentPage the current page.
   * @param totalItemCount the total item count.
   */
  void update(int totalPages, int currentPage, int totalItemCount);

  /**
   * Gets the next page.
   *
   * @return the next page.
   */
  int getNextPage();

  /**
   * Resets current page.
   */
  void resetCurrent();
}
