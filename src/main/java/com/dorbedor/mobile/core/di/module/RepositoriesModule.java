/*
 * Binds each repository interface to one repository object created in this constructor, so all
 * presenters and other classes injected from the scope share it.
 */
package com.dorbedor.mobile.core.di.module;

import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepository;
import com.dorbedor.mobile.core.data.attendee.repo.AttendeeRepositorySource;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepository;
import com.dorbedor.mobile.core.data.calendar.repo.CalendarRepositorySource;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepository;
import com.dorbedor.mobile.core.data.eventdata.repo.EventDataRepositorySource;
import com.dorbedor.mobile.core.data.notification.repo.NotificationRepository;
import com.dorbedor.mobile.core.data.notification.repo.NotificationRepositorySource;
import com.dorbedor.mobile.core.data.session.repo.SessionRepository;
import com.dorbedor.mobile.core.data.session.repo.SessionRepositorySource;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepository;
import com.dorbedor.mobile.core.data.sponsor.repo.SponsorRepositorySource;
import com.dorbedor.mobile.core.data.user.repo.UserRepository;
import com.dorbedor.mobile.core.data.user.repo.UserRepositorySource;

import toothpick.config.Module;

/**
 * Provides the repositories used by objects that operate on resources.
 */
public class RepositoriesModule extends Module {

    public RepositoriesModule() {
        // Constructing UserRepository here runs its own injection from the remote-sources scope at
        // once. The bindings it asks for, namely the user, notification, attendee and event
        // sources and TokenProvider, must already be reachable from that scope before this module
        // is built.
        bind(UserRepositorySource.class).toInstance(new UserRepository());
        bind(SessionRepositorySource.class).toInstance(new SessionRepository());
        bind(AttendeeRepositorySource.class).toInstance(new AttendeeRepository());
        bind(EventDataRepositorySource.class).toInstance(new EventDataRepository());
        bind(SponsorRepositorySource.class).toInstance(new SponsorRepository());
        bind(CalendarRepositorySource.class).toInstance(new CalendarRepository());
        bind(NotificationRepositorySource.class).toInstance(new NotificationRepository());
    }
}
