/*
 * View contract that receives its BasePresenter through attachPresenter and can be closed.
 */
package com.dorbedor.mobile.framework.base;

import android.support.annotation.NonNull;

public interface BaseView<T extends BasePresenter>
{
    void close();

    void attachPresenter(@NonNull T presenter);
}
