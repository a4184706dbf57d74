/*
 * Room row for one session, keyed by a non-null id. The composite index on calendarId and personal
 * serves the DAO's calendar lookups, both with and without the personal filter.
 */
package com.dorbedor.mobile.core.data.session;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

import org.joda.time.DateTime;

@Entity(tableName = "session",
        indices = {@Index({"calendarId", "personal"})})
public class Session {
    @NonNull
    @PrimaryKey
    public String id;
    public String calendarId;
    public String title;
    public DateTime startTime;
    public DateTime endTime;
    public String location;
    public String description;
    public List<String> checkIns;
    public List<String> keynotes;
    public List<String> moderators;
    public List<String> panelists;
    public List<String> sponsors;
    public boolean visible;
    // The parser never sets personal, and SessionLocal.putAll keeps the stored value across
    // downloads.
    public boolean personal;
}
