package com.dorbedor.mobile.core.data.user.remote;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.event.Event;
import com.dorbedor.mobile.core.data.user.User;

import java.util.List;

/**
 * The response that contains user data which is returned during a login request
 */
public final class UserResponse {
    /**
     * Filled by UserRemote.parse, where user.attendeeId equals attendee.id and user.token comes
     * from the same login reply.
     */
    public User user;
    public Attendee attendee;
    public List<Event> events;
}
