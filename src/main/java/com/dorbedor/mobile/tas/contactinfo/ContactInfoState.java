/*
 * Request state for the attendee update, adding nothing to its base.
 */
package com.dorbedor.mobile.tas.contactinfo;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

public class ContactInfoState extends BaseRequestState<Attendee> {
}
