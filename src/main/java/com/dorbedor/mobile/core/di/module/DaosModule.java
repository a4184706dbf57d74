/*
 * Binds each DAO interface to the single object returned by the given AppDatabase, so every
 * injection of that DAO from the scope receives the same object.
 */
package com.dorbedor.mobile.core.di.module;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeDao;
import com.dorbedor.mobile.core.data.base.local.AppDatabase;
import com.dorbedor.mobile.core.data.calendar.local.CalendarDao;
import com.dorbedor.mobile.core.data.event.local.EventDao;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataDao;
import com.dorbedor.mobile.core.data.notification.local.NotificationDao;
import com.dorbedor.mobile.core.data.session.local.SessionDao;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorDao;
import com.dorbedor.mobile.core.data.user.local.UserDao;

import toothpick.config.Module;

/**
 * Provides the DAOs used within the application, to the DI module.
 */
public class DaosModule extends Module {

    public DaosModule(@NonNull AppDatabase db) {
        // Every DAO getter is called once, while the module is being built, so the database must
        // already exist when this constructor runs.
        bind(UserDao.class).toInstance(db.userDao());
        bind(CalendarDao.class).toInstance(db.calendarDao());
        bind(SessionDao.class).toInstance(db.sessionDao());
        bind(AttendeeDao.class).toInstance(db.attendeeDao());
        bind(EventDao.class).toInstance(db.eventDao());
        bind(EventDataDao.class).toInstance(db.eventDataDao());
        bind(SponsorDao.class).toInstance(db.sponsorDao());
        bind(NotificationDao.class).toInstance(db.notificationDao());
    }
}
