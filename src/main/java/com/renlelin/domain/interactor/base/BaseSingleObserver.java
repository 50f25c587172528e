/*
 * Base Single observer: onSuccess does nothing by default and onError passes the error to a
 * logger.
 */
package com.renlelin.domain.interactor.base;

import com.renlelin.domain.logger.Logger;

import io.reactivex.observers.DisposableSingleObserver;

import javax.annotation.OverridingMethodsMustInvokeSuper;

public class BaseSingleObserver<T> extends DisposableSingleObserver<T> implements IObserver {

    private final Logger logger;

    /**
     * Errors are not logged, as with {@link BaseCompeletableObserver}.
     */
    public BaseSingleObserver() {
        // A lambda Logger with an empty body, so each error is discarded.
        this(e -> {
        });
    }

    public BaseSingleObserver(Logger logger) {
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public void onSuccess(T value) {

    }

    /**
     * Call super when overriding so errors stay logged.
     */
    @OverridingMethodsMustInvokeSuper
    @Override
    public void onError(Throwable e) {
        logger.logError(e);
    }
}
