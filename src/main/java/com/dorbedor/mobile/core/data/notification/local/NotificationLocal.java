/*
 * Local notification store that wraps NotificationDao calls in Observables. Each write runs on the
 * DAO at the moment the method is called, not when the returned Observable is subscribed, and the
 * value written is then emitted through Observable.just. The dao field is injected from the DAO
 * scope inside the constructor, so it is set before any method can run.
 */
package com.dorbedor.mobile.core.data.notification.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class NotificationLocal
    extends BaseLocalSource
    implements NotificationLocalSource {

    @Inject NotificationDao dao;

    public NotificationLocal() {
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<Notification> createNotification(@NonNull String title, @NonNull String message) {
        Notification notification = new Notification();
        // A random UUID gives every created notification a new id, so the put inserts a new row
        // rather than replacing an existing one.
        notification.id = UUID.randomUUID().toString();
        notification.title = title;
        notification.message = message;
        // The timestamp is the current time in the default time zone.
        notification.createdAt = new DateTime();

        dao.put(notification);
        return Observable.just(notification);
    }

    @Override
    public Observable<Data<Notification>> first() {
        return null;
    }

    @Override
    public Observable<Notification> put(@NonNull Notification data) {
        dao.put(data);
        return Observable.just(data);
    }

    @Override
    public Observable<Data<Notification>> get(int position) {
        return null;
    }

    @Override
    public Observable<Data<Notification>> get(@NonNull String id) {
        return null;
    }

    @Override
    public Observable<List<Notification>> getAll() {
        List<Notification> notifications = dao.getAll();
        // Reverses in place the order in which the DAO returned the rows, so the last row read is
        // emitted first.
        Collections.reverse(notifications);
        return Observable.just(notifications);
    }

    @Override
    public Observable<List<Notification>> putAll(@NonNull List<Notification> data) {
        dao.putAll(data);
        return Observable.just(data);
    }

}
