/*
 * Calendar repository contract; it adds nothing to the generic FetchMany contract over Calendar.
 */
package com.dorbedor.mobile.core.data.calendar.repo;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.framework.data.repo.FetchMany;

public interface CalendarRepositorySource extends FetchMany<Calendar> {
}
