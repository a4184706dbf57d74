/*
 * Contract for the local notification store: the generic readable and writable operations, plus
 * createNotification, which builds and saves a notification from only a title and a message.
 */
package com.dorbedor.mobile.core.data.notification.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.WritableSource;

import io.reactivex.Observable;

public interface NotificationLocalSource
    extends ReadableSource<Notification>,
    WritableSource<Notification> {
    Observable<Notification> createNotification(@NonNull String title, @NonNull String message);
}
