/*
 * Creates one object for each local data source, plus the token provider and the attendee
 * paginator, and binds each interface to that object, so every class injected from the scope
 * shares them. UserRepository asks for four of these types: the user, attendee and event local
 * sources and TokenProvider.
 */
package com.dorbedor.mobile.core.di.module;

import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocal;
import com.dorbedor.mobile.core.data.attendee.local.AttendeeLocalSource;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeePaginator;
import com.dorbedor.mobile.core.data.calendar.local.CalendarLocal;
import com.dorbedor.mobile.core.data.calendar.local.CalendarLocalSource;
import com.dorbedor.mobile.core.data.event.local.EventLocal;
import com.dorbedor.mobile.core.data.event.local.EventLocalSource;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocal;
import com.dorbedor.mobile.core.data.eventdata.local.EventDataLocalSource;
import com.dorbedor.mobile.core.data.notification.local.NotificationLocal;
import com.dorbedor.mobile.core.data.notification.local.NotificationLocalSource;
import com.dorbedor.mobile.core.data.session.local.SessionLocal;
import com.dorbedor.mobile.core.data.session.local.SessionLocalSource;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocal;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.user.local.UserLocal;
import com.dorbedor.mobile.core.data.user.local.UserLocalSource;
import com.dorbedor.mobile.core.impl.fcm.token.BaseTokenProvider;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;
import com.dorbedor.mobile.core.impl.util.Constants;

import toothpick.config.Module;

/**
 * Provides the local sources used by the repositories.
 *
 * @see RepositoriesModule
 */
public class LocalSourcesModule extends Module {

    public LocalSourcesModule() {
        // Every object is built eagerly, when the module is constructed, not on first injection.
        bind(UserLocalSource.class).toInstance(new UserLocal());
        bind(CalendarLocalSource.class).toInstance(new CalendarLocal());
        bind(SessionLocalSource.class).toInstance(new SessionLocal());
        bind(AttendeeLocalSource.class).toInstance(new AttendeeLocal());
        bind(EventLocalSource.class).toInstance(new EventLocal());
        bind(EventDataLocalSource.class).toInstance(new EventDataLocal());
        bind(SponsorLocalSource.class).toInstance(new SponsorLocal());
        bind(NotificationLocalSource.class).toInstance(new NotificationLocal());

        // TokenProvider is bound alongside the local sources; UserRepository reads the push token
        // from it on login and on reset-code requests.
        bind(TokenProvider.class).toInstance(new BaseTokenProvider());

        // The paginator takes its setting from Constants.PAGINATOR_ATTENDEES and, being bound as a
        // single instance, is the same object for every class that injects it.
        bind(AttendeePaginator.class).toInstance(new AttendeePaginator(Constants.PAGINATOR_ATTENDEES));
    }
}
