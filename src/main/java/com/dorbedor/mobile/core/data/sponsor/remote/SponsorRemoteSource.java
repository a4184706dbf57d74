package com.dorbedor.mobile.core.data.sponsor.remote;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;

import io.reactivex.Observable;

import java.util.List;

/**
 * Network side of sponsor data only; SponsorRepository pairs it with SponsorLocalSource to store
 * and reuse results.
 */
public interface SponsorRemoteSource {
    /**
     * Downloads from the remote source the {@link Sponsor}s
     * grouped in a list.
     *
     * @return the sponsors list emitter.
     */
    Observable<List<Sponsor>> downloadAll();

    /**
     * Fetches from the remote source the {@link Sponsor}
     * associated with the given id.
     *
     * @param id the sponsor id.
     *
     * @return the sponsor emitter.
     */
    Observable<Sponsor> download(@NonNull String id);
}
