/*
 * Orders events by end date, earliest first. A null endDate on either argument makes compare throw
 * NullPointerException.
 */
package com.dorbedor.mobile.core.data.event.local;

import com.dorbedor.mobile.core.data.event.Event;

import java.util.Comparator;

public class EventComparator implements Comparator<Event> {
    @Override
    public int compare(Event e1, Event e2) {
        return e1.endDate.compareTo(e2.endDate);
    }
}
