/*
 * Room entity for one row of event_data, keyed by id. The DAO stores the DateTime and List fields
 * as strings through Converters, and stores the two booleans as 0 or 1.
 */
package com.dorbedor.mobile.core.data.eventdata;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

import org.joda.time.DateTime;

@Entity(
        tableName = "event_data"
)
public class EventData {

    @PrimaryKey
    @NonNull
    public String id;

    public String title;

    public String slogan;

    public String year;

    public String location;

    public String country;

    public DateTime createdAt;

    @SuppressWarnings("unused")
    public DateTime keynotesUpdatedAt;

    @SuppressWarnings("unused")
    public DateTime moderatorsUpdatedAt;

    @SuppressWarnings("unused")
    public DateTime panelistsUpdatedAt;

    @SuppressWarnings("unused")
    public DateTime sponsorsUpdatedAt;

    public boolean archived;

    public DateTime endDate;

    public boolean active;

    /**
     * These lists hold attendee ids; EventDataLocal rewrites keynotes, panelists and moderators in
     * place.
     */
    public List<String> keynotes;

    public List<String> panelists;

    public List<String> moderators;

    public List<String> sponsors;
}
