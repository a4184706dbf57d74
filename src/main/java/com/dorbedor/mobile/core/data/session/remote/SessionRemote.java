/*
 * Downloads sessions through SessionService and turns each JSON response into Session objects with
 * the injected parser. Requests go through build().call from BaseRemoteSource, and parsing runs
 * inside map on the emitted JSON.
 */
package com.dorbedor.mobile.core.data.session.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.base.remote.BaseRemoteSource;
import com.dorbedor.mobile.core.data.session.Session;
import com.dorbedor.mobile.core.di.Tooth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_PARSERS;

public class SessionRemote extends BaseRemoteSource<SessionService>
        implements SessionRemoteSource {
    @Inject
    SessionParser sessionParser;

    public SessionRemote() {
        super("sessions", SessionService.class);
        Tooth.inject(this, SCOPE_PARSERS);
    }

    @Override
    public Observable<List<Session>> downloadAll() {
        // The list comes from the response's docs array. Entries the parser returns as null are
        // left out, while a parse exception fails the whole stream.
        return build().call(service.downloadAll()).map(json -> {
            JsonArray array = json
                    .get("docs")
                    .getAsJsonArray();
            List<Session> sessions = new ArrayList<>();
            for (int i = 0, n = array.size(); i < n; i++) {
                JsonObject object = array.get(i).getAsJsonObject();
                Session session = sessionParser.parse(object);
                if (session != null) {
                    sessions.add(session);
                }
            }
            return sessions;
        });
    }

    @Override
    public Observable<Session> download(@NonNull String id) {
        // RxJava 2 map cannot emit null, so a single session the parser skips reaches the
        // subscriber as an error.
        return build()
                .call(service.download(id))
                .map(sessionParser::parse);
    }

    @Override
    public Observable<Session> checkIn(@NonNull String id) {
        return build()
                .call(service.checkIn(id))
                .map(sessionParser::parse);
    }
}
