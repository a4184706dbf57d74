/*
 * Room entity for the conversation table, holding only a non-null string id as primary key.
 */
package com.dorbedor.mobile.core.data.conversation;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "conversation")
public class Conversation {
    @PrimaryKey
    @NonNull
    public String id;
}
