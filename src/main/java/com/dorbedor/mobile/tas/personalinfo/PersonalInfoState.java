/*
 * Request state type for the personal info save, inherited unchanged.
 */
package com.dorbedor.mobile.tas.personalinfo;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class PersonalInfoState extends BaseRequestState {
}
