package com.dorbedor.mobile.tas.attendees;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

import java.util.List;

/**
 * The {List<Attendee>} based request state. In general, this will be used primarily
 * to store data {attendees}.
 */
public class AttendeesState extends BaseRequestState<List<Attendee>> {
}
