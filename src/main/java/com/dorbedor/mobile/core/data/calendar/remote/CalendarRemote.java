/*
 * Downloads every calendar through the remote service and parses each element of the response's
 * doc array into a Calendar. The base class supplies the service proxy and the call wrapper, and
 * the parser comes from the parsers scope.
 */
package com.dorbedor.mobile.core.data.calendar.remote;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.di.Tooth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_PARSERS;

public class CalendarRemote extends BaseRemoteSource<CalendarService> implements
        CalendarRemoteSource {
    @Inject
    CalendarParser calendarParser;

    public CalendarRemote() {
        super("calendars", CalendarService.class);
        // Injection runs in the constructor, so calendarParser is set before downloadAll can use
        // it.
        Tooth.inject(this, SCOPE_PARSERS);
    }

    @Override
    public Observable<List<Calendar>> downloadAll() {
        return build().call(service.downloadAll())
                .map(object -> {
                    // A response without a doc array throws here, which ends the stream with an
                    // error instead of emitting a list.
                    JsonArray array = object.get("doc").getAsJsonArray();
                    List<Calendar> calendars = new ArrayList<>();
                    int i, length = array.size();
                    for (i = 0; i < length; i++) {
                        JsonObject calendarJson = array.get(i).getAsJsonObject();
                        Calendar calendar = calendarParser.parse(calendarJson);
                        // BaseCalendarParser throws rather than returning null, so with it one bad
                        // element fails the whole download instead of being skipped.
                        if (calendar != null) calendars.add(calendar);
                    }
                    return calendars;
                });
    }
}
