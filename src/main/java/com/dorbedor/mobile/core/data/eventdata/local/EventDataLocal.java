/*
 * Exposes event_data rows as RxJava streams backed by EventDataDao. Each read or write runs on the
 * calling thread as soon as the method is called, not on subscription. The result is then wrapped
 * with Observable.just or Completable.complete. Reads wrap the row, or null when there is none, in
 * Data. updateEventDataSpeakers rewrites a stored row's speaker id lists from a remote response.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.attendee.Attendee;
import com.dorbedor.mobile.core.data.base.local.BaseLocalSource;
import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataResponse;
import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.rx.Data;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_DAOS;

public class EventDataLocal extends BaseLocalSource implements EventDataLocalSource {

    @SuppressWarnings("NullableProblems")
    @Inject
    EventDataDao dao;

    public EventDataLocal() {
        Tooth.inject(this, SCOPE_DAOS);
    }

    @Override
    public Observable<Data<EventData>> first() {
        // first means index 0 of getAll, so it shares the empty-table handling of get(int).
        return get(0);
    }

    @Override
    public Observable<Data<EventData>> get(@NonNull String id) {
        EventData data = dao.get(id);
        return Observable.just(new Data<>(data));
    }

    @Override
    public Observable<Data<EventData>> get(int pos) {
        List<EventData> eventDatas = dao.getAll();
        // An empty table yields Data holding null. Otherwise pos must be between 0 and size minus
        // 1; with 2 rows, for example, only 0 or 1 work.
        EventData eventData = eventDatas.isEmpty() ? null : eventDatas.get(pos);
        return Observable.just(new Data<>(eventData));
    }

    @Override
    public Observable<EventData> put(@NonNull EventData data) {
        dao.put(data);
        return Observable.just(data);
    }

    @Override
    public Completable updateEventDataSpeakers(@NonNull EventDataResponse eventDataResponse,
                                               @NonNull String eventId) {
        EventData eventData = dao.get(eventId);
        if (eventData != null) {
            // The stored lists are changed in place, so they must be non-null and mutable.
            // Sponsors keep their stored ids.
            eventData.keynotes.clear();
            eventData.keynotes.addAll(getIds(eventDataResponse.keynotes));

            eventData.moderators.clear();
            eventData.moderators.addAll(getIds(eventDataResponse.moderators));

            eventData.panelists.clear();
            eventData.panelists.addAll(getIds(eventDataResponse.panelists));

            // Saving through put replaces the whole row, because the DAO uses REPLACE.
            dao.put(eventData);
        }
        // Completes in both cases, including when no row has eventId.
        return Completable.complete();
    }

    /**
     * Keeps the attendees' order and any duplicate ids; for example, attendees with ids a and b
     * give [a, b], and an empty list gives an empty list.
     */
    private List<String> getIds(@NonNull List<Attendee> attendees) {
        int size = attendees.size();
        List<String> ids = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ids.add(attendees.get(i).id);
        }
        return ids;
    }
}
