/*
 * Combines single-item and whole-list reads into one contract for a local data source of type T.
 */
package com.dorbedor.mobile.framework.data.local.crud;

import com.dorbedor.mobile.framework.data.local.crud.base.ReadMany;
import com.dorbedor.mobile.framework.data.local.crud.base.ReadOne;

public interface ReadableSource<T> extends ReadOne<T>, ReadMany<T> {}
