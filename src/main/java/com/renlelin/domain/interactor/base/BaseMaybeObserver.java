/*
 * Base Maybe observer: success and completion do nothing by default, and errors go to the injected
 * logger.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.logger.Logger;

import io.reactivex.observers.DisposableMaybeObserver;

import javax.annotation.OverridingMethodsMustInvokeSuper;

public class BaseMaybeObserver<T> extends DisposableMaybeObserver<T> implements IObserver {

    private final Logger logger;

    public BaseMaybeObserver(Logger logger) {
        this.logger = logger;
    }

    /**
     * Adapters reuse this logger when wrapping.
     */
    public Logger getLogger() {
        return logger;
    }

    @Override
    public void onComplete() {

    }

    /**
     * Overriders should call super, or the error is no longer logged.
     */
    @OverridingMethodsMustInvokeSuper
    @Override
    public void onError(Throwable e) {
        logger.logError(e);
    }

    @Override
    public void onSuccess(T t) {

    }
}
