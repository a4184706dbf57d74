/*
 * Room entity for one row of the attendee table, holding profile text, social links and the follow
 * graph as lists of other attendee ids.
 */
package com.dorbedor.mobile.core.data.attendee;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.List;

@Entity(tableName = "attendee")
public class Attendee
{
    /**
     * id is the primary key, so the REPLACE inserts in AttendeeDao overwrite the whole row stored
     * under the same id.
     */
    @PrimaryKey
    @NonNull
    public String id;
    public String code;
    public String passType;
    public String firstName;
    public String middleName;
    public String lastName;
    public String position;
    public String about;
    public String organization;
    public String phoneNumber;
    public String address;
    public String city;
    public String country;
    public String pictureUrl;
    public int color;
    public String title;
    public String gender;

    public String twitterLink;
    public String facebookLink;
    public String linkedInLink;
    public String instagramLink;
    public String websiteLink;
    public String googleLink;
    /**
     * AttendeeLocal.follow and unFollow edit these lists in place and then write the row back.
     */
    public List<String> followers;
    public List<String> following;

    public boolean connectStatus;
}
