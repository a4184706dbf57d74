/*
 * Binds each parser interface for user, attendee, calendar, session, event, event data and sponsor
 * records to one Base implementation created when the module is built. Every injection of a parser
 * interface from the scope receives that same object.
 */
package com.dorbedor.mobile.core.di.module;

import com.dorbedor.mobile.core.data.attendee.remote.AttendeeParser;
import com.dorbedor.mobile.core.data.attendee.remote.BaseAttendeeParser;
import com.dorbedor.mobile.core.data.calendar.remote.BaseCalendarParser;
import com.dorbedor.mobile.core.data.calendar.remote.CalendarParser;
import com.dorbedor.mobile.core.data.event.remote.BaseEventParser;
import com.dorbedor.mobile.core.data.event.remote.EventParser;
import com.dorbedor.mobile.core.data.eventdata.remote.BaseEventDataParser;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataParser;
import com.dorbedor.mobile.core.data.session.remote.BaseSessionParser;
import com.dorbedor.mobile.core.data.session.remote.SessionParser;
import com.dorbedor.mobile.core.data.sponsor.remote.BaseSponsorParser;
import com.dorbedor.mobile.core.data.sponsor.remote.SponsorParser;
import com.dorbedor.mobile.core.data.user.remote.BaseUserParser;
import com.dorbedor.mobile.core.data.user.remote.UserParser;

import toothpick.config.Module;

public class ParsersModule extends Module {

    public ParsersModule() {
        // Callers that inject the interface get whichever class is bound here, so swapping a
        // parser means changing only its line.
        bind(UserParser.class).toInstance(new BaseUserParser());
        bind(AttendeeParser.class).toInstance(new BaseAttendeeParser());
        bind(CalendarParser.class).toInstance(new BaseCalendarParser());
        bind(SessionParser.class).toInstance(new BaseSessionParser());
        bind(EventParser.class).toInstance(new BaseEventParser());
        bind(EventDataParser.class).toInstance(new BaseEventDataParser());
        bind(SponsorParser.class).toInstance(new BaseSponsorParser());
    }
}
