/*
 * Room entity stored in the sponsor table, one row per id, holding a sponsor's profile, social
 * links and the ids of its linked events and sessions.
 */
package com.dorbedor.mobile.core.data.sponsor;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

import org.joda.time.DateTime;

@Entity(tableName = "sponsor")
public class Sponsor {

    /**
     * Primary key; a put through SponsorDao with the same id replaces the stored row instead of
     * adding a second one.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String level;
    public String country;
    public String address;
    public DateTime createdAt;
    public DateTime updatedAt;

    public String logoUrl;
    public String websiteLink;
    public String facebookLink;
    public String twitterLink;
    public String instagramLink;
    public String linkedInLink;
    public String googleLink;

    public List<String> events;
    public List<String> sessions;

    public int color;
    public boolean archived;

}
