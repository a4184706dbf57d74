/*
 * Gives attendee lists a paginator type of their own that injection can look up by class; all
 * behavior comes from BasePaginator.
 */
package com.dorbedor.mobile.core.data.attendee.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.remote.paginate.BasePaginator;

public class AttendeePaginator extends BasePaginator {
    public AttendeePaginator(@NonNull String name) {
        super(name);
    }
}
