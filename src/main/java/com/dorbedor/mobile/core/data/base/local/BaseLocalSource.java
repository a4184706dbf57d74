/*
 * Base for local sources, giving each an injected AppDatabase field.
 */
package com.dorbedor.mobile.core.data.base.local;

import javax.inject.Inject;

public abstract class BaseLocalSource {
    @Inject
    protected AppDatabase database;
}
