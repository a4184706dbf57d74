/*
 * A BaseRequestState subtype for logout, adding no members.
 */
package com.dorbedor.mobile.tas.main;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class LogoutState extends BaseRequestState {
}
