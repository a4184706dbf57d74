/*
 * Holds a Calendar together with a Session as two public fields.
 */
package com.dorbedor.mobile.core.data.session.remote;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.data.session.Session;

public final class SessionResponse {
    public Calendar calendar;
    public Session session;
}
