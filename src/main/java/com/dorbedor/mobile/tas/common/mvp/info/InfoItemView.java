/*
 * View contract for an item that displays a non-null title and message.
 */
package com.dorbedor.mobile.tas.common.mvp.info;

import android.support.annotation.NonNull;

public interface InfoItemView {

    void setTitle(final @NonNull String title);

    void setMessage(final @NonNull String message);
}
