/*
 * Orders attendees by firstName using String.compareTo, which is case-sensitive; both attendees
 * need a non-null firstName.
 */
package com.dorbedor.mobile.core.data.attendee.local;

import com.dorbedor.mobile.core.data.attendee.Attendee;

import java.util.Comparator;

public class AttendeeComparator implements Comparator<Attendee>
{
    @Override
    public int compare(Attendee object1, Attendee object2) {

        return object1.firstName.compareTo(object2.firstName);
    }
}
