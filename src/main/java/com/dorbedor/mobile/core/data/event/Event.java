/*
 * Room entity for the event table: a string id primary key plus title, year, end date and an
 * active flag, all public and mutable.
 */
package com.dorbedor.mobile.core.data.event;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(tableName = "event")
public class Event {
    @PrimaryKey
    @NonNull
    public String id;

    public String title;
    public String year;
    public DateTime endDate;
    public boolean active;
}
