/*
 * Contract for the local sponsor store: the read and write operations from ReadableSource and
 * WritableSource for Sponsor, plus a lookup of several sponsors by their ids.
 */
package com.dorbedor.mobile.core.data.sponsor.local;

import android.support.annotation.NonNull;

import com.dorbedor.mobile.core.data.sponsor.Sponsor;
import com.dorbedor.mobile.framework.data.local.crud.ReadableSource;
import com.dorbedor.mobile.framework.data.local.crud.WritableSource;

import io.reactivex.Observable;

import java.util.List;

public interface SponsorLocalSource extends WritableSource<Sponsor>, ReadableSource<Sponsor> {

    Observable<List<Sponsor>> getAllByIds(@NonNull List<String> ids);

}
