/*
 * Room entity mapped to the notification table, one row per notification keyed by a non-null
 * string id.
 */
package com.dorbedor.mobile.core.data.notification;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(tableName = "notification")
public class Notification {

    @PrimaryKey
    @NonNull
    public String id;

    public String title;
    public String message;

    public DateTime createdAt;
}
