/*
 * Room entity for the user table, keyed by the non-null string id with an index on attendeeId;
 * UserDao_Impl maps each public field to one column of that table.
 */
package com.dorbedor.mobile.core.data.user;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import org.joda.time.DateTime;

@Entity(tableName = "user", indices = {@Index(value = "attendeeId")})
public class User {
    @PrimaryKey
    @NonNull
    public String id;
    public String username;
    public DateTime lastLogin;
    public String attendeeId;
    public boolean archived;
    public boolean passwordChanged;
    public String status;
    public String token;
}
