/*
 * Typed BaseRequestState for the attendee list fetch; ConnectionsPresenter subscribes to it.
 */
package com.dorbedor.mobile.tas.connections;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

import java.util.List;

public class ConnectionsState extends BaseRequestState<List<Attendee>> {
}
