/*
 * Orders sessions by ascending startTime, earliest first, for the calendar lists that SessionLocal
 * sorts.
 */
package com.dorbedor.mobile.core.data.session;

import java.util.Comparator;

public class SessionComparator implements Comparator<Session> {
    @Override
    public int compare(Session o1, Session o2) {
        return o1.startTime.compareTo(o2.startTime);
    }
}
