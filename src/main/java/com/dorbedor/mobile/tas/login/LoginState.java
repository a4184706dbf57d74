/*
 * Request state for the login flow, with all behavior inherited from BaseRequestState.
 */
package com.dorbedor.mobile.tas.login;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class LoginState extends BaseRequestState {

}
