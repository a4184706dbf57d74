/*
 * Request state for sign-up; all behaviour comes from BaseRequestState.
 */
package com.dorbedor.mobile.tas.signup;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class SignUpState extends BaseRequestState {
}
