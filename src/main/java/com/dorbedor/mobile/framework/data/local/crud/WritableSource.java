/*
 * Combines single-item and whole-list writes into one contract for a local data source of type T.
 */
package com.dorbedor.mobile.framework.data.local.crud;

import com.dorbedor.mobile.framework.data.local.crud.base.WriteMany;
import com.dorbedor.mobile.framework.data.local.crud.base.WriteOne;

public interface WritableSource<T> extends WriteOne<T>, WriteMany<T> {}
