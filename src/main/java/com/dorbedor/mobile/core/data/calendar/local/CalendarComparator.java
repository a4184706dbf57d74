/*
 * Orders calendars by date, earliest first, using DateTime's natural ordering.
 */
package com.dorbedor.mobile.core.data.calendar.local;

import com.dorbedor.mobile.core.data.calendar.Calendar;

import java.util.Comparator;

/**
 * {@link Comparator} implementation for calendars.
 *
 * @see Calendar
 */
public class CalendarComparator implements Comparator<Calendar> {
  @Override
  public int compare(Calendar o1, Calendar o2) {
    // A null date on o1 throws NullPointerException.
    return o1.date.compareTo(o2.date);
  }
}
