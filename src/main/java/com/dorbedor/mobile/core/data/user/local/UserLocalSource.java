package com.dorbedor.mobile.core.data.user.local;

import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.framework.data.local.crud.base.ReadOne;
import com.dorbedor.mobile.framework.data.local.crud.base.WriteOne;

import io.reactivex.Completable;

/**
 * The interface of the UserLocal class
 */
public interface UserLocalSource extends WriteOne<User>, ReadOne<User> {
    /**
     * @return A completable stream which clears the local database
     */
    Completable logout();
}
