/*
 * Request state type for the picture upload, inherited unchanged.
 */
package com.dorbedor.mobile.tas.profile;

import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class ProfileState extends BaseRequestState {
}
