/*
 * Request state holding a List<Session> result; it adds nothing to its BaseRequestState base.
 */
package com.dorbedor.mobile.tas.sessions;

import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

import java.util.List;

public class SessionsState extends BaseRequestState<List<Session>> {}
