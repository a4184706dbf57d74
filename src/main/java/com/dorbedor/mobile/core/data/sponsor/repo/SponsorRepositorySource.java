package com.dorbedor.mobile.core.data.sponsor.repo;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.framework.data.repo.FetchMany;
import com.dorbedor.mobile.framework.data.repo.FetchOne;

/**
 * {@link SponsorRepository} abstraction.
 *
 * @see FetchOne
 * @see FetchMany
 */
public interface SponsorRepositorySource extends FetchOne<Sponsor>, FetchMany<Sponsor> {
}
