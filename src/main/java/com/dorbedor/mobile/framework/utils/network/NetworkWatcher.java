/*
 * Declares a stream of Boolean values reporting whether the network is connected.
 */
package com.dorbedor.mobile.framework.utils.network;

import io.reactivex.Observable;

public interface NetworkWatcher {

  Observable<Boolean> connected();
}
