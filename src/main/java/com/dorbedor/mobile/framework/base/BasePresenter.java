/*
 * Presenter contract generic in its view type V, with attach, detach and lifecycle hooks.
 */
package com.dorbedor.mobile.framework.base;

import android.support.annotation.NonNull;

public interface BasePresenter<V>
{
    void start();

    void prepareDetach();

    V getView();

    void attachView(@NonNull V view);

    void detachView();
}
