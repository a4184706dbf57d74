/*
 * Tracks the state of one request (busy, success, failure, or null after reset) along with its
 * last error, and reports that state to a single subscribed StateCallback. The setters only change
 * fields; the callback fires only when notifyCallback is called, or right away on subscribe, so a
 * late subscriber still sees the current state. completable() and observer() build Rx observers
 * from the injected provider, passing this object, and cache them.
 */
package com.dorbedor.mobile.core.impl.util.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.framework.utils.network.RequestState;
import com.dorbedor.mobile.framework.utils.network.StateCallback;
import com.dorbedor.mobile.framework.utils.network.rx.ObserverProvider;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_ROOT;

public class BaseRequestState<T> implements RequestState<T> {
    private State state;
    /**
     * Only setError sets this. setSuccess and reset clear it, while setBusy and setState leave it
     * alone.
     */
    private Throwable throwable;
    protected StateCallback callback;
    @Inject
    ObserverProvider provider;

    private CompletableObserver completable;
    private Observer<T> observer;

    public BaseRequestState() {
        // Injection has to come before completable() or observer() use provider. reset then leaves
        // state null, so notifyCallback does nothing until a state is set.
        Tooth.inject(this, SCOPE_ROOT);
        reset();
    }

    @Override
    public void setBusy() {
        state = State.BUSY;
    }

    @Override
    public boolean busy() {
        return state == State.BUSY;
    }

    @Override
    public boolean failed() {
        return state == State.FAIL;
    }

    @Override
    public void setSuccess() {
        state = State.SUCCESS;
        throwable = null;
    }

    @Override
    public boolean succeeded() {
        return state == State.SUCCESS;
    }

    @Override
    public void setState(@Nullable State state) {
        // Unlike setError and setSuccess, this leaves throwable as it is. A null state matches no
        // branch in notifyCallback.
        this.state = state;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setError(@NonNull Throwable throwable) {
        state = State.FAIL;
        this.throwable = throwable;
    }

    @Override
    public Throwable getError() {
        return throwable;
    }

    @Override
    public void reset() {
        state = null;
        throwable = null;
    }

    @Override
    public void subscribe(@NonNull StateCallback callback) {
        // Only one callback is held, so a later subscribe replaces the earlier one.
        this.callback = callback;
        notifyCallback();
    }

    @Override
    public void unSubscribe() {
        callback = null;
    }

    @Override
    public void notifyCallback() {
        if (callback == null) {
            return;
        }

        if (busy()) {
            callback.onProgress();
        } else if (succeeded()) {
            callback.onComplete();
        } else if (failed()) {
            callback.onError(getError());
        }
    }

    @Override
    public CompletableObserver completable() {
        if (completable == null) {
            // Created once and then reused on every later call, even after reset().
            completable = provider.completable(this);
        }
        return completable;
    }

    @Override
    public Observer<T> observer() {
        if (observer == null) {
            observer = provider.observer(this);
        }
        return observer;
    }
}
