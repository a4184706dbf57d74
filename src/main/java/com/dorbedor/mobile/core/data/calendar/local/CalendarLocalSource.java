package com.dorbedor.mobile.core.data.calendar.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.WritableSource;

import io.reactivex.Observable;

import java.util.List;

/**
 * Local source for {@link Calendar}s.
 *
 * @see Calendar
 */
public interface CalendarLocalSource
    extends WritableSource<Calendar>, ReadableSource<Calendar> {
  /**
   * Gets a list of calendars from the database whose ids are in the given list.
   *
   * @param ids a list of ids.
   * @return an rx {@link Observable} that emits the matching {@link Calendar}s.
   */
  Observable<List<Calendar>> getBySessions(@NonNull List<String> ids);
}
