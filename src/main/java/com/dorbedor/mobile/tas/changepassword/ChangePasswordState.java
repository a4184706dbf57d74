package com.dorbedor.mobile.tas.changepassword;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

/**
 * Request-state type for the change-password call; adds nothing to BaseRequestState.
 */
public class ChangePasswordState extends BaseRequestState {
}
