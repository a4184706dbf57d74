/*
 * Request state for the follow and unfollow calls, typed on Boolean, adding nothing to
 * BaseRequestState.
 */
package com.dorbedor.mobile.tas.attendeedetail;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class AttendeeDetailState extends BaseRequestState<Boolean> {

}
