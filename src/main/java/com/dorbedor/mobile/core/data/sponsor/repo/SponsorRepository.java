/*
 * Provides sponsors cache-first. The fetch methods read the local source and fall back to the
 * remote one when nothing is stored, while the force methods always download. Downloaded data is
 * passed through the local source, and what its put call emits is what the caller receives.
 */
package com.dorbedor.mobile.core.data.sponsor.repo;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.core.data.sponsor.local.SponsorLocalSource;
import com.dorbedor.mobile.core.data.sponsor.remote.SponsorRemoteSource;
import com.dorbedor.mobile.core.di.Tooth;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_REMOTE_SOURCES;

/**
 * Implementation of the {@link SponsorRepositorySource}.
 *
 * @see Sponsor
 * @see  SponsorRemoteSource
 * @see SponsorLocalSource
 */
public class SponsorRepository implements SponsorRepositorySource {
    // Local source object.
    @Inject SponsorLocalSource local;

    // Remote source object.
    @Inject SponsorRemoteSource remote;

    /**
     * Constructor.
     */
    public SponsorRepository() {
        // Inject the members of this class.
        Tooth.inject(this, SCOPE_REMOTE_SOURCES);
    }

    @Override
    public Observable<List<Sponsor>> fetchAll() {
        return local.getAll()
                .flatMap(sponsors -> {
                    // An empty stored list counts as no cache, so a genuinely empty sponsor set
                    // triggers a download on every call.
                    if (sponsors.isEmpty())
                        return fetchForceAll();
                    else
                        return Observable.just(sponsors);
                });
    }

    @Override
    public Observable<List<Sponsor>> fetchForceAll() {
        // The emitted list is whatever local.putAll emits, not the raw download.
        return remote.downloadAll()
                .flatMap(local::putAll);
    }

    @Override
    public Observable<Sponsor> fetch(@NonNull String id) {
        return local.get(id)
                .flatMap(sponsor -> {
                    // When has() is false, no sponsor with this id is stored locally, so the call
                    // falls through to a download.
                    if (sponsor.has())
                        return Observable.just(sponsor.get());
                    else
                        return fetchForce(id);
                });
    }

    @Override
    public Observable<Sponsor> fetchForce(@NonNull String id) {
        // The single download is stored through local.put, whose emission becomes the result.
        return remote.download(id)
                .flatMap(local::put);
    }
}
