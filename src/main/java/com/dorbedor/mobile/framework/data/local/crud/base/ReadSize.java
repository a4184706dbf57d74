/*
 * Declares a synchronous count of stored items, returned as a plain int.
 */
package com.dorbedor.mobile.framework.data.local.crud.base;

public interface ReadSize {

  int size();
}
