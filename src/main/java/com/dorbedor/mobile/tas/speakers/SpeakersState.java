/*
 * Request state for the speakers screen, typed to the event data that the load fetches.
 */
package com.dorbedor.mobile.tas.speakers;

import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class SpeakersState extends BaseRequestState<EventData> {
}
