/*
 * Local source contract for EventData: single-item reads and writes come from ReadOne and
 * WriteOne. It adds one operation that refreshes a stored event's speaker lists from a remote
 * response.
 */
package com.dorbedor.mobile.core.data.eventdata.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.eventdata.EventData;
import com.dorbedor.mobile.core.data.eventdata.remote.EventDataResponse;
import com.dorbedor.mobile.framework.data.local.crud.base.ReadOne;
import com.dorbedor.mobile.framework.data.local.crud.base.WriteOne;

import io.reactivex.Completable;

public interface EventDataLocalSource extends
        ReadOne<EventData>,
        WriteOne<EventData> {

    Completable updateEventDataSpeakers(@NonNull EventDataResponse eventDataResponse,
                                        @NonNull String eventId);
}
