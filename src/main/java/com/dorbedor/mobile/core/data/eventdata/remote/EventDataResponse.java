package com.dorbedor.mobile.core.data.eventdata.remote;

import com.dorbedor.mobile.core.data.attendee.Attendee;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Simple data object used to return parsed response for a remote call</p>
 *
 * @see EventDataRemoteSource#downloadAllSpeakers(String)
 */
public class EventDataResponse {
    /**
     * List of key notes attendees
     */
    public final List<Attendee> keynotes = new ArrayList<>();

    /**
     * List of panelist attendees
     */
    public final List<Attendee> panelists = new ArrayList<>();

    /**
     * List of moderator attendees
     */
    public final List<Attendee> moderators = new ArrayList<>();
}
