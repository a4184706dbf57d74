/*
 * Combines single-item and bulk removal into one contract for a local data source.
 */
package com.dorbedor.mobile.framework.data.local.crud;

import com.dorbedor.mobile.framework.data.local.crud.base.DeleteMany;
import com.dorbedor.mobile.framework.data.local.crud.base.DeleteOne;

public interface DeletableSource extends DeleteOne, DeleteMany {}
