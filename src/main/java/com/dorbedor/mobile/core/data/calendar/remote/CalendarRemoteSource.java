/*
 * Remote calendar contract: downloadAll emits the full calendar list fetched from the server.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import com.dorbedor.mobile.core.data.calendar.Calendar;

import io.reactivex.Observable;

import java.util.List;

public interface CalendarRemoteSource {
    Observable<List<Calendar>> downloadAll();
}
