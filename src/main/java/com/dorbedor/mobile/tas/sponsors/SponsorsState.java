/*
 * Ties the shared request-state helper to a list of sponsors; it adds no members of its own.
 */
package com.dorbedor.mobile.tas.sponsors;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.impl.util.network.BaseRequestState;

import java.util.List;

public class SponsorsState extends BaseRequestState<List<Sponsor>> {
}
