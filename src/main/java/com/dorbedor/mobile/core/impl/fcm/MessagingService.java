/*
 * Handles FCM data messages by reading "title" and "body" from the data map and sorting the
 * message by its title. A reset code is handed to ResetCodeProvider. Any other message is first
 * stored through NotificationLocalSource on the background scheduler. Once that emits, a system
 * notification is posted from the UI scheduler. Tapping it opens NotificationsActivity when a user
 * row exists and SplashActivity otherwise. The four collaborators are injected in the constructor
 * from the SCOPE_LOCAL_SOURCES scope, and all logging goes through Utils.
 */
package com.dorbedor.mobile.core.impl.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.notification.local.NotificationLocalSource;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.resetcode.ResetCodeProvider;
import com.dorbedor.mobile.core.impl.util.Constants;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.dorbedor.mobile.framework.rx.SchedulersProvider;
import com.dorbedor.mobile.framework.utils.Loggable;
import com.dorbedor.mobile.tas.R;
import com.dorbedor.mobile.tas.notifications.NotificationsActivity;
import com.dorbedor.mobile.tas.splash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_LOCAL_SOURCES;

/**
 * Service that listens for FCM push messages.
 */
public class MessagingService extends FirebaseMessagingService implements Loggable {

    /** An integer uniquely identifying a notification.*/
    private static final int NOTIFICATION_ID = 1123;

    /** The app's {@link ResetCodeProvider}. */
    @Inject
    ResetCodeProvider provider;

    /** The app's {@link AppDatabase}. */
    @Inject
    AppDatabase database;

    /** The app's {@link NotificationLocalSource}. */
    @Inject
    NotificationLocalSource notificationLocal;

    /** An injected {@link SchedulersProvider}. */
    @Inject
    SchedulersProvider schedulers;

    /** Enumerates notification types. */
    private enum Type {
        TYPE_RESET_CODE,
        TYPE_MESSAGING,
        TYPE_GENERAL
    }

    /**
     * Injection happens here, so provider, database, notificationLocal and schedulers are filled
     * before any callback; the member injector sets all four from the scope.
     */
    public MessagingService() {
        // Inject dependencies
        Tooth.inject(this, SCOPE_LOCAL_SOURCES);
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        e("< ------------------------- FCM MESSAGE BEGIN ------------------------- >");

        final Map<String, String> data = message.getData();

        e("Notification received");
        // Only the keys are logged: a body can carry a password reset code.
        e(data.keySet().toString());

        final String title = data.get("title");
        final String body = data.get("body");

        e("Title: " + title);

        // The type depends on the title text alone. A title containing "reset code"
        // (case-sensitive) counts as a reset code, and anything else, a missing title included,
        // is treated as general.
        Type type = getNotificationType(title, body);

        // Only reset codes get their own branch; every other type goes down the general path, and
        // the type is passed on so getTarget can pick the activity to open.
        switch (type) {
            case TYPE_RESET_CODE:
                onResetCodeReceived(body);
                break;

            default:
                onGeneralMessageReceived(title, body, type);
                break;
        }

        e("< ------------------------- FCM MESSAGE END ------------------------- >");
    }

    private Type getNotificationType(@Nullable final String title,
                                     @NonNull final String body) {

        if (title != null && title.contains(Constants.PART_RESET_CODE_TITLE)) {
            return Type.TYPE_RESET_CODE;
        }

        return Type.TYPE_GENERAL;
    }

    /**
     * The code is the text before the first space, for example a body of "4821 is your code"
     * yields "4821". A body with no space passes through whole, and a body that starts with a
     * space yields an empty string.
     */
    private void onResetCodeReceived(@NonNull final String body) {
        final String code = body.split(" ")[0];

        provider.onResetCodeReceived(code);
    }

    private Class<?> getTarget(@NonNull final Type type) {
        // SplashActivity is the default; a reset code type returns it at once without querying the
        // database.
        Class<?> targetClass = SplashActivity.class;

        if (type == Type.TYPE_RESET_CODE) {
            return targetClass;
        }

        // If the user is logged in, then he/she can view notifications
        if (!database.userDao().getAll().isEmpty()) {
            targetClass = NotificationsActivity.class;
        }

        return targetClass;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void onGeneralMessageReceived(@NonNull final String title,
                                          @NonNull final String body,
                                          @NonNull final Type type) {

        // The notification is shown only after createNotification emits, and the emitted value
        // itself is not used; only title, body and type are.
        notificationLocal
            .createNotification(title, body)
            .subscribeOn(schedulers.background())
            .observeOn(schedulers.ui())
            .subscribe(notification -> {
                final Class<?> targetClass = getTarget(type);
                showNotification(title, body, targetClass);
            });
    }

    private void showNotification(@NonNull final String title,
                                  @NonNull final String body,
                                  @NonNull final Class<?> targetActivity) {

        final Context context = getApplicationContext();
        final Intent intent = new Intent(context, targetActivity);

        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is
        // reused and its extras are replaced rather than a new one being created.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setTicker(body)
            .setContentTitle(title)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setContentInfo(getString(R.string.app_name_short));

        final NotificationManager mNotificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // getSystemService may return null, and in that case the notification is silently not
        // posted.
        if (mNotificationManager != null) {
            // The fixed NOTIFICATION_ID makes each new notification replace the previous one in
            // the shade instead of stacking.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    /**
     * The Loggable methods forward to Utils with this service as the source, and the message
     * handler above logs only through e.
     */
    @Override
    public void d(@NonNull final String message) {
        Utils.d(this, message);
    }

    @Override
    public void d(@NonNull final String message, @NonNull final Object... args) {
        Utils.d(this, message, args);
    }

    @Override
    public void e(@NonNull final String message) {
        Utils.e(this, message);
    }

    @Override
    public void e(@NonNull final String message, @NonNull final Object... args) {
        Utils.e(this, message, args);
    }
}
