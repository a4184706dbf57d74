package com.dorbedor.mobile.core.data.calendar.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.data.calendar.Calendar;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

/**
 * Local source implementation.
 *
 * @see CalendarLocalSource
 * @see Tooth
 */
public class CalendarLocal implements CalendarLocalSource {
  /**
   * An instance of the {@link CalendarDao}, needed to interact with the database.
   */
  @Inject CalendarDao dao;

  /**
   * Constructor.
   */
  public CalendarLocal() {
    // Sets dao, which every method below depends on.
    Tooth.inject(this, SCOPE_DAOS);
  }

  @Override
  public Observable<Data<Calendar>> first() {
    return get(0);
  }

  @Override
  public Observable<Data<Calendar>> get(@NonNull String id) {
    // An unknown id emits Data wrapping null rather than an error.
    Calendar calendar = dao.get(id);
    return Observable.just(new Data<>(calendar));
  }

  @Override
  public Observable<Data<Calendar>> get(int position) {
    List<Calendar> list = dao.getAll();
    // Yields the calendar at the given position, or Data wrapping null on an empty table.
    return list.isEmpty() ?
        Observable.just(new Data<>((Calendar) null)) :
        Observable.just(new Data<>(list.get(position)));
  }

  @Override
  public Observable<List<Calendar>> getAll() {
    List<Calendar> list = dao.getAll();
    // Sorts in memory by ascending date. A stored calendar with a null date makes this throw.
    Collections.sort(list, new CalendarComparator());
    return Observable.just(list);
  }

  @Override
  public Observable<Calendar> put(@NonNull Calendar calendar) {
    dao.put(calendar);
    return Observable.just(calendar);
  }

  @Override
  public Observable<List<Calendar>> putAll(@NonNull List<Calendar> calendars) {
    // Stored rows are read before the delete so matching ids can reuse their objects.
    List<Calendar> current = dao.getAll();
    // Clear the database to avoid duplications.
    dao.deleteAll();
    List<Calendar> newList = new ArrayList<>();

    // For each incoming id that was already stored, the stored object takes the incoming fields
    // and is queued. A new id is queued as it came. Stored ids absent from the input stay
    // deleted. Example: stored {a,b} and input {b,c} leave the table as {b,c} and emit [b,c].
    for (int i = 0, s = calendars.size(); i < s; i++) {
      Calendar calendar = calendars.get(i);
      Calendar stored;
      if ((stored = getCalendar(current, calendar.id)) != null) {
        stored.eventId = calendar.eventId;
        stored.name = calendar.name;
        stored.date = calendar.date;
        stored.archived = calendar.archived;

        newList.add(stored);
      } else {
        // New.
        newList.add(calendar);
      }
    }
    dao.putAll(newList);

    return Observable.just(newList);
  }

  /**
   * Checks if the list contains a calendar with the given id and returns it.
   *
   * @param calendars the list of calendars.
   * @param id the calendar id.
   * @return a {@link Calendar} object containing the id, or null.
   */
  @Nullable
  private Calendar getCalendar(@NonNull List<Calendar> calendars, @NonNull String id) {
    // Returns the first match by a linear scan. A stored calendar with a null id throws on equals.
    for (int i = 0, s = calendars.size(); i < s; i++) {
      Calendar calendar = calendars.get(i);
      if (calendar.id.equals(id)) {
        return calendar;
      }
    }
    return null;
  }

  @Override
  public Observable<List<Calendar>> getBySessions(@NonNull List<String> ids) {
    return Observable.just(dao.getBySessions(ids));
  }
}
