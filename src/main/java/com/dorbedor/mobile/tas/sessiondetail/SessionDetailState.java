/*
 * Check-in request state with no behavior beyond BaseRequestState.
 */
package com.dorbedor.mobile.tas.sessiondetail;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class SessionDetailState extends BaseRequestState
{
}
