/*
 * Binds each remote data source interface to a single object created when the module is built, so
 * every injection of that interface from the scope returns the same object. UserRepository asks
 * for UserRemoteSource and NotificationRemoteSource, and it injects itself from the remote-sources
 * scope named in Scopes.
 */
package com.dorbedor.mobile.core.di.module;

import com.dorbedor.mobile.core.data.attendee.remote.AttendeeRemote;
import com.dorbedor.mobile.core.data.attendee.remote.AttendeeRemoteSource;
import com.dorbedor.mobile.core.data.calendar.remote.CalendarRemote;
import com.dorbedor.mobile.core.data.calendar.remote.CalendarRemoteSource;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemote;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataRemoteSource;
import com.dorbedor.mobile.core.data.notification.remote.NotificationRemote;
import com.dorbedor.mobile.core.data.notification.remote.NotificationRemoteSource;
import com.dorbedor.mobile.core.data.session.remote.SessionRemote;
import com.dorbedor.mobile.core.data.session.remote.SessionRemoteSource;
import com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemote;
import com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemoteSource;
import com.dorbedor.mobile.core.data.user.remote.UserRemote;
import com.dorbedor.mobile.core.data.user.remote.UserRemoteSource;

import toothpick.config.Module;

/**
 * Provides the remote sources used by the repositories.
 *
 * @see RepositoriesModule
 */
public class RemoteSourcesModule extends Module {

    public RemoteSourcesModule() {
        // The objects are built eagerly, in the order listed, even if no repository ever asks for
        // them.
        bind(UserRemoteSource.class).toInstance(new UserRemote());
        bind(SessionRemoteSource.class).toInstance(new SessionRemote());
        bind(AttendeeRemoteSource.class).toInstance(new AttendeeRemote());
        bind(AttendeeRemoteSource.class).toInstance(new AttendeeRemote());
        bind(EventDataRemoteSource.class).toInstance(new EventDataRemote());
        bind(SponsorRemoteSource.class).toInstance(new SponsorRemote());
        bind(CalendarRemoteSource.class).toInstance(new CalendarRemote());
        // NotificationRemoteSource is what UserRepository uses to send the push token after a
        // login.
        bind(NotificationRemoteSource.class).toInstance(new NotificationRemote());
    }
}
