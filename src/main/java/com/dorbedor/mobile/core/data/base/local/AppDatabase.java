/*
 * Declares the app's Room database. It lists the eight entity classes it stores, takes its schema
 * version from Constants.DATABASE_VERSION and uses Converters for column types Room cannot store
 * directly. It offers one DAO accessor per entity family. Room supplies the implementation of this
 * abstract class and its DAO getters. BaseLocalSource subclasses receive an instance through
 * injection.
 */
package com.dorbedor.mobile.core.data.base.local;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeDao;
import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.data.calendar.local.CalendarDao;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.event.local.EventDao;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataDao;
import com.dorbedor.mobile.core.data.notification.Notification;
import com.dorbedor.mobile.core.data.notification.local.NotificationDao;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.data.session.local.SessionDao;
import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorDao;
import com.dorbedor.mobile.core.data.user.User;
import com.dorbedor.mobile.core.data.user.local.UserDao;
import com.dorbedor.mobile.core.impl.util.Constants;

/**
 * Room checks the stored schema against this version, so adding, removing or changing an entity
 * here needs the version raised.
 */
@Database(entities = {User.class, Calendar.class, Session.class, Attendee.class,
        Event.class, EventData.class, Sponsor.class, Notification.class}, version = Constants.DATABASE_VERSION)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract CalendarDao calendarDao();

    public abstract SessionDao sessionDao();

    public abstract AttendeeDao attendeeDao();

    public abstract EventDao eventDao();

    public abstract EventDataDao eventDataDao();

    public abstract SponsorDao sponsorDao();

    public abstract NotificationDao notificationDao();
}
